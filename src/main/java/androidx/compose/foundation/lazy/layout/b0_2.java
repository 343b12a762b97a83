/*
 * Effect body that builds a d1_2 from the captured item provider, layout scope and prefetch
 * config, and stores it in the state's field c. It returns an e_2 of kind 2 that wraps the state
 * as the handle the effect keeps.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public final class b0_2 implements Function1 {

    public final n0_2 a;
    public final w_2 c;
    public final androidx.compose.ui.layout.f1_2 d;
    public final e1_2 e;

    public b0_2(n0_2 state, w_2 itemProvider, androidx.compose.ui.layout.f1_2 scope, e1_2 prefetchConfig) {
        this.a = state;
        this.c = itemProvider;
        this.d = scope;
        this.e = prefetchConfig;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        androidx.compose.runtime.h0_2 effectScope = (androidx.compose.runtime.h0_2) disposableEffectScope;

        d1_2 holder = new d1_2(this.c, this.d, this.e);
        n0_2 state = this.a;
        // Each invoke overwrites the holder on the shared state, so the holder built most recently
        // replaces any earlier one.
        state.c = holder;

        return new androidx.activity.compose.e_2(2, state);
    }
}
