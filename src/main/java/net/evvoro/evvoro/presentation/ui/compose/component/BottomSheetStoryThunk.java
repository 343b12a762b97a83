/*
 * Pairs a loosely typed source with an x2_2 state for a no-argument call. Kind 0 treats the source
 * as a dismiss callback to run if visible. Any other kind treats it as the story list and advances
 * to the next story.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.x2_2;
import androidx.compose.runtime.z0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BottomSheetStoryThunk implements Function0 {
    public final Object source;
    public final x2_2 state;
    public final int kind;

    public BottomSheetStoryThunk(Object obj, x2_2 state, int i10) {
        this.kind = i10;
        this.source = obj;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object showNextStory;
        int i10 = this.kind;
        Object obj = this.source;
        x2_2 state = this.state;
        switch (i10) {
            case 0:
                showNextStory = BottomSheetWrapperKt.invokeDismissIfVisible((Function0) obj, state);
                break;
            default:
                // This branch casts the state to z0_2, so a state of another type fails here.
                showNextStory = StoryCarouselViewKt.showNextStory((List) obj, (z0_2) state);
                break;
        }
        return showNextStory;
    }
}
