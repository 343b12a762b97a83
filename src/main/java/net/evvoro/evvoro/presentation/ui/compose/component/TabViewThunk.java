/*
 * Wraps a z0_2 state for a no-argument call. Kind 0 reads the selected tab index from it, and any
 * other kind steps the story carousel back to the previous story.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.z0_2;

import kotlin.jvm.functions.Function0;

public final class TabViewThunk implements Function0 {
    public final int kind;
    public final z0_2 state;

    /**
     * The state comes first and the kind second.
     */
    public TabViewThunk(z0_2 state, int i10) {
        this.kind = i10;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object showPreviousStory;
        int i10 = this.kind;
        z0_2 state = this.state;
        switch (i10) {
            case 0:
                showPreviousStory = TabViewKt$TabView$1$1.readSelectedIndex(state);
                break;
            default:
                showPreviousStory = StoryCarouselViewKt.showPreviousStory(state);
                break;
        }
        return showPreviousStory;
    }
}
