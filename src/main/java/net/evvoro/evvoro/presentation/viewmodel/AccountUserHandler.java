/*
 * Adapts sign-in, sign-up and credential results into single-argument callbacks on
 * AccountViewModel, pairing each with the Context given at construction. The kind picks one of ten
 * targets: eight receive a User, and kind 4 receives an AppleIDCredential. Kinds 8 and above go to
 * the Facebook handlers in AccountViewModel$subscribe$1. The value returned is whatever the chosen
 * static method returns.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.AppleIDCredential;
import net.evvoro.evvoro.data.remote.dto.User;

public final class AccountUserHandler implements Function1 {
    public final AccountViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;
    /**
     * Handed as the second argument to every target method; this class never reads it otherwise.
     */
    public final Context context;

    public AccountUserHandler(AccountViewModel model, Context context, int kind) {
        this.kind = kind;
        this.model = model;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                User user = (User)value;
                return AccountViewModel.onEmailSignInSuccess(this.model, this.context, user);
            }
            case 1: {
                User user = (User)value;
                return AccountViewModel.onUserTokenSignInSuccess(this.model, this.context, user);
            }
            case 2: {
                User user = (User)value;
                return AccountViewModel.onGoogleSignupSuccess(this.model, this.context, user);
            }
            case 3: {
                User user = (User)value;
                return AccountViewModel.onGoogleLoginSuccess(this.model, this.context, user);
            }
            case 4: {
                // The only branch that does not expect a User. Passing a User here throws
                // ClassCastException, as does passing a credential to any other kind.
                AppleIDCredential credential = (AppleIDCredential)value;
                return AccountViewModel.submitAppleCredential(this.model, this.context, credential);
            }
            case 5: {
                User user = (User)value;
                return AccountViewModel.onAppleSignupSuccess(this.model, this.context, user);
            }
            case 6: {
                User user = (User)value;
                return AccountViewModel.onAppleLoginSuccess(this.model, this.context, user);
            }
            case 7: {
                User user = (User)value;
                return AccountViewModel.onEmailSignUpSuccess(this.model, this.context, user);
            }
            case 8: {
                User user = (User)value;
                return AccountViewModel$subscribe$1.onFacebookSignupSuccess(this.model, this.context, user);
            }
            // Catches 9 and every value not matched above, so an out-of-range kind such as 12
            // still lands on the Facebook login handler.
            default: {
                User user = (User)value;
                return AccountViewModel$subscribe$1.onFacebookLoginSuccess(this.model, this.context, user);
            }
        }
    }

}
