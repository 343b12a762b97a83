/*
 * Forwards each pointer drag change to the story content drag handler, together with a y0_2 state
 * captured at construction. The Float amount is unboxed first, and there is no kind switch.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.y0_2;
import androidx.compose.ui.input.pointer.s_2;

import kotlin.jvm.functions.Function2;

public final class PointerDragLambda implements Function2 {
    public final y0_2 state;

    public PointerDragLambda(y0_2 state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return StoryCarouselViewKt$StoryContentView$3$1.onDragChange(this.state, (s_2) obj, ((Float) obj2).floatValue());
    }
}
