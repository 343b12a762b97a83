/*
 * Binds a state holder to one of seven screen-level actions so the action can be passed where a
 * zero-argument callback is expected. variant picks the action from the display name, map
 * download, activity type, permission and primary needs screens, and every call gets the same
 * stored holder.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int variant;
    public final b1_2 stateHolder;

    public StateSupplier(int id, b1_2 stateHolder) {
        this.variant = id;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Any id above 5 or below 0 reaches hideNoInternetBanner.
        switch (this.variant) {
            case 0:
                return DisplayNameViewKt.dismissNetworkDialog(this.stateHolder);
            case 1:
                return DisplayNameViewKt.isDisplayNameValid(this.stateHolder);
            case 2:
                return DownloadNearbyMapViewKt.hideTooltip(this.stateHolder);
            case 3:
                return InterestedActivityTypesViewKt.hideOfflineMessage(this.stateHolder);
            case 4:
                return PermissionViewKt.setBooleanTrue(this.stateHolder);
            case 5:
                return PermissionViewKt.setPermissionFlagTrue(this.stateHolder);
            default:
                return PrimaryNeedsViewKt.hideNoInternetBanner(this.stateHolder);
        }
    }
}
