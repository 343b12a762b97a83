/*
 * Wraps one Function0 callback as a no-argument Function0 whose body is chosen by an integer code
 * fixed at construction. invoke() hands the stored callback to one of seven static view functions
 * and returns whatever that function returns.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import kotlin.jvm.functions.Function0;

public final class SwitchedAction0 implements Function0 {
    public final Function0 callback;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedAction0(int paramId, Function0 onClose) {
        this.switchingField = paramId;
        this.callback = onClose;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 5 each pick a named branch. Any other value, such as 6, 42 or -1, falls to
        // the default and calls PermissionViewKt.invokeAction.
        switch (this.switchingField) {
            case 0: return DownloadNearbyMapViewKt.runAction(this.callback);
            case 1: return DownloadNearbyMapViewKt.invokeIfPastPermissions(this.callback);
            case 2: return InterestedActivityTypesViewKt.invokeGoBack(this.callback);
            case 3: return OnboardingPricingViewKt.invokeCallback(this.callback);
            case 4: return PermissionViewKt.invokeOnClick(this.callback);
            case 5: return PermissionViewKt.invokeCallback(this.callback);
            default: return PermissionViewKt.invokeAction(this.callback);
        }
    }
}
