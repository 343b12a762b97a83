/*
 * Holds one value driven by an infinite transition h0_2. The constructor stores the start and
 * target values and the converter, seeds observable state e with the initial value, and builds an
 * e1_2 from the spec and both values. getValue reads e, so reads go through snapshot state rather
 * than the plain fields.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.q2_2;
import androidx.compose.runtime.x2_2;

public final class f0_2 implements x2_2 {
    public e1_2 i;
    public Number c;
    public boolean v;
    public boolean w;
    public final h0_2 y;
    public long x;
    public Number a;
    public final w1_2 d;
    public final androidx.compose.runtime.b1_2 e;

    public f0_2(h0_2 transition, Number initialValue, Number targetValue, w1_2 converter, d0_2 spec) {
        this.y = transition;
        this.a = initialValue;
        this.c = targetValue;
        this.d = converter;
        this.e = androidx.compose.runtime.j_2.G(initialValue);
        this.i = new e1_2(spec, converter, this.a, this.c, null);
    }

    @Override // androidx.compose.runtime.x2_2
    public final Object getValue() {
        return ((q2_2) this.e).getValue();
    }
}
