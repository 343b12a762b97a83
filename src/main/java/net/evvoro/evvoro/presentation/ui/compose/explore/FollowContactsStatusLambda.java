/*
 * Adapts a three-argument result handler into calls to the contacts view. The first argument is
 * read as a StatusCode and the second as a RequestState. The third is either a Unit payload or an
 * Error, passed along with a captured one-argument callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import com.skydoves.sandwich.StatusCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import handler.ApiResultHandler;

import request.RequestState;

public final class FollowContactsStatusLambda implements ApiResultHandler {

    public final int classId;

    public final Function1 callback;

    public FollowContactsStatusLambda(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        // classId 0 routes to handleSuccess and expects obj3 to be a Unit. Any other value routes
        // to handleError and expects an Error, so a mismatched payload fails with
        // ClassCastException.
        switch (i) {
            case 0:
                return FollowContactsViewKt.handleSuccess(this.callback, statusCode, requestState, (Unit) obj3);
            default:
                return FollowContactsViewKt.handleError(this.callback, statusCode, requestState, (Error) obj3);
        }
    }
}
