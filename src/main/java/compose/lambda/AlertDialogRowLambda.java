/*
 * Three-argument handler that lays out a dialog button's text. It casts p1 to the b2_2 scope, p2
 * to Composer and p3 to int, then calls layoutPrimaryButtonText for kind 0 or
 * layoutSecondaryButtonText otherwise.
 */
package compose.lambda;

import androidx.compose.runtime.Composer;

import handler.ApiResultHandler;

import l1.b2_2;

import net.evvoro.evvoro.presentation.model.AlertDialogAction;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialogKt;

public final class AlertDialogRowLambda implements ApiResultHandler {

    public final AlertDialogAction action;
    // Selects which composable body invoke() runs.
    public final int kind;

    public AlertDialogRowLambda(AlertDialogAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        b2_2 scope = (b2_2) p1;
        Composer composer = (Composer) p2;
        // The casts happen before the switch, so a wrong argument type throws whichever kind is
        // set.
        int intValue = (Integer) p3;
        AlertDialogAction action = this.action;
        switch (kind) {
            case 0:
                return CenteredAlertDialogKt.layoutPrimaryButtonText(action, scope, composer, intValue);
            default:
                return CenteredAlertDialogKt.layoutSecondaryButtonText(action, scope, composer, intValue);
        }
    }
}
