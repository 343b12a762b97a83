/*
 * Result callback that serves several view models by storing two untyped values whose types change
 * with kind. invoke casts them, together with the three invoked arguments, and forwards everything
 * to one static handler whose result it returns.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import at.RequestState;
import net.evvoro.evvoro.data.remote.dto.ConnectedBrand;
import net.evvoro.evvoro.data.remote.dto.Route;
import net.evvoro.evvoro.data.remote.dto.Trail;
import net.evvoro.evvoro.domain.enums.ConnectionTarget;
import zq.ProductBillingHandler;

public final class ConnectionPeopleResultHandler implements zq.ApiResultHandler {
    public final int kind;
    /**
     * For kinds 0 to 3, 5 and the default, this is the receiving view model. For kind 4 it is a
     * ProductBillingHandler, and the ProductViewModel is held in second instead.
     */
    public final java.lang.Object first;
    /**
     * Carries extra context: a ConnectionTarget for kind 0, a Set for kind 1, a callback for kinds
     * 2 and 3, a Route for kind 5, and a Trail for kind 6 or above.
     */
    public final java.lang.Object second;
    public ConnectionPeopleResultHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Kind 4 differs from every other branch: its three arguments are a com.limurse.iap.g_2
        // value, a Boolean and an Error, rather than a status code, request state and body.
        switch (kind) {
            case 0: return ConnectionViewModel.handleDisconnectSuccess((ConnectionViewModel) first, (ConnectionTarget) second, (StatusCode) p0, (RequestState) p1, (Unit) p2);
            case 1: return ConnectionViewModel.handleConnectedBrandsSuccess((ConnectionViewModel) first, (Set) second, (StatusCode) p0, (RequestState) p1, (ConnectedBrand) p2);
            case 2: return PeopleViewModel.onUpsertError((PeopleViewModel) first, (Function2) second, (StatusCode) p0, (RequestState) p1, (Error) p2);
            case 3: return PersonViewModel.onPeopleFetched((PersonViewModel) first, (Function1) second, (StatusCode) p0, (RequestState) p1, (List) p2);
            case 4: return ProductViewModel.onPurchaseResult((ProductBillingHandler) first, (ProductViewModel) second, (com.limurse.iap.g_2) p0, (Boolean) p1, (Error) p2);
            case 5: return RouteViewModel.onDeleted((RouteViewModel) first, (Route) second, (StatusCode) p0, (RequestState) p1, (Unit) p2);
            default: return TrailsViewModel.onDeleteSuccess((TrailsViewModel) first, (Trail) second, (StatusCode) p0, (RequestState) p1, (Unit) p2);
        }
    }
}
