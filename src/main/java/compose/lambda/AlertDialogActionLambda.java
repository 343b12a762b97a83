/*
 * Zero-argument callback holding a dialog action and an onClick function. When invoked it passes
 * both to CenteredAlertDialogKt: runPrimaryAction for kind 0, runSecondaryAction for any other
 * kind.
 */
package compose.lambda;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.model.AlertDialogAction;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialogKt;

public final class AlertDialogActionLambda implements Function0 {

    public final AlertDialogAction action;
    public final Function0 onClick;
    // Selects which action body invoke() runs.
    public final int kind;

    /**
     * kind is final, so an instance always runs the same branch.
     */
    public AlertDialogActionLambda(AlertDialogAction action, Function0 onClick, int kind) {
        this.kind = kind;
        this.action = action;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AlertDialogAction action = this.action;
        Function0 onClick = this.onClick;
        switch (kind) {
            case 0:
                return CenteredAlertDialogKt.runPrimaryAction(action, onClick);
            default:
                return CenteredAlertDialogKt.runSecondaryAction(action, onClick);
        }
    }
}
