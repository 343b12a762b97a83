/*
 * Function2 adapter that stores a dialog action, a modifier, a dismiss callback and two int flags.
 * On invoke it passes them, with the given Composer and int, to one of two CenteredAlertDialogKt
 * recompose functions chosen by kind.
 */
package compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.model.AlertDialogAction;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialogKt;

public final class AlertDialogSlotLambda implements Function2 {

    public final AlertDialogAction action;

    public final Modifier modifier;

    public final Function0 onDismiss;

    /**
     * Passed through unchanged to both recompose functions, together with defaults.
     */
    public final int changed;

    public final int defaults;

    // Selects which composable body invoke() runs.
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // Kind 0 recomposes the secondary action, and every other value recomposes the primary
            // one.
            case 0:
                Composer composer = (Composer) p1;
                // p2 is unboxed from Integer, so null throws NullPointerException and any other
                // type throws ClassCastException.
                int intValue = (Integer) p2;
                return CenteredAlertDialogKt.recomposeSecondaryAction(this.action, this.modifier, this.onDismiss, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                return CenteredAlertDialogKt.recomposePrimaryAction(this.action, this.modifier, this.onDismiss, this.changed, this.defaults, composer2, intValue2);
        }
    }

    public AlertDialogSlotLambda(AlertDialogAction action, Modifier modifier, Function0 onDismiss, int changed, int defaults, int kind) {
        this.kind = kind;
        this.action = action;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }
}
