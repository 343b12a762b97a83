/*
 * Adapts a three-argument API callback to RealtimeHikeViewModel's fetch handlers: kind 0 forwards
 * an Integer payload to onFetchDataSuccess, and any other kind forwards an Error to
 * onFetchDataFailure.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import callback.ApiResultHandler;
import state.RequestState;

public final class RealtimeHikeResultHandler implements ApiResultHandler {
    public final int $kind;
    public final RealtimeHikeViewModel model;

    public RealtimeHikeResultHandler(RealtimeHikeViewModel realtimeHikeViewModel, int i) {
        this.$kind = i;
        this.model = realtimeHikeViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$kind;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                // Casting a null payload does not throw here; only a non-Integer object fails,
                // with ClassCastException.
                return RealtimeHikeViewModel.onFetchDataSuccess(this.model, statusCode, requestState, (Integer) obj3);
            default:
                return RealtimeHikeViewModel.onFetchDataFailure(this.model, statusCode, requestState, (Error) obj3);
        }
    }
}
