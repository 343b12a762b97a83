/*
 * Lets one class stand in for five account screen sections. Each instance captures the view model
 * and an integer key, and invoke forwards them, with the runtime's composer and flags, to the
 * AccountView function its kind selects.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel;

/**
 * Routes a composer call with the captured view model and key to an AccountView function chosen by kind.
 */
public final class AccountContentLambda implements Function2<Composer, Integer, Object> {
    /**
     * 0 is login, 1 authentication buttons, 2 the account type switch, 3 sign-up, and 4 or any
     * unmatched value the email form.
     */
    public final int kind;
    public final AccountViewModel model;
    public final int key;

    /**
     * Kind is the last argument but is assigned first; the key is passed through unchanged to
     * whichever function runs.
     */
    public AccountContentLambda(AccountViewModel model, int key, int kind) {
        this.kind = kind;
        this.model = model;
        this.key = key;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 0:
                return AccountViewKt.composeLoginView(model, key, composer, changed);
            case 1:
                return AccountViewKt.composeAuthenticationButtons(model, key, composer, changed);
            case 2:
                return AccountViewKt.composeSwitchAccountTypeView(model, key, composer, changed);
            case 3:
                return AccountViewKt.composeSignUpView(model, key, composer, changed);
            default:
                return AccountViewKt.composeEmailFormView(model, key, composer, changed);
        }
    }
}
