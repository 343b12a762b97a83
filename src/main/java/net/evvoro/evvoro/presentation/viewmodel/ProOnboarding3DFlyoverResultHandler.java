/*
 * Adapts a three-argument API callback to ProOnboarding3DFlyoverViewModel for the demo activity
 * request: kind 0 passes the fetched Hike to the success handler, and any other kind passes an
 * Error to the error handler.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import callback.ApiResultHandler;
import net.evvoro.evvoro.data.local.room.entity.Hike;
import state.RequestState;

public final class ProOnboarding3DFlyoverResultHandler implements ApiResultHandler {
    public final int kind;
    public final ProOnboarding3DFlyoverViewModel model;

    public ProOnboarding3DFlyoverResultHandler(ProOnboarding3DFlyoverViewModel proOnboarding3DFlyoverViewModel, int i) {
        this.kind = i;
        this.model = proOnboarding3DFlyoverViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Status code and request state are cast before the switch, so both paths expect them as
        // the first and second arguments; only the type of the third argument depends on kind.
        int i = this.kind;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                Hike hike = (Hike) obj3;
                return ProOnboarding3DFlyoverViewModel.onDemoActivitySuccess(this.model, statusCode, requestState, hike);
            default:
                Error error = (Error) obj3;
                return ProOnboarding3DFlyoverViewModel.onDemoActivityError(this.model, statusCode, requestState, error);
        }
    }
}
