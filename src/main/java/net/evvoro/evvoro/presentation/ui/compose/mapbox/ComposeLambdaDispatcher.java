/*
 * Routes a two-argument Compose call to one of thirty content functions spread over several
 * screens' singleton holders, picked by the integer fixed at construction. invoke unpacks the
 * Composer and the changed int from its untyped arguments and forwards both unchanged, returning
 * whatever the chosen function returns. The selector is the only state and never changes after
 * construction, so each instance always renders the same content, and different content needs a
 * different instance.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ComposableSingletons$OfflineMapControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ComposableSingletons$StartActivityPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ComposableSingletons$DownloadMapInfoViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ComposableSingletons$EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ComposableSingletons$ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ComposableSingletons$ProOnboarding3DFlyoverViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ComposableSingletons$ProOnboardingRoutePlannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ComposableSingletons$PersonEditorViewKt;

/**
 * Dispatches composable lambda bodies of several screens by selector.
 */
public final class ComposeLambdaDispatcher
    implements Function2 {
    /**
     * Picks the target content function: 0 to 28 each have their own case, and any other value,
     * whether negative or above 28, falls to the email placeholder.
     */
    public final int selector;

    /**
     * No range check is made here, so an out-of-range selector only shows up later as the default
     * branch's content.
     */
    public ComposeLambdaDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int selector = this.selector;
        // The first argument must be a Composer; anything else throws ClassCastException before
        // any branch runs.
        Composer anim = (Composer) obj1;
        // Unboxing happens here for every selector, so a null second argument throws
        // NullPointerException and a non-Integer throws ClassCastException.
        int changed = (Integer) obj2;

        switch (selector) {
            case 0:
                // Selector 0 is the only one served from the MapboxView singletons; every other
                // case goes to the imported screens.
                return ComposableSingletons$MapboxViewKt.invokeCloseIconContent(anim, changed);

            // Selectors 1 to 7 cover the offline map control panel, 8 to 10 the start-activity
            // panel, 11 and 12 the download map info view, 13 to 15 email verification, 16 to 21
            // the profile view, 22 to 25 the two pro onboarding views, and 26 onward the person
            // editor.
            case 1:
                return ComposableSingletons$OfflineMapControlPanelViewKt.deleteTrackingPointsTitle(anim, changed);

            case 2:
                return ComposableSingletons$OfflineMapControlPanelViewKt.clearSearchButton(anim, changed);

            case 3:
                return ComposableSingletons$OfflineMapControlPanelViewKt.dismissMapPlaceButton(anim, changed);

            case 4:
                return ComposableSingletons$OfflineMapControlPanelViewKt.previousRecordButton(anim, changed);

            case 5:
                return ComposableSingletons$OfflineMapControlPanelViewKt.nextRecordButton(anim, changed);

            case 6:
                return ComposableSingletons$OfflineMapControlPanelViewKt.copyCoordinateButton(anim, changed);

            case 7:
                return ComposableSingletons$OfflineMapControlPanelViewKt.closeButton(anim, changed);

            case 8:
                return ComposableSingletons$StartActivityPanelViewKt.referenceRouteIcon(anim, changed);

            case 9:
                return ComposableSingletons$StartActivityPanelViewKt.arrowSwitchIcon(anim, changed);

            case 10:
                return ComposableSingletons$StartActivityPanelViewKt.hexagonIcon(anim, changed);

            case 11:
                return ComposableSingletons$DownloadMapInfoViewKt.routeNotEqualToMapText(anim, changed);

            case 12:
                return ComposableSingletons$DownloadMapInfoViewKt.mapsDividedByRegionsText(anim, changed);

            case 13:
                return ComposableSingletons$EmailVerificationViewKt.placeholderContent(anim, changed);

            case 14:
                return ComposableSingletons$EmailVerificationViewKt.closeIcon(anim, changed);

            case 15:
                return ComposableSingletons$EmailVerificationViewKt.verificationCodeField(anim, changed);

            case 16:
                return ComposableSingletons$ProfileViewKt.settingsIcon(anim, changed);

            case 17:
                return ComposableSingletons$ProfileViewKt.customerServiceIcon(anim, changed);

            case 18:
                return ComposableSingletons$ProfileViewKt.moreIcon(anim, changed);

            case 19:
                return ComposableSingletons$ProfileViewKt.notificationsIcon(anim, changed);

            case 20:
                return ComposableSingletons$ProfileViewKt.dismissIcon(anim, changed);

            case 21:
                return ComposableSingletons$ProfileViewKt.closeIcon(anim, changed);

            case 22:
                return ComposableSingletons$ProOnboarding3DFlyoverViewKt.emptyContent(anim, changed);

            case 23:
                return ComposableSingletons$ProOnboarding3DFlyoverViewKt.backIconContent(anim, changed);

            case 24:
                return ComposableSingletons$ProOnboardingRoutePlannerViewKt.emptyContent(anim, changed);

            case 25:
                return ComposableSingletons$ProOnboardingRoutePlannerViewKt.backIconContent(anim, changed);

            case 26:
                return ComposableSingletons$PersonEditorViewKt.closeIcon(anim, changed);

            case 27:
                return ComposableSingletons$PersonEditorViewKt.namePlaceholder(anim, changed);

            case 28:
                return ComposableSingletons$PersonEditorViewKt.contactNameRequiredError(anim, changed);

            // Catches 29 and every unlisted value; a selector of 30 or -1 also yields the email
            // placeholder rather than an error.
            default:
                return ComposableSingletons$PersonEditorViewKt.emailPlaceholder(anim, changed);
        }
    }
}
