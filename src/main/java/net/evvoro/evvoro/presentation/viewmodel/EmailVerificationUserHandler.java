/*
 * Adapts a three-argument API callback to EmailVerificationViewModel's verify handlers and also
 * hands them a stored two-argument function: kind 0 forwards the returned User to onVerifySuccess,
 * and any other kind forwards an Error to onVerifyError.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import kotlin.jvm.functions.Function2;

import callback.ApiResultHandler;
import net.evvoro.evvoro.data.remote.dto.User;
import state.RequestState;

public final class EmailVerificationUserHandler implements ApiResultHandler {
    public final int $kind;
    public final EmailVerificationViewModel model;
    public final Function2 function;

    public EmailVerificationUserHandler(EmailVerificationViewModel emailVerificationViewModel, Function2 function2, int i) {
        this.$kind = i;
        this.model = emailVerificationViewModel;
        this.function = function2;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$kind;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                // Both handlers receive the view model and the stored function ahead of the status
                // code, the request state and the payload.
                return EmailVerificationViewModel.onVerifySuccess(this.model, this.function, statusCode, requestState, (User) obj3);
            default:
                return EmailVerificationViewModel.onVerifyError(this.model, this.function, statusCode, requestState, (Error) obj3);
        }
    }
}
