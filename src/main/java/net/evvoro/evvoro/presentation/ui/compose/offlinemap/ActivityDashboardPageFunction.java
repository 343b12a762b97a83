/*
 * Carries the arguments for one of two composable pages behind a single three-argument function:
 * the activity dashboard page or the profile page content. Each constructor fixes kind and stores
 * its arguments in shared Object-typed fields. invoke casts those fields back according to kind,
 * then appends the per-call scope, Composer and change mask. The two constructors and the two
 * invoke branches must stay in step, because each field's meaning depends on which constructor set
 * it.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.domain.enums.TrackState;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ActivityDashboardPageFunction implements zq.c_2 {
    /**
     * 0 when built by the dashboard constructor and 1 when built by the profile constructor; it is
     * fixed at construction and never taken from a caller.
     */
    public final int kind;
    /**
     * Holds the PreferenceViewModel for kind 0 and the lazy list state for kind 1. The Object
     * fields below pair their values by kind in the same way.
     */
    public final Object preferenceOrListState;
    /**
     * Typed as EvvoroViewModel so it can hold either the OfflineMapControlPanelViewModel of
     * kind 0 or the UserViewModel of kind 1; invoke casts it back to the concrete type.
     */
    public final EvvoroViewModel viewModel;
    public final Function1 firstCallback;
    public final Object trackStateOrTaskModel;
    public final Object hikeOrAdvertisementModel;
    public final Function1 secondCallback;
    public final Object hikeOrActivitiesModel;
    public final Object snapshotOrOnlineModel;
    public final Object stateOrNotificationsModel;
    /**
     * Passed through unchanged for both kinds, but in a different position in each target: second
     * for the dashboard page, tenth for the profile page.
     */
    public final boolean flag;
    public final Object stateOrRefreshState;
    public final androidx.compose.runtime.b1_2 mutableState;

    /**
     * Dashboard constructor, which sets kind 0. otherHike goes into hikeOrActivitiesModel and the
     * snapshot state into snapshotOrOnlineModel, matching the casts in the kind 0 branch of
     * invoke.
     */
    public ActivityDashboardPageFunction(PreferenceViewModel preferenceViewModel, boolean flag, OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, TrackState trackState, Hike hike, Function1 callback, androidx.compose.runtime.snapshots.s_2 snapshotState, Hike otherHike, androidx.compose.runtime.b1_2 mutableState, androidx.compose.runtime.b1_2 firstState, androidx.compose.runtime.b1_2 secondState, Function1 secondCallback) {
        this.kind = 0;
        this.preferenceOrListState = preferenceViewModel;
        this.flag = flag;
        this.viewModel = offlineMapControlPanelViewModel;
        this.trackStateOrTaskModel = trackState;
        this.hikeOrAdvertisementModel = hike;
        this.firstCallback = callback;
        this.snapshotOrOnlineModel = snapshotState;
        this.hikeOrActivitiesModel = otherHike;
        this.mutableState = mutableState;
        this.stateOrNotificationsModel = firstState;
        this.stateOrRefreshState = secondState;
        this.secondCallback = secondCallback;
    }

    @Override // zq.c_2
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Each cast here mirrors an assignment in the kind 0 constructor. A mismatched
                // type throws ClassCastException only when the page is invoked. Swapping two
                // fields of the same type, such as the two state holders, throws nothing but hands
                // the page the wrong state.
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.preferenceOrListState;
                boolean flag = this.flag;
                OfflineMapControlPanelViewModel offlineMapControlPanelViewModel = (OfflineMapControlPanelViewModel) this.viewModel;
                TrackState trackState = (TrackState) this.trackStateOrTaskModel;
                Hike hike = (Hike) this.hikeOrAdvertisementModel;
                Function1 callback = this.firstCallback;
                androidx.compose.runtime.snapshots.s_2 snapshotState = (androidx.compose.runtime.snapshots.s_2) this.snapshotOrOnlineModel;
                Hike otherHike = (Hike) this.hikeOrActivitiesModel;
                androidx.compose.runtime.b1_2 mutableState = this.mutableState;
                androidx.compose.runtime.b1_2 firstState = (androidx.compose.runtime.b1_2) this.stateOrNotificationsModel;
                androidx.compose.runtime.b1_2 secondState = (androidx.compose.runtime.b1_2) this.stateOrRefreshState;
                Function1 secondCallback = this.secondCallback;
                return ActivityDashboardViewKt.activityDashboardPage(preferenceViewModel, flag, offlineMapControlPanelViewModel, trackState, hike, callback, snapshotState, otherHike, mutableState, firstState, secondState, secondCallback, (b2_2) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Any kind other than 0 is treated as the profile page. Here the scope argument is
            // cast to l1.u_2, not the l1.b2_2 used by the dashboard branch.
            default:
                return ProfileViewKt.profilePageContent((androidx.compose.foundation.lazy.c0_2) this.preferenceOrListState, (UserViewModel) this.viewModel, this.firstCallback, (FreeOnboardingTaskViewModel) this.trackStateOrTaskModel, (AdvertisementViewModel) this.hikeOrAdvertisementModel, this.secondCallback, (ActivitiesViewModel) this.hikeOrActivitiesModel, (OnlineActivityViewModel) this.snapshotOrOnlineModel, (NumUnreadNotificationsViewModel) this.stateOrNotificationsModel, this.flag, (androidx.compose.material.pullrefresh.h_2) this.stateOrRefreshState, this.mutableState, (l1.u_2) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Profile constructor, which sets kind 1 and reuses the dashboard's fields. For example, the
     * refresh state goes into stateOrRefreshState and the activities view model into
     * hikeOrActivitiesModel.
     */
    public ActivityDashboardPageFunction(androidx.compose.foundation.lazy.c0_2 lazyState, UserViewModel userViewModel, Function1 callback, FreeOnboardingTaskViewModel freeOnboardingTaskViewModel, AdvertisementViewModel advertisementViewModel, Function1 secondCallback, ActivitiesViewModel activitiesViewModel, OnlineActivityViewModel onlineActivityViewModel, NumUnreadNotificationsViewModel numUnreadNotificationsViewModel, boolean flag, androidx.compose.material.pullrefresh.h_2 refreshState, androidx.compose.runtime.b1_2 mutableState) {
        this.kind = 1;
        this.preferenceOrListState = lazyState;
        this.viewModel = userViewModel;
        this.firstCallback = callback;
        this.trackStateOrTaskModel = freeOnboardingTaskViewModel;
        this.hikeOrAdvertisementModel = advertisementViewModel;
        this.secondCallback = secondCallback;
        this.hikeOrActivitiesModel = activitiesViewModel;
        this.snapshotOrOnlineModel = onlineActivityViewModel;
        this.stateOrNotificationsModel = numUnreadNotificationsViewModel;
        this.flag = flag;
        this.stateOrRefreshState = refreshState;
        this.mutableState = mutableState;
    }
}
