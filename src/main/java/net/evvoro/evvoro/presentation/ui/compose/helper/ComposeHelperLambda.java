/*
 * Bundles twenty-nine different composable calls into one Kotlin Function2 object. A caller builds
 * it once with two captured values, a fixed int and a kind index, and later calls invoke with a
 * Composer and a boxed int. invoke switches on kind, casts the two captured values to the types
 * that branch's callee expects, and forwards them with changedBits, the Composer and the unboxed
 * int, returning the callee's result as is. Kinds 0 to 10 reach view-level helpers in several
 * compose packages. Kinds 11 to 28, and every other value, reach static helpers on fragment
 * classes that all take a q1_2 second. No field changes after construction, so one instance can be
 * invoked any number of times with the same captured values.
 */
package net.evvoro.evvoro.presentation.ui.compose.helper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import api.ApiResultHandler;

import app.quadetix.sdk.MapSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.q1_2;

import net.evvoro.evvoro.data.enums.NotificationStatus;
import net.evvoro.evvoro.domain.enums.ProFeature;
import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval;
import net.evvoro.evvoro.presentation.model.ElevationProfileData;
import net.evvoro.evvoro.presentation.ui.compose.mapbox.Map3DControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleIntroductionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.OfflineMapControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.ProFeatureIntroductionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchLocationSendIntervalViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchStatusDetailsViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment;
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityCommentsFragment;
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment;
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment;
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardMetricFragment;
import net.evvoro.evvoro.presentation.ui.fragment.explore.CommunityHighlightsFragment;
import net.evvoro.evvoro.presentation.ui.fragment.explore.FeedsFragment;
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowUsersFragment;
import net.evvoro.evvoro.presentation.ui.fragment.explore.UserSearchResultFragment;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsFragment;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsTabViewFragment;
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordsTimelineFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.PeopleFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.ProjectedRouteFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchActivityPlanFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchLocationSendIntervalFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchMessageFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchSendLocationFragment;
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

/**
 * Shared restart lambda for composables; {@code kind} selects which composable is re-invoked
 * with the captured {@code target} and {@code argument}.
 */
public final class ComposeHelperLambda implements Function2 {
    /**
     * Branch selector read on every invoke. Values 0 through 28 each name a distinct callee. Any
     * other value, including negatives, falls to the default branch, which calls
     * SafetyWatchSendLocationFragment.composeContent.
     */
    public final int kind;
    /**
     * First captured value. Its runtime type must match the cast in the branch that kind selects,
     * or invoke throws ClassCastException. In most branches it is passed as the callee's first
     * parameter. In kinds 7 and 8 it holds the Function1 and is passed second.
     */
    public final Object target;
    /**
     * Second captured value. For kind 11 and above it must be a q1_2. For kinds 0 to 10 it is a
     * Function0, Modifier, ApiResultHandler or ElevationProfileData, depending on the branch. For
     * kinds 7 and 8 it holds the view model, which is passed first.
     */
    public final Object argument;
    /**
     * Fixed at construction and passed unchanged as the third argument to every callee. The int
     * that can vary per call arrives through invoke's second parameter instead.
     */
    public final int changedBits;

    /**
     * Stores target and argument in the fields of the same names. Every branch except 7 and 8
     * passes target first, so those kinds match this layout. No types are checked here, and a
     * mismatch surfaces only when invoke casts.
     */
    public ComposeHelperLambda(Object target, Object argument, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changedBits = changedBits;
    }

    /**
     * Expects a Composer as first and a boxed Integer as second. A null second throws
     * NullPointerException on unboxing before any callee runs. A non-Composer first throws
     * ClassCastException. Each branch returns its callee's result directly.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Each case block declares locals named target and argument that shadow the fields with
        // the branch's concrete types. The braces keep those declarations scoped so the names can
        // repeat in every block.
        switch (kind) {
            case 0:
                {
                    // Kind 0 holds a Function1 in target and an ApiResultHandler in argument,
                    // handed in that order to ComposeHelpersKt.apiResultHandlerContent.
                    Function1 target = (Function1) this.target;
                    ApiResultHandler argument = (ApiResultHandler) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ComposeHelpersKt.apiResultHandlerContent(target, argument, changedBits, composer, intValue);
                }
            case 1:
                {
                    // Kind 1 pairs an ElevationProfileViewModel in target with the
                    // ElevationProfileData it is given in argument.
                    ElevationProfileViewModel target = (ElevationProfileViewModel) this.target;
                    ElevationProfileData argument = (ElevationProfileData) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return Map3DControlPanelViewKt.invokeElevationProfileControlView(target, argument, changedBits, composer, intValue);
                }
            case 2:
                {
                    // Kinds 2, 9 and 10 share one shape: a value in target and a Modifier in
                    // argument. Example: kind 2 with a MapSource target forwards (source,
                    // modifier, changedBits, composer, n) to renderIntroductionView.
                    MapSource target = (MapSource) this.target;
                    Modifier argument = (Modifier) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return MapStyleIntroductionViewKt.renderIntroductionView(target, argument, changedBits, composer, intValue);
                }
            case 3:
                {
                    // Kinds 3 through 6 share one shape: a view model or ProFeature in target and
                    // a Function0 callback in argument, forwarded in that order.
                    CountryItemViewModel target = (CountryItemViewModel) this.target;
                    Function0 argument = (Function0) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return MapStyleViewKt.countryItemContent(target, argument, changedBits, composer, intValue);
                }
            case 4:
                {
                    // Kind 4 needs an OfflineMapControlPanelViewModel in target. Any other view
                    // model type here throws on the cast.
                    OfflineMapControlPanelViewModel target = (OfflineMapControlPanelViewModel) this.target;
                    Function0 argument = (Function0) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return OfflineMapControlPanelViewKt.offlineSearchView(target, argument, changedBits, composer, intValue);
                }
            case 5:
                {
                    // Kind 5 takes a ProFeature in target rather than a view model. The Function0
                    // still comes from argument.
                    ProFeature target = (ProFeature) this.target;
                    Function0 argument = (Function0) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ProFeatureIntroductionViewKt.showProFeatureIntroduction(target, argument, changedBits, composer, intValue);
                }
            case 6:
                {
                    // Kind 6 expects an EmailVerificationViewModel in target, with the callback in
                    // argument as in kinds 3 to 5.
                    EmailVerificationViewModel target = (EmailVerificationViewModel) this.target;
                    Function0 argument = (Function0) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return EmailVerificationViewKt.emailVerificationContent(target, argument, changedBits, composer, intValue);
                }
            case 7:
                {
                    // Kind 7 reads its view model from argument and its Function1 from target, the
                    // reverse of the other branches. This matches the second constructor, which
                    // stores its model in argument and its function in target, so the callee still
                    // receives (model, function).
                    UserViewModel argument = (UserViewModel) this.argument;
                    Function1 target = (Function1) this.target;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ProfileViewKt.FollowsSection2(argument, target, changedBits, composer, intValue);
                }
            case 8:
                {
                    // Kind 8 uses the same reversed layout as kind 7, with a
                    // FreeOnboardingTaskViewModel in argument and the Function1 in target.
                    FreeOnboardingTaskViewModel argument = (FreeOnboardingTaskViewModel) this.argument;
                    Function1 target = (Function1) this.target;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ProfileViewKt.onboardingTasksSection(argument, target, changedBits, composer, intValue);
                }
            case 9:
                {
                    // Kind 9 forwards a RealtimePointSendInterval from target and a Modifier from
                    // argument.
                    RealtimePointSendInterval target = (RealtimePointSendInterval) this.target;
                    Modifier argument = (Modifier) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return SafetyWatchLocationSendIntervalViewKt.invokeSafetyWatchLocationSendIntervalView(target, argument, changedBits, composer, intValue);
                }
            case 10:
                {
                    // Kind 10 forwards a NotificationStatus from target and a Modifier from
                    // argument.
                    NotificationStatus target = (NotificationStatus) this.target;
                    Modifier argument = (Modifier) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return SafetyWatchStatusDetailsViewKt.invokeDetailsView(target, argument, changedBits, composer, intValue);
                }
            case 11:
                {
                    // From kind 11 on, target is a fragment instance and argument a q1_2. Each
                    // call goes to a static method on that same fragment class, so the cast type
                    // and the class owning the method always agree.
                    ActivitiesFragment target = (ActivitiesFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ActivitiesFragment.composableContent(target, argument, changedBits, composer, intValue);
                }
            case 12:
                {
                    // Kind 12 has the same shape as kind 11; only the fragment class and its
                    // helper differ.
                    ActivityCommentsFragment target = (ActivityCommentsFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ActivityCommentsFragment.composableContent(target, argument, changedBits, composer, intValue);
                }
            case 13:
                {
                    // Kind 13 calls composeContent rather than composableContent. The helper name
                    // varies by fragment, but the parameter order does not.
                    ActivityDetailsFragment target = (ActivityDetailsFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ActivityDetailsFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 14:
                {
                    // Kinds 14 and 15 cover the two dashboard fragments, each with its own
                    // composeContent.
                    DashboardFragment target = (DashboardFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return DashboardFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 15:
                {
                    // Kind 15 needs a DashboardMetricFragment. Passing a DashboardFragment with
                    // this kind fails on the cast.
                    DashboardMetricFragment target = (DashboardMetricFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return DashboardMetricFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 16:
                {
                    // Kinds 16 to 19 cover fragments in the explore package. Only the fragment
                    // type and the helper name differ between them.
                    CommunityHighlightsFragment target = (CommunityHighlightsFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return CommunityHighlightsFragment.renderContent(target, argument, changedBits, composer, intValue);
                }
            case 17:
                {
                    // Kind 17 targets FeedsFragment.composeContent with the captured q1_2.
                    FeedsFragment target = (FeedsFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return FeedsFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 18:
                {
                    // Kind 18 calls renderComposable, a different helper name on
                    // FollowUsersFragment.
                    FollowUsersFragment target = (FollowUsersFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return FollowUsersFragment.renderComposable(target, argument, changedBits, composer, intValue);
                }
            case 19:
                {
                    // Kind 19 targets UserSearchResultFragment.composeContent.
                    UserSearchResultFragment target = (UserSearchResultFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return UserSearchResultFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 20:
                {
                    // Kinds 20 and 21 cover the two offline-map fragments. Kind 21 calls
                    // invokeComposable instead of composeContent.
                    OfflineMapsFragment target = (OfflineMapsFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return OfflineMapsFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 21:
                {
                    // Kind 21 needs an OfflineMapsTabViewFragment in target.
                    OfflineMapsTabViewFragment target = (OfflineMapsTabViewFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return OfflineMapsTabViewFragment.invokeComposable(target, argument, changedBits, composer, intValue);
                }
            case 22:
                {
                    // Kind 22 calls RecordsTimelineFragment.composeContentPadding.
                    RecordsTimelineFragment target = (RecordsTimelineFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return RecordsTimelineFragment.composeContentPadding(target, argument, changedBits, composer, intValue);
                }
            case 23:
                {
                    // Kinds 23 to 25 all call a helper named composeWithPadding, each on its own
                    // safety-watch fragment class.
                    PeopleFragment target = (PeopleFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return PeopleFragment.composeWithPadding(target, argument, changedBits, composer, intValue);
                }
            case 24:
                {
                    // Kind 24 needs a ProjectedRouteFragment in target.
                    ProjectedRouteFragment target = (ProjectedRouteFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return ProjectedRouteFragment.composeWithPadding(target, argument, changedBits, composer, intValue);
                }
            case 25:
                {
                    // Kind 25 needs a SafetyWatchActivityPlanFragment in target.
                    SafetyWatchActivityPlanFragment target = (SafetyWatchActivityPlanFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return SafetyWatchActivityPlanFragment.composeWithPadding(target, argument, changedBits, composer, intValue);
                }
            case 26:
                {
                    // Kinds 26 to 28 call composeContent on further safety-watch fragments.
                    SafetyWatchFragment target = (SafetyWatchFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return SafetyWatchFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 27:
                {
                    // Kind 27 needs a SafetyWatchLocationSendIntervalFragment in target.
                    SafetyWatchLocationSendIntervalFragment target = (SafetyWatchLocationSendIntervalFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return SafetyWatchLocationSendIntervalFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            case 28:
                {
                    // Kind 28 needs a SafetyWatchMessageFragment in target.
                    SafetyWatchMessageFragment target = (SafetyWatchMessageFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return SafetyWatchMessageFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
            default:
                {
                    // Reached by kind 29 and by any value outside 0 to 28. Example: kind 42 or -1
                    // still casts target to SafetyWatchSendLocationFragment, so such an instance
                    // only works if it captured that fragment and a q1_2.
                    SafetyWatchSendLocationFragment target = (SafetyWatchSendLocationFragment) this.target;
                    q1_2 argument = (q1_2) this.argument;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    return SafetyWatchSendLocationFragment.composeContent(target, argument, changedBits, composer, intValue);
                }
        }
    }

    /**
     * Stores the model in argument and the function in target, the opposite placement from the
     * first constructor. This is the layout that kinds 7 and 8 read. For kind 7 the model must
     * actually be a UserViewModel, and for kind 8 a FreeOnboardingTaskViewModel. Otherwise the
     * cast in invoke throws ClassCastException.
     */
    public ComposeHelperLambda(EvvoroViewModel model, Function1 function, int changedBits, int kind) {
        this.kind = kind;
        argument = model;
        target = function;
        this.changedBits = changedBits;
    }
}
