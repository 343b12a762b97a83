/*
 * Delivers a gear list request result to GearListViewModel, casting the status code and request
 * state first. Kind 0 treats the payload as a GearList and calls the received callback, and any
 * other kind treats it as an Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import net.evvoro.evvoro.data.remote.dto.GearList;

import state.RequestState;
import handler.ApiResultHandler;

public final class GearListResponseHandler implements ApiResultHandler {
    public final GearListViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public GearListResponseHandler(GearListViewModel model, int kind) {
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
                GearList gearList = (GearList)rawResult;
                return GearListViewModel.onGearListReceived(this.model, code, state, gearList);
            }
            // The fallback for every kind except 0, so a handler built with an unexpected kind
            // still reports through the error callback.
            default: {
                Error error = (Error)rawResult;
                return GearListViewModel.onGearListError(this.model, code, state, error);
            }
        }
    }

}
