/*
 * Tracks one animation run: it keeps the spec, a target value and time, the current value in a
 * j_2.G holder, a vector made by c_2.l, and two frame timestamps. A Boolean holder starts TRUE
 * until a() ends the run.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.q2_2;

import kotlin.jvm.functions.Function0;

public final class h_2 {
    public final Function0 d;
    public long g;
    public final b1_2 e;
    public o_2 f;
    public final Object b;
    public final long c;
    public final b1_2 i;
    public long h;
    public final w1_2 a;

    public h_2(final Object initialValue, final w1_2 spec, final o_2 animationVector, final long lastFrameTime, final Object value, final long time, final Function0 onFinished) {
        this.a = spec;
        this.b = value;
        this.c = time;
        this.d = onFinished;
        this.e = j_2.G(initialValue);
        this.f = c_2.l(animationVector);
        this.g = lastFrameTime;
        // Long.MIN_VALUE marks this timestamp as not yet set.
        this.h = Long.MIN_VALUE;
        this.i = j_2.G(Boolean.TRUE);
    }
    /**
     * Sets the flag false before invoking onFinished, so the callback already sees the run as
     * ended.
     */
    public final void a() {
        ((q2_2)this.i).setValue(Boolean.FALSE);
        this.d.invoke();
    }
}
