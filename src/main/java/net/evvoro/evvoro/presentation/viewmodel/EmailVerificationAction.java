/*
 * Wraps an EmailVerificationViewModel snackbar call as a no-argument function: kind 0 calls
 * dismissSnackbarData, any other kind calls clearSnackbarData, and the view model's return value
 * is passed back.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public final class EmailVerificationAction implements Function0 {
    public final int kind;
    public final EmailVerificationViewModel model;

    public EmailVerificationAction(EmailVerificationViewModel emailVerificationViewModel, int i) {
        this.kind = i;
        this.model = emailVerificationViewModel;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmailVerificationViewModel.dismissSnackbarData(this.model);
            default:
                return EmailVerificationViewModel.clearSnackbarData(this.model);
        }
    }
}
