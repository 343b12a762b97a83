/*
 * Feeds the outcome of fetching unsynced activities into ActivitiesViewModel. The status code and
 * request state are cast up front on both paths. Kind 0 treats the payload as a List, and any
 * other kind treats it as an Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import state.RequestState;
import handler.ApiResultHandler;

public final class ActivitiesResponseHandler implements ApiResultHandler {
    public final ActivitiesViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public ActivitiesResponseHandler(ActivitiesViewModel model, int kind) {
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
                // The List is neither copied nor inspected here; the callback receives the same
                // instance.
                List list = (List)rawResult;
                return ActivitiesViewModel.onUnsyncedFetchSuccess(this.model, code, state, list);
            }
            default: {
                Error error = (Error)rawResult;
                return ActivitiesViewModel.onUnsyncedFetchError(this.model, code, state, error);
            }
        }
    }

}
