/*
 * Function2 holding one string and a kind code; invoke passes the string and both arguments to one
 * of four functions. Kinds 0 and 2 and the default branch treat the arguments as a Composer and an
 * int and render the string. Kind 1 treats them as a ProgressWebViewFragment and a
 * WebResourceRequest.
 */
package compose.lambda;

import android.webkit.WebResourceRequest;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.auth.AppleSignInManager;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialogKt;
import net.evvoro.evvoro.presentation.ui.compose.textfield.EmailTextFieldKt;
import net.evvoro.evvoro.presentation.ui.compose.widget.WidgetsViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment;

public final class WrappedUiLambda implements Function2 {

    // Selects which body invoke() runs.
    public final int kind;
    /**
     * Every branch passes this field as its first argument, whatever the kind.
     */
    public final String email;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return CenteredAlertDialogKt.layoutTitleText(this.email, composer, intValue);
            case 1:
                // Here p1 and p2 are not Composer arguments, so kind 1 callers must pass the
                // fragment first and the request second.
                return AppleSignInManager.interceptAppleRedirect(this.email, (ProgressWebViewFragment) p1, (WebResourceRequest) p2);
            case 2:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                return WidgetsViewKt.renderTitle(this.email, composer2, intValue2);
            default:
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                return EmailTextFieldKt.showText(this.email, composer3, intValue3);
        }
    }

    public WrappedUiLambda(String email, int kind) {
        this.kind = kind;
        this.email = email;
    }
}
