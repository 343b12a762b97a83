/*
 * Adapts a three-argument API callback to EmailVerificationViewModel for sending the code: kind 0
 * forwards a Unit payload to onSendCodeSuccess, and any other kind forwards an Error to
 * onSendCodeError.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import kotlin.Unit;

import callback.ApiResultHandler;
import state.RequestState;

public final class EmailVerificationResultHandler implements ApiResultHandler {
    public final int $kind;
    public final EmailVerificationViewModel model;

    public EmailVerificationResultHandler(EmailVerificationViewModel emailVerificationViewModel, int i) {
        this.$kind = i;
        this.model = emailVerificationViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$kind;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                // The success payload is a kotlin Unit, so success carries no data beyond the
                // status code and request state.
                return EmailVerificationViewModel.onSendCodeSuccess(this.model, statusCode, requestState, (Unit) obj3);
            default:
                return EmailVerificationViewModel.onSendCodeError(this.model, statusCode, requestState, (Error) obj3);
        }
    }
}
