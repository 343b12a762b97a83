/*
 * A stateless Runnable that calls PricingViewKt.pricingRunnableAction on every run.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

public final class PricingRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        PricingViewKt.pricingRunnableAction();
    }
}
