/*
 * Result callback for CompletedTrailRankViewModel fetches. Kind 0 sends the status code, request
 * state and List to onFetchSuccess, and every other kind sends the same first two values with an
 * Error to onFetchError.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import at.RequestState;

public final class CompletedTrailRankResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final CompletedTrailRankViewModel model;
    public CompletedTrailRankResultHandler(CompletedTrailRankViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: return CompletedTrailRankViewModel.onFetchSuccess(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            default: return CompletedTrailRankViewModel.onFetchError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
