/*
 * Exposes a lazy list state's item count, a last index, an items-per-viewport estimate, a
 * non-empty check and the first visible index, all read live from h() and state.e.
 */
package androidx.compose.foundation.lazy;

import androidx.health.platform.client.proto.o3_2;

import kotlin.collections.CollectionsKt;

public final class h_2 implements androidx.compose.foundation.lazy.layout.o_2 {
    public final c0_2 a;

    public h_2(c0_2 state) {
        this.a = state;
    }

    @Override
    public final int a() {
        return a.h().n;
    }

    @Override
    public final int b() {
        // Capped at count - 1; for example, count 10 with an item index of 12 from k gives 9.
        return Math.min(a() - 1, ((v_2) CollectionsKt.T(a.h().k)).a);
    }

    @Override
    public final int c() {
        c0_2 state = this.a;
        // Returns 0 when no items are visible, before any division happens.
        if (state.h().k.isEmpty()) {
            return 0;
        }

        int viewportMainAxisSize = o3_2.z(state.h());
        int itemSpacing = s_2.f(state.h());

        // Avoids dividing by zero, so at least 1 is returned whenever items exist.
        if (itemSpacing == 0) {
            return 1;
        }

        // Example: 1000 / 240 = 4, while 100 / 240 = 0 is raised to 1.
        int count = viewportMainAxisSize / itemSpacing;
        return count < 1 ? 1 : count;
    }

    @Override
    public final boolean d() {
        return !a.h().k.isEmpty();
    }

    @Override
    public final int e() {
        // Clamps a negative index to 0.
        return Math.max(0, a.e.a());
    }
}
