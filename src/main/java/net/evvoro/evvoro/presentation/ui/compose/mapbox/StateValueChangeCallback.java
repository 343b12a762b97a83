/*
 * Feeds each incoming value into the one held x0_2 state through one of two update functions fixed
 * by the selector.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches state value changes to their handlers by selector.
 */
public final class StateValueChangeCallback
    implements Function1 {
    public final int selector;

    public final x0_2 state;

    public StateValueChangeCallback(x0_2 state, int i) {
        this.selector = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                // Selector 0 expects a Float and every other value expects a Double; passing 1.5
                // boxed as a Double to selector 0 throws ClassCastException.
                float f = (Float) value;

                return Map3DControlPanelViewKt.updatePitch(this.state, f);

            default:
                double doubleValue = (Double) value;

                return MapboxViewKt.updateStateValue(this.state, doubleValue);
        }
    }
}
