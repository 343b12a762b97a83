/*
 * Result callback for ConnectionViewModel requests. Kind 0 handles a successful patch whose body
 * is Unit, kind 1 a patch Error, kind 2 a disconnect Error, and kind 3 or any other value a fetch
 * Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import kotlin.Unit;

import at.RequestState;

public final class ConnectionResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final ConnectionViewModel model;
    public ConnectionResultHandler(ConnectionViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Only kind 0 casts the third value to Unit; every other kind casts it to Error.
        switch (kind) {
            case 0: return ConnectionViewModel.handlePatchSuccess(model, (StatusCode) p0, (RequestState) p1, (Unit) p2);
            case 1: return ConnectionViewModel.handlePatchError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
            case 2: return ConnectionViewModel.handleDisconnectError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
            default: return ConnectionViewModel.handleFetchError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
