/*
 * Forwards a fixed trio of values, an enabled flag, a state object and a float weight, to one of
 * five composable renderers chosen by kind. Each invoke copies the three into locals and puts them
 * first in every call, followed by the cast first argument, the Composer and the unboxed int. Kind
 * 0 alone expects a BalloonWindow as its first argument; the other kinds expect a column-style
 * scope.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import com.skydoves.balloon.compose.BalloonWindow;

import l1.c0_2;

public final class TrackStateBalloonLambda implements zq.c_2 {
    public final boolean enabled;
    public final int kind;
    public final b1_2 state;
    public final float weight;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean enabled = this.enabled;
        b1_2 state = this.state;
        float weight = this.weight;

        switch (this.kind) {
            case 0:
                // Only this branch casts to BalloonWindow, so passing a column scope with kind 0
                // fails with ClassCastException.
                BalloonWindow window = (BalloonWindow) obj;
                int changed = ((Integer) obj3).intValue();

                return TrackStateToolbarKt.tipBalloonContent(enabled, state, weight, window, (Composer) obj2, changed);
            case 1:
                c0_2 column = (c0_2) obj;
                int changed2 = ((Integer) obj3).intValue();

                return TrackStateToolbarKt.pauseStateColumn(enabled, state, weight, column, (Composer) obj2, changed2);
            case 2:
                c0_2 column2 = (c0_2) obj;
                int changed3 = ((Integer) obj3).intValue();

                return TrackStateToolbarKt.stopStateColumn(enabled, state, weight, column2, (Composer) obj2, changed3);
            case 3:
                c0_2 column3 = (c0_2) obj;
                int changed4 = ((Integer) obj3).intValue();

                return TrackStateToolbarKt.continueStateColumn(enabled, state, weight, column3, (Composer) obj2, changed4);
            // Reached by kind 4 and by any unmatched value.
            default:
                c0_2 column4 = (c0_2) obj;
                int changed5 = ((Integer) obj3).intValue();

                return TrackStateToolbarKt.startTipStateColumn(enabled, state, weight, column4, (Composer) obj2, changed5);
        }
    }

    public TrackStateBalloonLambda(boolean enabled, b1_2 mutableState, float weight, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = mutableState;
        this.weight = weight;
    }
}
