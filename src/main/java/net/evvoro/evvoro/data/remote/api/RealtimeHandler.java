/*
 * Handles results of realtime hike requests, passing along the RealtimeHike that was captured when
 * the request was made. Id 0 sends a patched hike to its success routine, and any other id sends a
 * posted point to the point success routine, together with the stored callback.
 */
package net.evvoro.evvoro.data.remote.api;

import request.RequestState;

import com.skydoves.sandwich.StatusCode;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.RealtimeHike;
import net.evvoro.evvoro.data.remote.dto.RealtimePoint;

import handler.ApiResultHandler;

public final class RealtimeHandler implements ApiResultHandler {
    public final Function1 callback;
    public final RealtimeHike hike;
    public final int id;

    /**
     * The captured hike goes to both targets as their first argument, next to the hike or point
     * returned in the response, so the routine can use both the local and the returned state.
     */
    public RealtimeHandler(RealtimeHike realtimeHike, Function1 callback, int i) {
        this.id = i;
        this.hike = realtimeHike;
        this.callback = callback;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.id;
        StatusCode statusCode = (StatusCode) first;
        RequestState requestState = (RequestState) second;
        switch (i) {
            case 0:
                return RequestManager.handlePatchRealtimeHikeSuccess(this.hike, this.callback, statusCode, requestState, (RealtimeHike) third);
            // Every id except 0 takes this path and casts third to RealtimePoint; an id meant for
            // the hike path with a hike payload would throw ClassCastException here.
            default:
                return RequestManager.handlePostRealtimePointSuccess(this.hike, this.callback, statusCode, requestState, (RealtimePoint) third);
        }
    }
}
