/*
 * Captures a Context and a one-argument callback and later runs one of six actions with them,
 * across the error alert, pricing and profile screens. Variant 0 calls showErrorBottomSheet,
 * variant 1 calls openPricing, and variants 2 to 4 and the default call profile actions.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;

public final class NavigationActionLambda implements Function0 {
    public final int variant;
    public final Function1 onAction;
    public final Context context;

    /**
     * Both constructors set the same fields and take variant explicitly, so either can be used.
     * Unlike OnboardingPricingLambda, parameter order here does not change the variant.
     */
    public NavigationActionLambda(Context context, Function1 onAction, int variant) {
        this.variant = variant;
        this.context = context;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Ids above 4, such as 5 or 99, all run coverViewContextAction.
        switch (this.variant) {
            case 0:
                return PatchUserErrorAlertDialogKt.showErrorBottomSheet(this.context, this.onAction);
            case 1:
                return PricingViewKt.openPricing(this.context, this.onAction);
            case 2:
                return ProfileViewKt.topAppBarGalleryAction(this.context, this.onAction);
            case 3:
                return ProfileViewKt.UserView2(this.context, this.onAction);
            case 4:
                return ProfileViewKt.userViewSettings(this.context, this.onAction);
            default:
                return ProfileViewKt.coverViewContextAction(this.context, this.onAction);
        }
    }

    public NavigationActionLambda(Function1 onAction, Context context, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.context = context;
    }
}
