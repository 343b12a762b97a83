/*
 * Holds two loosely typed values and a b1_2 state for a one-argument callback. Kind 0 reads them
 * as two thunks and handles a tap at a PointerOffset on the story content. Any other kind reads
 * them as a TipElement and a BalloonAlign and shows an aligned balloon for a Boolean argument.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.b1_2;

import com.skydoves.balloon.BalloonAlign;

import geometry.PointerOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.enums.TipElement;

public final class TipPopoverLambda implements Function1 {
    public final b1_2 state;
    public final int kind;
    public final Object first;
    public final Object second;

    public TipPopoverLambda(Object obj, Object obj2, b1_2 state, int i10) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object onPresentPopoverMessage;
        int i10 = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        b1_2 state = this.state;
        switch (i10) {
            case 0:
                onPresentPopoverMessage = StoryCarouselViewKt$StoryContentView$2$1.onTap((Function0) obj3, (Function0) obj2, state, (PointerOffset) obj);
                break;
            default:
                // The Boolean is unboxed, so a null argument throws NullPointerException before
                // the balloon helper runs.
                onPresentPopoverMessage = PopoverTipKt.showAlignedBalloon((TipElement) obj3, (BalloonAlign) obj2, state, ((Boolean) obj).booleanValue());
                break;
        }
        return onPresentPopoverMessage;
    }
}
