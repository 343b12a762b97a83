/*
 * Renders part of the location-send-interval picker for one RealtimePointSendInterval. Variant 0
 * calls renderIntervalButton and any other variant calls renderIntervalRow. Both receive the same
 * MutableState holder, so the button and the row built for one interval are driven by a single
 * shared state.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import l1.b2_2;

import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval;

public final class SendIntervalLambda implements zq.c_2 {
    public final int variant;
    public final RealtimePointSendInterval interval;
    public final MutableState state;

    public SendIntervalLambda(RealtimePointSendInterval interval, MutableState state, int variant) {
        this.variant = variant;
        this.interval = interval;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    // intValue() on the boxed flags throws NullPointerException on null, just like
                    // the implicit unboxing in the sibling lambdas.
                    int intValue = ((Integer) changedArg).intValue();
                    return SafetyWatchLocationSendIntervalViewKt.renderIntervalButton(this.interval, this.state, scope, composer, intValue);
                }
            default:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    return SafetyWatchLocationSendIntervalViewKt.renderIntervalRow(this.interval, this.state, scope, composer, intValue);
                }
        }
    }
}
