/*
 * Sends a list-valued success result to one of RequestManager's put routines for records, track
 * segments, track points or hikes, chosen by the id. Both stored callbacks are passed through
 * unchanged, and the routine decides how each one is used.
 */
package net.evvoro.evvoro.data.remote.api;

import request.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.jvm.functions.Function1;

import handler.ApiResultHandler;

public final class ListResponseHandler implements ApiResultHandler {
    public final Function1 firstCallback;
    public final int id;
    public final Function1 secondCallback;

    public ListResponseHandler(Function1 firstCallback, Function1 secondCallback, int i) {
        this.id = i;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.id;
        StatusCode statusCode = (StatusCode) first;
        RequestState requestState = (RequestState) second;
        // Every target here takes a list, so the cast is done once for all ids. A non-list payload
        // throws ClassCastException before any routine runs, while null passes through.
        List list = (List) third;
        switch (i) {
            case 0:
                return RequestManager.relayPutRecordsSuccess(this.firstCallback, this.secondCallback, statusCode, requestState, list);
            case 1:
                return RequestManager.relayPutTrackSegmentsSuccess(this.firstCallback, this.secondCallback, statusCode, requestState, list);
            case 2:
                return RequestManager.relayPutTrackPointsSuccess(this.firstCallback, this.secondCallback, statusCode, requestState, list);
            // Id 3 and any id outside 0 to 2 go to the hikes routine.
            default:
                return RequestManager.relayPutHikesSuccess(this.firstCallback, this.secondCallback, statusCode, requestState, list);
        }
    }
}
