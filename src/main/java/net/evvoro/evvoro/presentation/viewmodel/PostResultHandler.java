/*
 * Adapts a three-argument API callback to PostViewModel: kind 0 forwards a List payload to the
 * success callback, and every other kind forwards an Error payload to the error callback.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;
import state.RequestState;

public final class PostResultHandler implements ApiResultHandler {
    public final int kind;
    public final PostViewModel model;

    public PostResultHandler(PostViewModel postViewModel, int i) {
        this.kind = i;
        this.model = postViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // The first two arguments are cast the same way on both paths, while a payload of the
        // wrong type fails with ClassCastException.
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                List list = (List) obj3;
                return PostViewModel.fetchDataSuccessCallback(model, statusCode, requestState, list);
            default:
                Error error = (Error) obj3;
                return PostViewModel.fetchDataErrorCallback(model, statusCode, requestState, error);
        }
    }
}
