/*
 * Defers a call that needs one dependency until the callback is invoked. Variants 0 to 3 treat
 * dependency as a UserViewModel and call a screen-specific function. Any other variant treats it
 * as a Context and passes it to sendAppToBackground.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ViewModelSupplier implements Function0 {
    public final int variant;
    /**
     * Typed as Object because its real type depends on variant. Building an instance with a
     * mismatched id and dependency fails only later, when invoke casts it.
     */
    public final Object dependency;

    public ViewModelSupplier(int id, Object dependency) {
        this.variant = id;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DisplayNameViewKt.clearError((UserViewModel) this.dependency);
            case 1:
                return InterestedActivityTypesViewKt.clearError((UserViewModel) this.dependency);
            case 2:
                return OnboardingPricingViewKt.displayedPrimaryNeedsCount((UserViewModel) this.dependency);
            case 3:
                return PrimaryNeedsViewKt.clearError((UserViewModel) this.dependency);
            default:
                return IntroStoryCarouselViewKt.sendAppToBackground((Context) this.dependency);
        }
    }
}
