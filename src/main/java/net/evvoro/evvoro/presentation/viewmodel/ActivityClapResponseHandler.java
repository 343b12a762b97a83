/*
 * Forwards results of two clap requests to ActivityClapViewModel: upserting the logged-in user's
 * clap and fetching clap data. Kinds 0 and 2 carry a List for the upsert and fetch successes. Kind
 * 1 and every other value carry an Error for the upsert and fetch failures.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import state.RequestState;
import handler.ApiResultHandler;

public final class ActivityClapResponseHandler implements ApiResultHandler {
    public final ActivityClapViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public ActivityClapResponseHandler(ActivityClapViewModel model, int kind) {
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
                return ActivityClapViewModel.upsertLoginUserClapSuccess(this.model, code, state, list);
            }
            case 1: {
                Error error = (Error)rawResult;
                return ActivityClapViewModel.upsertLoginUserClapFailure(this.model, code, state, error);
            }
            case 2: {
                List list = (List)rawResult;
                return ActivityClapViewModel.fetchDataSuccess(this.model, code, state, list);
            }
            // Kind 3 and any unmatched value report a fetch failure, never an upsert failure.
            default: {
                Error error = (Error)rawResult;
                return ActivityClapViewModel.fetchDataFailure(this.model, code, state, error);
            }
        }
    }

}
