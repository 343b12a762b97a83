/*
 * Captures up to two values and, when invoked with no arguments, calls one of thirty handlers
 * across the activity, banner, dashboard, device, explore, map, offline map, onboarding, pricing
 * and profile views. Nothing runs at construction; the target and its arguments are chosen only
 * when invoke is reached. This lets one class serve as the deferred click or state-change action
 * for many screens. The kind decides which types primary and secondary must hold, and the cast in
 * its branch is the only check.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;
import android.location.Location;

import app.quadetix.sdk.bookmarks.data.MapObject;

import com.mapbox.maps.MapView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.remote.dto.Advertisement;
import net.evvoro.evvoro.data.remote.dto.ExploreCuration;
import net.evvoro.evvoro.data.remote.dto.ProductModel;
import net.evvoro.evvoro.domain.enums.ActivitySyncPeriod;
import net.evvoro.evvoro.domain.enums.ConnectionTarget;
import net.evvoro.evvoro.domain.enums.PackWeightSource;
import net.evvoro.evvoro.domain.enums.PrimaryNeed;
import net.evvoro.evvoro.domain.enums.ProFeature;
import net.evvoro.evvoro.presentation.enums.Map3DControlPanelToolbarItem;
import net.evvoro.evvoro.presentation.enums.MapboxControls;
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier;
import net.evvoro.evvoro.presentation.enums.ProOnboardingTask;
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerPageViewKt;
import net.evvoro.evvoro.presentation.ui.compose.banner.CampaignBannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.ConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.CurationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapbox.Map3DControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapbox.MapboxViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ActivityDashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.CountryItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.OfflineMapControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProOnboardingTasksViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.ProFeatureIntroductionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.RegularPricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;

public final class DeferredScreenAction implements Function0 {
    /**
     * Cases 0 through 28 are explicit; 29 and any value outside that range run the profile bottom
     * action.
     */
    public final int kind;
    /**
     * Most kinds pass primary as the first handler argument. Kinds 0 and 7 instead store a
     * callback here and pass it second.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Stores primary and secondary exactly as given, so the caller must already place them where
     * the chosen branch reads them. For kind 7 the dedicated constructor does this placement.
     */
    public DeferredScreenAction(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The string is read from secondary and passed first, and the Function2 from
                // primary is passed second.
                return ActivityDetailsViewKt.onTextAction((String) this.secondary, (Function2) this.primary);
            case 1:
                return ActivityEditorViewKt.onPlatformAction((androidx.compose.ui.platform.g2_2) this.primary, (Function1) this.secondary);
            case 2:
                // Here the b1_2 holder is primary and the string is secondary. In kinds 3, 4, 8,
                // 11, 15, 17, 21, 22 and 28 a b1_2 holder sits in secondary instead.
                return ActivityEditorViewKt.updateTextState((androidx.compose.runtime.b1_2) this.primary, (String) this.secondary);
            case 3:
                return ActivityPrivacyEditorViewKt.privacyStateCallback((Function2) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 4:
                return PackWeightsEditorViewKt.selectPackWeightSource((PackWeightSource) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 5:
                return BannerPageViewKt.onAdvertisementClick((Function2) this.primary, (Advertisement) this.secondary);
            case 6:
                return CampaignBannerViewKt.openAdvertisement((Advertisement) this.primary, (Context) this.secondary);
            case 7:
                // Same swap as kind 0: the hike from secondary goes first and the callback from
                // primary second.
                return DashboardMetricViewKt.onHikeMetricClick((Hike) this.secondary, (Function2) this.primary);
            case 8:
                return ConnectionViewKt.setSyncPeriod((ActivitySyncPeriod) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 9:
                return ConnectionViewKt.openSupportCenter((ConnectionTarget) this.primary, (Context) this.secondary);
            case 10:
                return CurationViewKt.onCurationClick((Function2) this.primary, (ExploreCuration) this.secondary);
            case 11:
                return Map3DControlPanelViewKt.toggleToolbarItem((Map3DControlPanelToolbarItem) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 12:
                // The only branch that casts secondary to x0_2 rather than b1_2.
                return Map3DControlPanelViewKt.togglePitchAnimation((MapView) this.primary, (androidx.compose.runtime.x0_2) this.secondary);
            case 13:
                return MapboxViewKt.onMapboxControlClick((Function1) this.primary, (MapboxControls) this.secondary);
            case 14:
                // primary is a coroutine scope here. The default branch also expects a scope in
                // primary, paired with a c0_2 in secondary.
                return ActivityDashboardViewKt.launchPanelAnimation((kotlinx.coroutines.z_2) this.primary, (OfflineMapControlPanelViewModel) this.secondary);
            case 15:
                return CountryItemViewKt.expandIfDownloaded((CountryItemViewModel) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 16:
                // A Context is carried by kinds 6, 9, 16, 19, 24 and 26. It is primary in 16, 24
                // and 26, and secondary in the other three.
                return OfflineMapControlPanelViewKt.onMapObjectLocation((Context) this.primary, (Location) this.secondary);
            case 17:
                return OfflineMapControlPanelViewKt.isTrackEditorVisible((OfflineMapControlPanelViewModel) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 18:
                return OfflineMapControlPanelViewKt.reminderCallback((Function1) this.primary, (NotificationRequestIdentifier) this.secondary);
            case 19:
                return OfflineMapControlPanelViewKt.openMapObject((MapObject) this.primary, (Context) this.secondary);
            case 20:
                return OfflineMapControlPanelViewKt.hikeRecordNavigation((Hike) this.primary, (BaseFragment.FragmentNavigation) this.secondary);
            case 21:
                return OnboardingPricingViewKt.selectPrimaryNeed((PrimaryNeed) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 22:
                return ProOnboardingTasksViewKt.selectTask((ProOnboardingTask) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            case 23:
                // Both captured values are callbacks here, a Function0 in primary and a Function1
                // in secondary. The handler receives them in that order.
                return ProOnboardingTasksViewKt.onExploreByMyself((Function0) this.primary, (Function1) this.secondary);
            case 24:
                return ProFeatureIntroductionViewKt.startPricingFromFeature((Context) this.primary, (ProFeature) this.secondary);
            case 25:
                return RegularPricingViewKt.notifyProductClicked((Function1) this.primary, (ProductModel) this.secondary);
            case 26:
                return EmailVerificationViewKt.openEmailVerification((Context) this.primary, (EmailVerificationViewModel) this.secondary);
            case 27:
                return ProfileViewKt.onlineActivitiesSectionAction((Function1) this.primary, (OnlineActivityViewModel) this.secondary);
            case 28:
                return ProfileViewKt.activitiesSectionItem((ActivitiesViewModel) this.primary, (androidx.compose.runtime.b1_2) this.secondary);
            default:
                // Reached for 29 and for any kind not listed above, including negative values. A
                // mistyped kind therefore lands here and fails on the casts unless primary and
                // secondary happen to be a scope and a c0_2.
                return ProfileViewKt.profileViewBottomAction((kotlinx.coroutines.z_2) this.primary, (androidx.compose.foundation.lazy.c0_2) this.secondary);
        }
    }

    // Builds the hike metric click action (kind 7).
    public DeferredScreenAction(Hike hike, Function2 callback) {
        // Overload resolution on a Hike and a Function2 picks this constructor, so callers never
        // pass kind 7 by hand. The assignments below place each value where the kind 7 branch
        // reads it.
        this.kind = 7;
        this.secondary = hike;
        this.primary = callback;
    }
}
