/*
 * Adapts a three-argument API callback to five RouteViewModel handlers, picked by the int fixed at
 * construction: 0 and 1 cover the total route count (an Integer or an Error), 2 and 3 cover the
 * route list (a List or an Error), and any other value covers a delete error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;
import state.RequestState;

public final class RouteResultHandler implements ApiResultHandler {
    public final int $kind;
    public final RouteViewModel model;

    public RouteResultHandler(RouteViewModel routeViewModel, int i) {
        this.$kind = i;
        this.model = routeViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$kind;
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        switch (i) {
            case 0:
                return RouteViewModel.onTotalRoutesLoaded(this.model, statusCode, requestState, (Integer) obj3);
            case 1:
                return RouteViewModel.onTotalRoutesError(this.model, statusCode, requestState, (Error) obj3);
            case 2:
                return RouteViewModel.onRoutesLoaded(this.model, statusCode, requestState, (List) obj3);
            case 3:
                return RouteViewModel.onRoutesError(this.model, statusCode, requestState, (Error) obj3);
            // Every kind outside 0 to 3, negative values included, reaches onDeleteError, so a
            // delete handler needs such a kind and an Error payload.
            default:
                return RouteViewModel.onDeleteError(this.model, statusCode, requestState, (Error) obj3);
        }
    }
}
