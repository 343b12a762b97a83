/*
 * Dispatches a single-trail request result to TrailViewModel. It casts the status code and request
 * state first, then casts the payload as a Trail for kind 0 or as an Error otherwise.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import net.evvoro.evvoro.data.remote.dto.Trail;

import state.RequestState;
import handler.ApiResultHandler;

public final class TrailResponseHandler implements ApiResultHandler {
    public final TrailViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public TrailResponseHandler(TrailViewModel model, int kind) {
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
                Trail trail = (Trail)rawResult;
                return TrailViewModel.onTrailLoaded(this.model, code, state, trail);
            }
            // Every kind except 0 treats the result as an Error; giving such a handler a Trail
            // throws ClassCastException.
            default: {
                Error error = (Error)rawResult;
                return TrailViewModel.onTrailError(this.model, code, state, error);
            }
        }
    }

}
