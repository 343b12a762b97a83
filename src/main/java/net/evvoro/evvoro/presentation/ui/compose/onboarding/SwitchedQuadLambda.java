/*
 * Binds one untyped target to a four-argument function. Depending on the stored code, it forwards
 * the target and the arguments to a purchase-result handler, a pager item renderer, or
 * PatchUserErrorAlertDialogKt.showCrmViewContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.ProductModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class SwitchedQuadLambda implements zq.d_2 {
    public final Object target;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedQuadLambda(int paramId, Object paywallInterface) {
        this.switchingField = paramId;
        this.target = paywallInterface;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Each argument's type depends on the code. For 0, the target is a Function2 and the third
        // argument a Boolean. For 1, it is a UserViewModel, and the second and fourth arguments
        // are unboxed to ints. Otherwise it is a Function1, and only the fourth is unboxed.
        // Nothing checks this pairing before the casts.
        switch (this.switchingField) {
            case 0: return OnboardingPricingViewKt.onPurchaseResult((Function2) this.target, (ProductModel) first, (com.limurse.iap.g_2) second, ((Boolean) third).booleanValue(), (Error) fourth);
            case 1: return OnboardingPricingViewKt.primaryNeedsPageItem((UserViewModel) this.target, (PagerScope) first, ((Integer) second).intValue(), (Composer) third, ((Integer) fourth).intValue());
            default: return PatchUserErrorAlertDialogKt.showCrmViewContent((Function1) this.target, (Function0) first, (Function1) second, (Composer) third, ((Integer) fourth).intValue());
        }
    }
}
