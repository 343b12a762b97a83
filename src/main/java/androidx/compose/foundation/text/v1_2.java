/*
 * Disposal callback with two behaviours chosen by kind: kind 0 ends an outstanding press recorded
 * in a state holder, and any other kind removes a function from its owner's collection c.
 */
package androidx.compose.foundation.text;

import kotlin.jvm.functions.Function1;

public final class v1_2 implements androidx.compose.runtime.g0_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public v1_2(int kind, Object target, Object extra) {
        this.a = kind;
        this.b = target;
        this.c = extra;
    }

    @Override
    public final void dispose() {
        switch (a) {
            case 0: {
                androidx.compose.runtime.b1_2 pressState = (androidx.compose.runtime.b1_2) b;
                androidx.compose.foundation.interaction.o_2 press = (androidx.compose.foundation.interaction.o_2) pressState.getValue();
                // With no recorded press nothing is emitted. Otherwise an n_2 wrapping the press
                // is sent when an interaction source exists, and the state is cleared even when
                // the source is null, so a second dispose does nothing.
                if (press != null) {
                    androidx.compose.foundation.interaction.n_2 release = new androidx.compose.foundation.interaction.n_2(press);
                    androidx.compose.foundation.interaction.l interactionSource = (androidx.compose.foundation.interaction.l) c;
                    if (interactionSource != null) {
                        ((androidx.compose.foundation.interaction.m_2) interactionSource).b(release);
                    }
                    pressState.setValue(null);
                }
                return;
            }
            default: {
                e2_2 owner = (e2_2) b;
                Function1 function1 = (Function1) c;
                owner.c.remove(function1);
            }
        }
    }
}
