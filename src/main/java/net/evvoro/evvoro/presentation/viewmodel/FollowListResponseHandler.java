/*
 * Delivers the result of a follow-list fetch to FollowViewModel. The branch order is reversed
 * compared with most handlers here: kind 0 is the error path with an Error payload, and every
 * other kind is the success path with a List.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import state.RequestState;
import handler.ApiResultHandler;

public final class FollowListResponseHandler implements ApiResultHandler {
    public final FollowViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public FollowListResponseHandler(FollowViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawState, Object rawResult) {
        StatusCode code = (StatusCode)rawCode;
        RequestState state = (RequestState)rawState;
        switch (this.kind) {
            case 0: {
                Error error = (Error)rawResult;
                return FollowViewModel.onFetchDataError(this.model, code, state, error);
            }
            default: {
                // A raw List, passed on without checking its elements.
                List list = (List)rawResult;
                return FollowViewModel.onFetchDataSuccess(this.model, code, state, list);
            }
        }
    }

}
