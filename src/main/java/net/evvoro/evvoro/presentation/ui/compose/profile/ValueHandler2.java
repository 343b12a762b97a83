/*
 * Holds one captured target and runs one of two two-argument bodies. Kind 0 renders the email
 * verification screen from the view model; every other kind opens a web view through a callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.model.WebViewOptions;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;

/** Shared two-argument lambda; {@code kind} selects which body runs. */
public final class ValueHandler2 implements Function2 {
    public final int kind;
    /**
     * An EmailVerificationViewModel when kind is 0, otherwise a Function1 that is handed to
     * openWebView together with the Uri and WebViewOptions.
     */
    public final Object target;

    public ValueHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // The second argument is passed on as a boxed Integer, without unboxing.
                return net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt.emailVerificationScreen((EmailVerificationViewModel) target, (androidx.compose.runtime.Composer) first, (Integer) second);
            default:
                return FollowsViewKt.openWebView((Function1)target, (Uri) first, (WebViewOptions)second);
        }
    }
}
