/*
 * Delivers the result of an engagement request to UserViewModel. Kind 0 passes an Engagement to
 * the success callback, and any other kind passes an Error to the error callback. Status code and
 * request state are cast first on both paths.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import net.evvoro.evvoro.data.remote.dto.Engagement;

import state.RequestState;
import handler.ApiResultHandler;

public final class UserEngagementResponseHandler implements ApiResultHandler {
    public final UserViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public UserEngagementResponseHandler(UserViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawState, Object rawResult) {
        StatusCode code = (StatusCode)rawCode;
        RequestState state = (RequestState)rawState;
        switch (this.kind) {
            case 0: {
                Engagement engagement = (Engagement)rawResult;
                return UserViewModel.onEngagementSuccess(this.model, code, state, engagement);
            }
            // Any kind but 0 lands here, so an Engagement given to such a handler throws
            // ClassCastException.
            default: {
                Error error = (Error)rawResult;
                return UserViewModel.onEngagementError(this.model, code, state, error);
            }
        }
    }

}
