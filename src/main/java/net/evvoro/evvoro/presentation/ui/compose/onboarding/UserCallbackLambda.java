/*
 * Turns a single stored dependency into a one-argument callback for three different screens.
 * Variant 0 passes dependency and the incoming argument to clearFocus. Variant 1 treats dependency
 * as a Function1 and hands it, with the incoming User, to navigateToPrimaryNeeds. Any other
 * variant treats it as a ProductViewModel and builds freeTrialTimelineList inside the incoming
 * LazyListScope.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.focus.j_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class UserCallbackLambda implements Function1 {
    public final int variant;
    public final Object dependency;

    public UserCallbackLambda(int variant, Object dependency) {
        this.variant = variant;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke(Object _this) {
        switch (this.variant) {
            case 0:
                return DisplayNameViewKt$DisplayNameView$2$1$1.clearFocus((j_2) this.dependency, (h2.b_2) _this);
            case 1:
                return InterestedActivityTypesViewKt.navigateToPrimaryNeeds((Function1) this.dependency, (User) _this);
            default:
                return OnboardingPricingViewKt.freeTrialTimelineList((ProductViewModel) this.dependency, (LazyListScope) _this);
        }
    }
}
