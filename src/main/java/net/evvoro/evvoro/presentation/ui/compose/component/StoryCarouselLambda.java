/*
 * Holds a story carousel's modifier, item list and two bit fields so the view can be composed
 * again from a Composer and an Integer supplied later. Kind 0 calls the restart helper and any
 * other kind calls the rerun helper, both with the same arguments in the same order.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StoryCarouselLambda implements Function2 {
    public final Modifier modifier;
    public final int kind;
    public final List items;
    public final int changedBits;
    public final int defaultBits;

    public StoryCarouselLambda(Modifier modifier, List list, int i10, int i11, int i12) {
        this.kind = i12;
        this.modifier = modifier;
        this.items = list;
        this.changedBits = i10;
        this.defaultBits = i11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.changedBits;
        Modifier modifier = this.modifier;
        Object obj3;
        List list = this.items;
        int i11 = this.defaultBits;
        int i12 = this.kind;
        Composer composer = (Composer) obj;
        // The second argument is unboxed before the switch, so a null or non-Integer value throws
        // before either helper runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i12) {
            case 0:
                obj3 = StoryCarouselViewKt.restartStoryCarouselView(modifier, list, i10, i11, composer, intValue);
                break;
            default:
                obj3 = StoryCarouselViewKt.rerunStoryCarouselView(modifier, list, i10, i11, composer, intValue);
                break;
        }
        return obj3;
    }
}
