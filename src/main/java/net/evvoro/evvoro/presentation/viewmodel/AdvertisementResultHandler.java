/*
 * Result callback for AdvertisementViewModel fetches. Kind 0 forwards a status code, request state
 * and List to onFetchSuccess, and any other kind forwards an Error in place of the List to
 * onFetchError, returning that method's result.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import at.RequestState;

public final class AdvertisementResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final AdvertisementViewModel model;
    public AdvertisementResultHandler(AdvertisementViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: return AdvertisementViewModel.onFetchSuccess(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            default: return AdvertisementViewModel.onFetchError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
