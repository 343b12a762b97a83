/*
 * Uses one captured account view model for six composable slots: four button label bodies that
 * take a b2_2 receiver and two lazy list items that take a LazyItemScope. The kind picks the slot,
 * and invoke casts the first argument to the receiver type that slot needs.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel;

import handlers.ApiResultHandler;

/**
 * Common 3-arg call dispatcher for AccountView button label and list item content.
 */
public final class AccountScreenLambda implements ApiResultHandler {
    public final int kind;
    public final AccountViewModel model;

    public AccountScreenLambda(AccountViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        // Kinds 0, 2, 4 and the default take b2_2 and build button labels, while 1 and 3 take
        // LazyItemScope and build the login and sign-up items; a receiver of the other type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return AccountViewKt.composeLastUserSignInButtonLabel(model, (b2_2) arg0, (Composer) arg1, (Integer) arg2);
            case 1:
                return AccountViewKt.composeLoginItem(model, (LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 2:
                return AccountViewKt.composeSwitchAccountTypeButton(model, (b2_2) arg0, (Composer) arg1, (Integer) arg2);
            case 3:
                return AccountViewKt.composeSignUpItem(model, (LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 4:
                return AccountViewKt.composeEmailFormButtonLabel(model, (b2_2) arg0, (Composer) arg1, (Integer) arg2);
            // Kind 5 and any unmatched value show the switch account type label.
            default:
                return AccountViewKt.composeSwitchAccountTypeLabel(model, (b2_2) arg0, (Composer) arg1, (Integer) arg2);
        }
    }
}
