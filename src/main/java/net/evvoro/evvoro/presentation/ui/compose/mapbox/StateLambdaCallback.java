/*
 * Gives three parameterless views of one b1_2 state: selector 0 gets the highlight feature, 1
 * reads the state, and any other value clears it. Each branch returns the called function's
 * result.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class StateLambdaCallback
    implements Function0 {
    public final int selector;

    public final b1_2 state;

    public StateLambdaCallback(int selector, b1_2 state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MapboxViewKt$MapboxView$3$1.getHighlightFeature(this.state);
            case 1:
                return MapboxViewKt.readState(this.state);
            default:
                return MapboxViewKt.clearState(this.state);
        }
    }
}
