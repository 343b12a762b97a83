/*
 * Routes a single invoke call to one of fifteen fixed composable content blocks from several
 * onboarding screens, chosen by the integer passed at construction. Every block receives the same
 * two arguments: the Composer and an int unboxed from the second argument. The class holds no
 * other state, so one instance per id can be shared wherever that block is needed.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda implements Function2 {
    /**
     * Set once in the constructor and never changed, so an instance always renders the same block.
     */
    public final int variant;

    /**
     * No range check is made on id. Out-of-range values are taken by the default branch rather
     * than rejected.
     */
    public ComposableSingletonsLambda(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke(Object _this, Object _start) {
        // Ids 0 to 13 each map to their own case. Every other value, such as 14, 15 or -1, falls
        // to the default and renders ChevronLeftIcon from the primary needs view. A null second
        // argument fails when it is unboxed.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$DisplayNameViewKt.emptyContent((Composer) _this, ((Integer) _start).intValue());
            case 1:
                return ComposableSingletons$DisplayNameViewKt.zeroElevationTopAppBarContent((Composer) _this, ((Integer) _start).intValue());
            case 2:
                return ComposableSingletons$DisplayNameViewKt.displayNameTextFieldContent((Composer) _this, ((Integer) _start).intValue());
            case 3:
                return ComposableSingletons$DownloadNearbyMapViewKt.permissionRowContent((Composer) _this, ((Integer) _start).intValue());
            case 4:
                return ComposableSingletons$DownloadNearbyMapViewKt.chevronLeftIconContent((Composer) _this, ((Integer) _start).intValue());
            case 5:
                return ComposableSingletons$EmailVerificationSuccessViewKt.emptyContent((Composer) _this, ((Integer) _start).intValue());
            case 6:
                return ComposableSingletons$EmailVerificationSuccessViewKt.zeroElevationTopAppBarContent((Composer) _this, ((Integer) _start).intValue());
            case 7:
                return ComposableSingletons$InterestedActivityTypesViewKt.emptyContent((Composer) _this, ((Integer) _start).intValue());
            case 8:
                return ComposableSingletons$InterestedActivityTypesViewKt.chevronLeftIconContent((Composer) _this, ((Integer) _start).intValue());
            case 9:
                return ComposableSingletons$OnboardingFinishViewKt.PlaceholderContent((Composer) _this, ((Integer) _start).intValue());
            case 10:
                return ComposableSingletons$OnboardingFinishViewKt.TopAppBarContent((Composer) _this, ((Integer) _start).intValue());
            case 11:
                return ComposableSingletons$OnboardingPricingViewKt.backChevronIcon((Composer) _this, ((Integer) _start).intValue());
            case 12:
                return ComposableSingletons$PermissionViewKt.permissionBackChevronIcon((Composer) _this, ((Integer) _start).intValue());
            case 13:
                return ComposableSingletons$PrimaryNeedsViewKt.EmptyContent((Composer) _this, ((Integer) _start).intValue());
            default:
                return ComposableSingletons$PrimaryNeedsViewKt.ChevronLeftIcon((Composer) _this, ((Integer) _start).intValue());
        }
    }
}
