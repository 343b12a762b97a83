/*
 * Deferred send: invoking passes the captured element c to the channel's h and returns Unit, so
 * the pair can be kept as a no-argument callback.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final kotlinx.coroutines.channels.e_2 a;
    public final Object c;

    public d_2(kotlinx.coroutines.channels.e_2 channel, Object element) {
        this.a = channel;
        this.c = element;
    }

    public final Object invoke() {
        this.a.h(this.c);
        return Unit.INSTANCE;
    }
}
