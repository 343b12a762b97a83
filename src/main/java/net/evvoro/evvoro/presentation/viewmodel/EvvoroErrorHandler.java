/*
 * Routes error callbacks that take a status code and an Error to account and user view models,
 * with a Context supplied at construction. The model field is typed as EvvoroViewModel, and
 * each branch downcasts it. Kinds 0 through 8 require an AccountViewModel, and any other kind
 * requires a UserViewModel. Kinds 7 and 8 reach the Facebook error handlers in
 * AccountViewModel$subscribe$1 rather than AccountViewModel itself.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import android.content.Context;

import com.skydoves.sandwich.StatusCode;

import kotlin.jvm.functions.Function2;

public final class EvvoroErrorHandler implements Function2 {
    /**
     * Declared with the shared base type so one handler class can serve several view models. The
     * concrete type must match the kind chosen.
     */
    public final EvvoroViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;
    /**
     * Passed through to every target and never read otherwise.
     */
    public final Context context;

    public EvvoroErrorHandler(EvvoroViewModel model, Context context, int kind) {
        this.kind = kind;
        this.model = model;
        this.context = context;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawError) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Throws ClassCastException at invoke time, not at construction, if the model is
                // not an AccountViewModel. A mismatched kind therefore goes unnoticed until an
                // error arrives.
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel.onEmailSignUpError(account, this.context, code, error);
            }
            case 1: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel.onEmailSignInError(account, this.context, code, error);
            }
            case 2: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel.onAppleLoginError(account, this.context, code, error);
            }
            case 3: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel.onGoogleSignInError(account, this.context, code, error);
            }
            case 4: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel.onUserTokenSignInError(account, this.context, code, error);
            }
            case 5: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel.onGoogleLoginError(account, this.context, code, error);
            }
            case 6: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel.onAppleSignUpError(account, this.context, code, error);
            }
            case 7: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                // Same argument order as the AccountViewModel targets: model, context, code,
                // error.
                return AccountViewModel$subscribe$1.onFacebookSignupError(account, this.context, code, error);
            }
            case 8: {
                AccountViewModel account = (AccountViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return AccountViewModel$subscribe$1.onFacebookLoginError(account, this.context, code, error);
            }
            // Kind 9 and any other unmatched value, for example -1, assume a UserViewModel and
            // report a failed user patch.
            default: {
                // An AccountViewModel here fails the cast, even though the branches above accept
                // it.
                UserViewModel user = (UserViewModel)this.model;
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return UserViewModel.onPatchUserError(user, this.context, code, error);
            }
        }
    }

}
