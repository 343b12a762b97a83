/*
 * ApiResultHandler that lays out a dialog's action buttons from three actions and a cancel
 * callback. The constructor called decides kind, and invoke casts its first argument to the
 * matching scope type before calling layoutColumnActions or layoutRowActions.
 */
package compose.lambda;

import androidx.compose.runtime.Composer;

import handler.ApiResultHandler;

import kotlin.jvm.functions.Function0;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.model.AlertDialogAction;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialogKt;

public final class AlertDialogButtonsLambda implements ApiResultHandler {

    public final AlertDialogAction primaryAction;
    public final Function0 onCancel;
    public final AlertDialogAction secondaryAction;
    public final AlertDialogAction tertiaryAction;
    // 0: buttons laid out in a column, otherwise in a row.
    public final int kind;

    /**
     * This overload, with onCancel second, fixes kind at 0.
     */
    public AlertDialogButtonsLambda(AlertDialogAction primaryAction, Function0 onCancel, AlertDialogAction secondaryAction, AlertDialogAction tertiaryAction) {
        this.kind = 0;
        this.primaryAction = primaryAction;
        this.onCancel = onCancel;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                c0_2 columnScope = (c0_2) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                // p1 must be a c0_2 scope here; layoutColumnActions takes onCancel second,
                // matching this constructor's order.
                return CenteredAlertDialogKt.layoutColumnActions(this.primaryAction, this.onCancel, this.secondaryAction, this.tertiaryAction, columnScope, composer, intValue);
            default:
                b2_2 rowScope = (b2_2) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = (Integer) p3;
                // p1 must be a b2_2 scope here, and layoutRowActions takes onCancel last.
                return CenteredAlertDialogKt.layoutRowActions(this.primaryAction, this.secondaryAction, this.tertiaryAction, this.onCancel, rowScope, composer2, intValue2);
        }
    }

    /**
     * Same parameter types as the first overload, with onCancel moved to the end. That order alone
     * selects kind 1, so moving onCancel in a call switches between column and row layout.
     */
    public AlertDialogButtonsLambda(AlertDialogAction primaryAction, AlertDialogAction secondaryAction, AlertDialogAction tertiaryAction, Function0 onCancel) {
        this.kind = 1;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.onCancel = onCancel;
    }
}
