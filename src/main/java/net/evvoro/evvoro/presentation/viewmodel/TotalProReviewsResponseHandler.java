/*
 * Forwards a pro-reviews request result to TotalProReviewsViewModel. Kind 0 passes the result as
 * an Integer count to the loaded callback, and every other kind passes it as an Error to the error
 * callback. The status code and request state are cast the same way on both paths.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import state.RequestState;
import handler.ApiResultHandler;

public final class TotalProReviewsResponseHandler implements ApiResultHandler {
    public final TotalProReviewsViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public TotalProReviewsResponseHandler(TotalProReviewsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawState, Object rawResult) {
        StatusCode code = (StatusCode)rawCode;
        RequestState state = (RequestState)rawState;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // The count is cast to the boxed Integer type, so a null result reaches the
                // callback as null rather than failing here.
                Integer count = (Integer)rawResult;
                return TotalProReviewsViewModel.onProReviewsLoaded(this.model, code, state, count);
            }
            default: {
                Error error = (Error)rawResult;
                return TotalProReviewsViewModel.onProReviewsError(this.model, code, state, error);
            }
        }
    }

}
