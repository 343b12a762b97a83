/*
 * Three-argument result callback for GearViewModel fetches. Kind 0 forwards the status code,
 * request state and a List to the success handler, and every other kind forwards them with an
 * Error to the error handler, returning that handler's result.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import at.RequestState;

public final class GearResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final GearViewModel model;
    public GearResultHandler(GearViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The casts happen here, so a mismatched third value throws ClassCastException before the
        // view model sees it.
        switch (kind) {
            case 0: return GearViewModel.onGearFetchSuccess(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            default: return GearViewModel.onGearFetchError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
