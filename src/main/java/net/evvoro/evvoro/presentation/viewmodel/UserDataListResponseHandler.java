/*
 * Routes the result of fetching a list of users to UserDataListViewModel. Kind 0 passes a List to
 * the success callback, and any other kind passes an Error to the error callback. Status code and
 * request state are cast the same way on both paths.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import state.RequestState;
import handler.ApiResultHandler;

public final class UserDataListResponseHandler implements ApiResultHandler {
    public final UserDataListViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public UserDataListResponseHandler(UserDataListViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawState, Object rawResult) {
        StatusCode code = (StatusCode)rawCode;
        RequestState state = (RequestState)rawState;
        switch (this.kind) {
            case 0: {
                List list = (List)rawResult;
                return UserDataListViewModel.onFetchUsersSuccess(this.model, code, state, list);
            }
            // Includes negative and unexpected kinds, so the error callback is the fallback.
            default: {
                Error error = (Error)rawResult;
                return UserDataListViewModel.onFetchUsersError(this.model, code, state, error);
            }
        }
    }

}
