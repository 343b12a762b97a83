/*
 * Adapts a three-argument API callback to four ProReviewViewModel handlers, chosen by the int
 * fixed at construction: 0 and 1 handle the user's own review (a ProReview or an Error), and 2 and
 * 3 handle other users' reviews (a List or an Error).
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;
import net.evvoro.evvoro.data.remote.dto.ProReview;
import state.RequestState;

public final class ProReviewResultHandler implements ApiResultHandler {
    public final int $kind;
    public final ProReviewViewModel model;

    public ProReviewResultHandler(ProReviewViewModel proReviewViewModel, int i) {
        this.$kind = i;
        this.model = proReviewViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$kind;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                ProReview proReview = (ProReview) obj3;
                return ProReviewViewModel.onMyProReviewFetched(this.model, statusCode, requestState, proReview);
            case 1:
                Error error = (Error) obj3;
                return ProReviewViewModel.onMyProReviewError(this.model, statusCode, requestState, error);
            case 2:
                List list = (List) obj3;
                return ProReviewViewModel.onOthersProReviewsFetched(this.model, statusCode, requestState, list);
            // Only 0, 1 and 2 are matched explicitly, so kind 3 and any unexpected value both
            // reach the others-error handler, and obj3 must then be an Error or the cast throws.
            default:
                Error othersError = (Error) obj3;
                return ProReviewViewModel.onOthersProReviewError(this.model, statusCode, requestState, othersError);
        }
    }
}
