/*
 * Dispatches a one-argument callback to one of five helpers by kind: drag start on story content,
 * binding a balloon window, presenting a popover message, building tab items, and a player
 * disposable effect. The two stored values, state and target, are cast per kind to the types each
 * helper expects.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.runtime.z0_2;
import androidx.media3.exoplayer.ExoPlayer;

import com.skydoves.balloon.compose.BalloonWindow;

import geometry.PointerOffset;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;

public final class PopoverCarouselLambda implements Function1 {
    public final Object state;
    public final Object target;
    public final int kind;

    public PopoverCarouselLambda(int i10, Object obj, Object obj2) {
        this.kind = i10;
        this.state = obj;
        this.target = obj2;
    }

    /**
     * This constructor takes its arguments in target-then-state order, the reverse of the other
     * constructor, so here state is always the b1_2.
     */
    public PopoverCarouselLambda(Object obj, b1_2 state, int i10) {
        this.kind = i10;
        this.target = obj;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        Object obj2 = this.target;
        Object obj3 = this.state;
        // Each case returns directly, and a kind whose stored values do not match its casts fails
        // with ClassCastException.
        switch (i10) {
            case 0:
                return StoryCarouselViewKt$StoryContentView$3$1.onDragStart((b1_2) obj3, (y0_2) obj2, (PointerOffset) obj);
            case 1:
                return PopoverTipKt.bindBalloonWindow((Function0) obj2, (b1_2) obj3, (BalloonWindow) obj);
            case 2:
                return PopoverTipKt.onPresentPopoverMessage((TipElement) obj3, (Function1) obj2, (MessageEvent) obj);
            case 3:
                return TabViewKt.buildTabItems((List) obj3, (z0_2) obj2, (x_2) obj);
            default:
                return VideoViewKt.playerDisposableEffect((ExoPlayer) obj2, (b1_2) obj3, (androidx.compose.runtime.h0_2) obj);
        }
    }
}
