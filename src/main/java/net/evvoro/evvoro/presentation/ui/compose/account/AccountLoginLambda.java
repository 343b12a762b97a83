/*
 * Pairs a login method with the account view model and forwards both, ahead of the three call-time
 * arguments, to one of two authentication button row functions.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.domain.enums.LoginMethod;
import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel;

import handlers.ApiResultHandler;

/**
 * Routes an authentication button row call to an AccountView function chosen by kind.
 */
public final class AccountLoginLambda implements ApiResultHandler {
    public final int kind;
    public final LoginMethod method;
    public final AccountViewModel model;

    public AccountLoginLambda(LoginMethod method, AccountViewModel model, int kind) {
        this.kind = kind;
        this.method = method;
        this.model = model;
    }

    /**
     * arg0 is cast to b2_2, arg1 to Composer and arg2 to Integer before either call, so callers
     * must supply arguments in exactly that order.
     */
    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        // Only kind 0 reaches the row content; every other value builds the row itself.
        switch (kind) {
            case 0:
                return AccountViewKt.authenticationButtonRowContent(method, model, (b2_2) arg0, (Composer) arg1, (Integer) arg2);
            default:
                return AccountViewKt.composeAuthenticationButtonRow(method, model, (b2_2) arg0, (Composer) arg1, (Integer) arg2);
        }
    }
}
