/*
 * Function2 that re-runs j_2.d with the content, modifier, state and measure policy it captured,
 * using the composer passed to invoke. The int given to the constructor is not stored.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class a0_2 implements Function2 {

    public final Function0 a;
    public final androidx.compose.ui.p_2 c;
    public final n0_2 d;
    public final c0_2 e;

    public a0_2(Function0 content, androidx.compose.ui.p_2 modifier, n0_2 state, c0_2 measurePolicy, int changed) {
        this.a = content;
        this.c = modifier;
        this.d = state;
        this.e = measurePolicy;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.m_2 composer2 = (androidx.compose.runtime.m_2) composer;
        ((Integer) changed).getClass();
        int $dirty = androidx.compose.runtime.j_2.S(1);
        j_2.d(this.a, this.c, this.d, this.e, composer2, $dirty);
        return Unit.INSTANCE;
    }
}
