/*
 * Single-argument callback for the outcome of processing a purchase. Id 0 expects a User and calls
 * notifyPurchaseSuccess; any other id expects an Error and calls notifyPurchaseProcessingFailure.
 * Both calls receive the manager, the g_2 helper and the isSubscribeToPlan flag captured at
 * construction. Whatever the BillingManager method returns is passed back to the caller.
 */
package net.evvoro.evvoro.presentation.billing;

import com.limurse.iap.g_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.User;

public final class UserResultHandler implements Function1 {
    public final int id;
    public final BillingManager billingManager;
    public final g_2 billingHelper;
    public final boolean isSubscribeToPlan;

    public UserResultHandler(BillingManager billingManager, g_2 billingHelper, boolean isSubscribeToPlan, int id) {
        this.id = id;
        this.billingManager = billingManager;
        this.billingHelper = billingHelper;
        this.isSubscribeToPlan = isSubscribeToPlan;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.id) {
            case 0:
                result = BillingManager.notifyPurchaseSuccess(this.billingManager, this.billingHelper, this.isSubscribeToPlan, (User) obj);
                break;
            default:
                result = BillingManager.notifyPurchaseProcessingFailure(this.billingManager, this.billingHelper, this.isSubscribeToPlan, (Error) obj);
                break;
        }
        return result;
    }
}
