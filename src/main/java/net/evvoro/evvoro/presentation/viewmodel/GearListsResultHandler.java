/*
 * Adapts the three-argument result callback of zq.ApiResultHandler to GearListsViewModel. Kind 0
 * hands a status code, request state and received List to the page handler, and any other kind
 * hands the same first two values and an Error to the error handler.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import at.RequestState;

public final class GearListsResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final GearListsViewModel model;
    public GearListsResultHandler(GearListsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Each argument is cast before the call, so callers must pass a List as the third value
        // for kind 0 and an Error otherwise, or a ClassCastException is thrown here.
        switch (kind) {
            case 0: return GearListsViewModel.onGearListsPageReceived(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            default: return GearListsViewModel.onGearListsError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
