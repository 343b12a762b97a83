/*
 * Receives a status code, a request state and a payload as untyped arguments and forwards them,
 * with the stored channel, to a success or an error emitter, returning whatever that emitter
 * returns.
 */
package net.evvoro.evvoro.data.remote.extensions;

import state.RequestState;

import com.skydoves.sandwich.StatusCode;

import kotlinx.coroutines.channels.m_2;

import handler.ApiResultHandler;

public final class SendFlowInvoker implements ApiResultHandler {
    // Selects whether invoke emits a success or an error
    public final int variant;
    public final m_2 channel;

    public SendFlowInvoker(m_2 channel, int variant) {
        this.variant = variant;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                return ResponseDataSourceExtensionsKt$sendFlow$1.emitSuccessToChannel(this.channel, statusCode, requestState, obj3);
            // Every non-zero variant lands here, and obj3 is cast to Error, so a payload of any
            // other type throws ClassCastException.
            default:
                return ResponseDataSourceExtensionsKt$sendFlow$1.emitErrorToChannel(this.channel, statusCode, requestState, (Error) obj3);
        }
    }
}
