/*
 * Adapts a lazy list state c0_2 to the t0_2 interface and reads everything live from that state,
 * except the value built once in the constructor and read by f(). a() and d() read sizes from the
 * layout info h(). b() and e() fold the first visible index and offset from state.e into one float
 * position. c() scrolls through the state's mutation entry point, and f() combines the
 * constructor-built value with the reverse-layout flag into a semantics object.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.t0_2;

import coroutine.SuspendCallback;
import scroll.ScrollSpec;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class g_2 implements t0_2 {
    public final c0_2 b;
    public final boolean c;
    public final androidx.compose.runtime.e0_2 a;

    public g_2(c0_2 state, boolean reverseLayout) {
        this.b = state;
        this.c = reverseLayout;

        // Built once here from a g0_2 over the same state; f() reads its current value on every
        // call instead of rebuilding it.
        this.a = androidx.compose.runtime.j_2.t(new androidx.compose.animation.core.g0_2(4, state));
    }

    // Main-axis size: low 32 bits of the packed size when vertical, high 32 bits otherwise
    @Override
    public final int a() {
        c0_2 state = this.b;
        // Example: a packed size of 0x0000043800000780 gives 1920 (low half) for a vertical list
        // and 1080 (high half) for a horizontal one.
        return (int) (state.h().o == Orientation.Vertical
                ? state.h().e() & 0xFFFFFFFFL
                : state.h().e() >> 32);
    }

    // Position counted as 500 per index plus the offset
    @Override
    public final float b() {
        c0_2 state = this.b;
        // Example: index 3 with offset 40 gives 3 * 500 + 40 = 1540.
        return state.e.a() * 500 + state.e.b();
    }

    @Override
    public final Object c(int index, SuspendCallback continuation) {
        ScrollSpec scrollSpec = c0_2.x;
        c0_2 state = this.b;

        // The block carries the target index and 0 as its second argument.
        LazyListState$scrollToItem$2 scrollBlock = new LazyListState$scrollToItem$2(state, index, 0, null);
        // state.e runs the block as a Default-priority mutation and returns the
        // COROUTINE_SUSPENDED marker when the call suspends.
        Object result = state.e(MutatePriority.Default, scrollBlock, continuation);

        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Any completed result collapses to Unit, so callers never see the block's own return
        // value; only the suspension marker passes through unchanged, so the coroutine can be
        // resumed later.
        if (result != singletons) {
            result = Unit.INSTANCE;
        }

        if (result == singletons) {
            return result;
        }

        return Unit.INSTANCE;
    }

    // Difference of the two paddings reported by the layout info
    @Override
    public final int d() {
        c0_2 state = this.b;
        // Returns p minus l; for example, p = 48 and l = 16 give 32.
        return -state.h().l
                + state.h().p;
    }

    // Same position as b(), with 100 added while c() holds
    @Override
    public final float e() {
        c0_2 state = this.b;
        int index = state.e.a();
        int offset = state.e.b();

        // Example: index 2 with offset 10 gives 1010, or 1110 while state.c() is true.
        if (state.c()) {
            return (float) (index * 500 + offset) + 100;
        } else {
            return index * 500 + offset;
        }
    }

    @Override
    public final androidx.compose.ui.semantics.c_2 f() {
        boolean reverseLayout = this.c;
        androidx.compose.runtime.e0_2 maxScrollState = this.a;

        // Argument order depends on the layout direction flag
        if (reverseLayout) {
            // A reversed layout puts the value read from a first and 1 second, and the
            // non-reversed branch swaps them.
            return new androidx.compose.ui.semantics.c_2(((Number) maxScrollState.getValue()).intValue(), 1);
        } else {
            return new androidx.compose.ui.semantics.c_2(1, ((Number) maxScrollState.getValue()).intValue());
        }
    }
}
