/*
 * Feeds a captured account view model into a lazy column builder, choosing the sign-up or the
 * login section by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel;

/**
 * Common LazyColumn lambda dispatcher for Login/SignUp sections.
 */
public final class AccountLazyLambda implements Function1<Object, Object> {
    public final int kind;
    public final AccountViewModel model;

    public AccountLazyLambda(AccountViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object arg0) {
        // Kind 0 builds the sign-up list and every other value the login list; the argument must
        // be a LazyListScope or the cast throws.
        switch (kind) {
            case 0:
                return AccountViewKt.populateSignUpLazyColumn(model, (LazyListScope) arg0);
            default:
                return AccountViewKt.populateLoginLazyColumn(model, (LazyListScope) arg0);
        }
    }
}
