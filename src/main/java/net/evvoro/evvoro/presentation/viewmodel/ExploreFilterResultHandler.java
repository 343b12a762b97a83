/*
 * Adapts a three-argument API callback to ExploreFilterViewModel results. Kinds 0 and 1 deliver
 * the result count outcome (an Integer or an Error) to static handlers on
 * ExploreFilterViewModel$rescheduleCountResultsJob$1. Kinds 2 and 3 deliver the posts keywords (a
 * List or an Error) to ExploreFilterViewModel itself.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;
import state.RequestState;

public final class ExploreFilterResultHandler implements ApiResultHandler {
    public final int $kind;
    public final ExploreFilterViewModel model;

    public ExploreFilterResultHandler(ExploreFilterViewModel exploreFilterViewModel, int i) {
        this.$kind = i;
        this.model = exploreFilterViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$kind;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                Integer num = (Integer) obj3;
                // The count handlers live on the rescheduled job class rather than on the view
                // model, but they still receive the view model as their first argument.
                return ExploreFilterViewModel$rescheduleCountResultsJob$1.onCountSuccess(this.model, statusCode, requestState, num);
            case 1:
                Error countError = (Error) obj3;
                return ExploreFilterViewModel$rescheduleCountResultsJob$1.onCountFailed(this.model, statusCode, requestState, countError);
            case 2:
                List list = (List) obj3;
                return ExploreFilterViewModel.onPostsKeywordsLoaded(this.model, statusCode, requestState, list);
            default:
                Error keywordsError = (Error) obj3;
                return ExploreFilterViewModel.onPostsKeywordsFailed(this.model, statusCode, requestState, keywordsError);
        }
    }
}
