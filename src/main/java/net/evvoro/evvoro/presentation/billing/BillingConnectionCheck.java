/*
 * Zero-argument callback that runs one of four BillingManager retry or reset actions, chosen by
 * the id given at construction, and returns the boolean that action reports. Ids 0 to 2 are
 * matched explicitly, and every other id resubscribes the pending product.
 */
package net.evvoro.evvoro.presentation.billing;

import kotlin.jvm.functions.Function0;

public final class BillingConnectionCheck implements Function0 {
    public final int id;
    public final BillingManager billingManager;

    public BillingConnectionCheck(BillingManager billingManager, int id) {
        this.id = id;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        boolean success;
        switch (this.id) {
            case 0:
                success = BillingManager.retryFetchProducts(this.billingManager);
                break;
            case 1:
                success = BillingManager.subscribePendingPurchase(this.billingManager);
                break;
            case 2:
                success = BillingManager$billingClientConnectionListener$1.resetAndFetchProducts(this.billingManager);
                break;
            default:
                success = BillingManager$subscriptionServiceListener$1.resubscribePendingProduct(this.billingManager);
                break;
        }
        // The primitive result is boxed to Boolean because Function0 returns Object. Callers must
        // unbox it to read the outcome.
        return success;
    }
}
