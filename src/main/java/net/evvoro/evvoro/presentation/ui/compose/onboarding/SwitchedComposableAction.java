/*
 * Wraps one Function0 as a two-argument composable function. invoke() receives a Composer and an
 * Integer of change flags, then forwards them with the stored callback to one of eight static
 * top-bar, navigation or button functions in the onboarding views, chosen by the code fixed at
 * construction.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposableAction implements Function2 {
    public final Function0 callback;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedComposableAction(int paramId, Function0 onGoBack) {
        this.switchingField = paramId;
        this.callback = onGoBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Codes 0 to 6 each name a branch. Code 7 and every other value, including negatives,
        // reach PrimaryNeedsViewKt.primaryNeedsTopBar. Every branch unboxes the changed argument,
        // so it must be a non-null Integer.
        switch (this.switchingField) {
            case 0: return DownloadNearbyMapViewKt.topAppBar(this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 1: return DownloadNearbyMapViewKt.navigationButton(this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 2: return InterestedActivityTypesViewKt.renderTopBar(this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 3: return InterestedActivityTypesViewKt.renderNextButton(this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 4: return OnboardingPricingViewKt.topAppBarNavigationIcon(this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 5: return PermissionViewKt.renderNavigationIcon(this.callback, (Composer) composer, ((Integer) changed).intValue());
            case 6: return PrimaryNeedsViewKt.backNavigationButton(this.callback, (Composer) composer, ((Integer) changed).intValue());
            default: return PrimaryNeedsViewKt.primaryNeedsTopBar(this.callback, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
