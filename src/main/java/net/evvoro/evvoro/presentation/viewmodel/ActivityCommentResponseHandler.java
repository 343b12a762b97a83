/*
 * Routes the results of posting and fetching comments to ActivityCommentViewModel. Kinds 0 and 1
 * cover posting and receive a HikeComment on success or an Error. Kind 2 and the default cover
 * fetching and receive a List or an Error. The status code and request state are cast before the
 * kind is examined, so a wrong type in either fails whatever the kind.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import net.evvoro.evvoro.data.remote.dto.HikeComment;

import state.RequestState;
import handler.ApiResultHandler;

public final class ActivityCommentResponseHandler implements ApiResultHandler {
    public final ActivityCommentViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public ActivityCommentResponseHandler(ActivityCommentViewModel model, int kind) {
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
                HikeComment comment = (HikeComment)rawResult;
                return ActivityCommentViewModel.onPostCommentSuccess(this.model, code, state, comment);
            }
            case 1: {
                Error error = (Error)rawResult;
                return ActivityCommentViewModel.onPostCommentError(this.model, code, state, error);
            }
            case 2: {
                List list = (List)rawResult;
                return ActivityCommentViewModel.onFetchCommentsSuccess(this.model, code, state, list);
            }
            // Kind 3 and any unexpected kind report a fetch error.
            default: {
                Error error = (Error)rawResult;
                return ActivityCommentViewModel.onFetchCommentsError(this.model, code, state, error);
            }
        }
    }

}
