/*
 * Runs one of two cleanup steps with no arguments, and the constructor used fixes the kind. Kind 0
 * ends a drag on story content with two thunks and a y0_2 state. Kind 1 dismisses a tip and its
 * balloon.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.y0_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.enums.TipElement;

public final class PopoverTipThunk implements Function0 {
    public final Function0 onCancel;
    public final Object element;
    public final b1_2 state;
    public final int kind;

    public PopoverTipThunk(Function0 function0, Function0 function02, y0_2 dragState) {
        this.kind = 0;
        this.onCancel = function0;
        // For kind 0 the second thunk is kept in element and cast back to Function0 in invoke.
        this.element = function02;
        this.state = dragState;
    }

    public PopoverTipThunk(TipElement tipElement, Function0 function0, b1_2 state) {
        this.kind = 1;
        this.element = tipElement;
        this.onCancel = function0;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object dismissTipAndBalloon;
        int i10 = this.kind;
        Function0 function0 = this.onCancel;
        Object obj = this.element;
        switch (i10) {
            case 0:
                // The drag-end helper needs a y0_2, so state is cast back from its declared b1_2
                // type here.
                dismissTipAndBalloon = StoryCarouselViewKt$StoryContentView$3$1.onDragEnd(function0, (Function0) obj, (y0_2) this.state);
                break;
            default:
                dismissTipAndBalloon = PopoverTipKt.dismissTipAndBalloon((TipElement) obj, function0, this.state);
                break;
        }
        return dismissTipAndBalloon;
    }
}
