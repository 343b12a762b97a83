/*
 * Turns one account view model into eight different no-argument callbacks, such as switching
 * between login and sign-up or clearing one of several error fields, with the kind selecting which
 * AccountView helper receives the model.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel;

/**
 * Common callback dispatcher for AccountViewModel actions.
 */
public final class AccountCallbackLambda implements Function0<Object> {
    public final int kind;
    public final AccountViewModel model;

    public AccountCallbackLambda(AccountViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        // Kinds 2, 4 and 6 each call a different clearing helper, so callers must pick the exact
        // number for the error they dismiss; 7 or any unmatched value toggles the account type.
        switch (kind) {
            case 0:
                return AccountViewKt.switchToLogin(model);
            case 1:
                return AccountViewKt.switchToSignUp(model);
            case 2:
                return AccountViewKt.clearAccountErrorDialog(model);
            case 3:
                return AccountViewKt.selectSignUpAccountType(model);
            case 4:
                return AccountViewKt.clearAccountErrorAlert(model);
            case 5:
                return AccountViewKt.clearLoginMethod(model);
            case 6:
                return AccountViewKt.clearAccountError(model);
            default:
                return AccountViewKt.toggleAccountType(model);
        }
    }
}
