/*
 * Renders one rescue-SMS entry for the send-location screen. Variant 0 calls RescueSmsRow and any
 * other variant calls RescueSmsMenuItem. The RescueSMS value, Context and MutableState are
 * captured once at construction and passed unchanged to both, so the row and the menu item for one
 * entry share a single state holder.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import l1.b2_2;

import net.evvoro.evvoro.domain.enums.RescueSMS;

public final class SendLocationLambda implements zq.c_2 {
    public final int variant;
    public final Context context;
    public final MutableState state;
    public final RescueSMS rescueSms;

    public SendLocationLambda(RescueSMS rescueSms, Context context, MutableState state, int variant) {
        this.variant = variant;
        this.rescueSms = rescueSms;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Both branches cast the scope to b2_2; only the called function differs. Every variant
        // other than 0, negative ones included, selects the menu item.
        switch (this.variant) {
            case 0:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    return SafetyWatchSendLocationViewKt.RescueSmsRow(this.rescueSms, this.context, this.state, scope, composer, intValue);
                }
            default:
                {
                    b2_2 scope = (b2_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    return SafetyWatchSendLocationViewKt.RescueSmsMenuItem(this.rescueSms, this.context, this.state, scope, composer, intValue);
                }
        }
    }
}
