/*
 * Routes the outcome of a feed request to one of two static FeedViewModel callbacks, chosen by the
 * kind fixed at construction. Each invoke casts the status code and request state, then treats the
 * third argument as a Feed when kind is 0 and as an Error otherwise.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import net.evvoro.evvoro.data.remote.dto.Feed;

import state.RequestState;
import handler.ApiResultHandler;

public final class FeedResponseHandler implements ApiResultHandler {
    public final FeedViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public FeedResponseHandler(FeedViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawState, Object rawResult) {
        int kind = this.kind;
        StatusCode code = (StatusCode)rawCode;
        RequestState state = (RequestState)rawState;
        switch (kind) {
            case 0: {
                Feed feed = (Feed)rawResult;
                return FeedViewModel.onFetchSuccess(this.model, code, state, feed);
            }
            // Any kind other than 0, including negative values, takes the failure path, so giving
            // such a handler a Feed throws ClassCastException.
            default: {
                Error error = (Error)rawResult;
                return FeedViewModel.onFetchFailure(this.model, code, state, error);
            }
        }
    }

}
