/*
 * Result callback for OnlineActivityViewModel data fetches. Kind 0 passes a status code, request
 * state and List to fetchDataSuccessCallback, and any other kind passes the same first two values
 * and an Error to fetchDataErrorCallback.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import at.RequestState;

public final class OnlineActivityResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final OnlineActivityViewModel model;
    public OnlineActivityResultHandler(OnlineActivityViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Only kind 0 expects a List; every other value, negative ones included, is routed to the
        // error callback.
        switch (kind) {
            case 0: return OnlineActivityViewModel.fetchDataSuccessCallback(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            default: return OnlineActivityViewModel.fetchDataErrorCallback(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
