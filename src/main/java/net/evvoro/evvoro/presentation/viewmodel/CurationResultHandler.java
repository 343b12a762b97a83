/*
 * Result callback for CurationViewModel data fetches. Kind 0 forwards a status code, request state
 * and List to onFetchDataSuccess, and any other kind forwards an Error in place of the List to
 * onFetchDataError.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import at.RequestState;

public final class CurationResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final CurationViewModel model;
    public CurationResultHandler(CurationViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: return CurationViewModel.onFetchDataSuccess(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            default: return CurationViewModel.onFetchDataError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
