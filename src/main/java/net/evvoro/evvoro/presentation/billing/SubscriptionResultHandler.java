/*
 * Serves two API result callbacks from one class, chosen by the id given at construction. Both
 * branches take a status code and a request state as the first two arguments. Id 0 reads the third
 * argument as a verified Subscription and forwards it to onSubscriptionVerified; any other id
 * reads it as an Error and forwards it to onSubscriptionVerificationFailed. The manager, the g_2
 * helper and the isSubscribe flag are passed through unchanged.
 */
package net.evvoro.evvoro.presentation.billing;

import state.RequestState;

import com.limurse.iap.g_2;
import com.skydoves.sandwich.StatusCode;

import net.evvoro.evvoro.data.remote.dto.Subscription;

import callback.ApiResultHandler;

public final class SubscriptionResultHandler implements ApiResultHandler {
    public final int id;
    public final BillingManager billingManager;
    public final g_2 billingHelper;
    public final boolean isSubscribe;

    /**
     * id comes last in the parameter list but decides which callback invoke performs. The other
     * values are stored only so they can be forwarded.
     */
    public SubscriptionResultHandler(BillingManager billingManager, g_2 billingHelper, boolean isSubscribe, int id) {
        this.id = id;
        this.billingManager = billingManager;
        this.billingHelper = billingHelper;
        this.isSubscribe = isSubscribe;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0: {
                StatusCode statusCode = (StatusCode) obj;
                RequestState requestState = (RequestState) obj2;
                Subscription subscription = (Subscription) obj3;
                return BillingManager.onSubscriptionVerified(this.billingManager, this.billingHelper, this.isSubscribe, statusCode, requestState, subscription);
            }
            // Every id other than 0, not only 1, takes the failure path. The casts are unchecked,
            // so a third argument that is not an Error throws ClassCastException.
            default: {
                StatusCode statusCode = (StatusCode) obj;
                RequestState requestState = (RequestState) obj2;
                Error error = (Error) obj3;
                return BillingManager.onSubscriptionVerificationFailed(this.billingManager, this.billingHelper, this.isSubscribe, statusCode, requestState, error);
            }
        }
    }
}
