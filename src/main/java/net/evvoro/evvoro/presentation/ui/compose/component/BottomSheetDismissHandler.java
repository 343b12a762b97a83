/*
 * Routes one argument from a one-argument callback to a helper that updates the shared b1_2 state,
 * chosen by kind. The helpers confirm a modal sheet value change, record a dismiss type, capture a
 * layout size, update the story content size, or set the story index.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.z0_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType;

import unit.ContentSize;

public final class BottomSheetDismissHandler implements Function1 {
    public final b1_2 state;
    public final int kind;

    public BottomSheetDismissHandler(int i10, b1_2 state) {
        this.kind = i10;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object captureSize;
        int i10 = this.kind;
        b1_2 state = this.state;
        // Each case casts the incoming argument to a different type, so the kind must match the
        // callback it serves. The default case also casts the state to z0_2 and passes it second,
        // after the Integer.
        switch (i10) {
            case 0:
                captureSize = BottomSheetWrapperKt.shouldConfirmValueChange(state, (ModalBottomSheetValue) obj);
                break;
            case 1:
                captureSize = BottomSheetWrapperKt.setDismissType(state, (BottomSheetDismissType) obj);
                break;
            case 2:
                captureSize = EllipticalGradientBoxKt.captureSize(state, (androidx.compose.ui.layout.p_2) obj);
                break;
            case 3:
                captureSize = StoryCarouselViewKt.updateContentSize(state, (ContentSize) obj);
                break;
            default:
                captureSize = StoryCarouselViewKt.setStoryIndex((Integer) obj, (z0_2) state);
                break;
        }
        return captureSize;
    }
}
