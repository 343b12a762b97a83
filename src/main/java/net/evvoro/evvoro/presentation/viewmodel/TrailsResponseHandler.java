/*
 * Sends results of trail-list requests to TrailsViewModel after casting the status code and
 * request state. Kind 0 passes a List to the fetch-success callback, kind 1 passes a fetch Error,
 * and every other kind passes a delete Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import state.RequestState;
import handler.ApiResultHandler;

public final class TrailsResponseHandler implements ApiResultHandler {
    public final TrailsViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public TrailsResponseHandler(TrailsViewModel model, int kind) {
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
                List list = (List)rawResult;
                return TrailsViewModel.onFetchSuccess(this.model, code, state, list);
            }
            case 1: {
                Error error = (Error)rawResult;
                return TrailsViewModel.onFetchError(this.model, code, state, error);
            }
            // Both error kinds use the same Error cast, so only the kind decides whether a failure
            // counts as a fetch error or a delete error. Kind 2 and any unmatched value pick
            // delete.
            default: {
                Error error = (Error)rawResult;
                return TrailsViewModel.onDeleteError(this.model, code, state, error);
            }
        }
    }

}
