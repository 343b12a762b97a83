/*
 * Adapts a pointer-input event to a call of c2_2.d. It passes a press handler built from the
 * captured coroutine scope, the pressed-interaction state and the interaction source, plus a q_2
 * of kind 2 over the on-pressed state.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class u1_2 implements PointerInputEventHandler {
    public final kotlinx.coroutines.z_2 a;
    public final androidx.compose.runtime.b1_2 c;
    public final androidx.compose.foundation.interaction.l d;
    public final androidx.compose.runtime.b1_2 e;

    public u1_2(kotlinx.coroutines.z_2 coroutineScope, androidx.compose.runtime.b1_2 pressedInteraction, androidx.compose.foundation.interaction.l interactionSource, androidx.compose.runtime.b1_2 onPressedState) {
        this.a = coroutineScope;
        this.c = pressedInteraction;
        this.d = interactionSource;
        this.e = onPressedState;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.v_2 pointerScope, context.Continuation continuation) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1 onPress = new TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1(this.a, this.c, this.d, null);
        androidx.compose.runtime.b1_2 onPressedState = this.e;

        Object result = androidx.compose.foundation.gestures.c2_2.d(
                pointerScope,
                onPress,
                new q_2(2, onPressedState),
                continuation
        );

        // The coroutine suspension marker is passed through unchanged so the caller can resume
        // later, and any other result is reported as Unit.
        if (result == suspended) {
            return suspended;
        }
        return Unit.a;
    }
}
