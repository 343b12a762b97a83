/*
 * Packs up to three captured values and a stored int so that any one of many composable screen
 * parts can be called later through a single two-argument function object. The caller picks the
 * target by id and fills the untyped slots first, second and third in the layout that id's case
 * expects. Code that later calls invoke supplies a Composer and an Integer. invoke casts each slot
 * to the type its case needs, forwards everything and returns whatever the target returns. Slot
 * types are checked only at invoke time, so a mismatch between id and the stored values shows up
 * as a ClassCastException during composition, not at construction.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.i1_2;

import app.quadetix.sdk.MapSource;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navigation.ScreenNavigator;

import net.evvoro.evvoro.data.enums.NotificationStatus;
import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.data.remote.dto.RealtimeHike;
import net.evvoro.evvoro.domain.enums.FollowType;
import net.evvoro.evvoro.presentation.enums.ExploreType;
import net.evvoro.evvoro.presentation.enums.FeatureCardIdentity;
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ExploreFilterTabViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.StartActivityPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.RegularPricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.FollowsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PeopleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchStatusViewKt;
import net.evvoro.evvoro.presentation.ui.compose.widget.DashboardWidgetConfigurationViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class ExploreComposeLambda implements Function2 {
    // Selects which captured composable this instance invokes.
    public final int id;
    /**
     * Untyped capture slot whose meaning depends entirely on id. It holds a String for 0 and 5, a
     * CoroutineScope for 1, and a view model for 2 to 4, 7, 9 to 11 and 15.
     */
    public final Object first;
    /**
     * Most cases read a Modifier here. The exceptions are 1 (PagerState), 2 (MapSource), 3 (a
     * callback), 4 and 7 (PricingSource), 15 (Person) and the default (a view model).
     */
    public final Object second;
    /**
     * Usually a Function0, Function1 or Function2 callback, except for 1 (ExploreType), 5
     * (FeatureCardIdentity) and 6 (PricingSource).
     */
    public final Object third;
    /**
     * Fixed at construction and passed unchanged as the argument just before the composer in every
     * case. The int that invoke receives goes just after the composer instead.
     */
    public final int changed;

    /**
     * Fits the cases whose second slot is a Modifier: the parameter named first goes to first, the
     * Modifier to second and the Function1 to third, with the id supplied by the caller. Nothing
     * checks that the id belongs to a case using this layout.
     */
    public ExploreComposeLambda(Modifier modifier, Object first, Function1 third, int changed, int id) {
        this.id = id;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Any id outside 0 to 17 reaches the default branch, which sends an unexpected id to the
        // dashboard widget configuration; its casts then decide whether the call fails.
        switch (this.id) {
            case 0: {
                // Every case unpacks p1 as the Composer and p2 as a boxed Integer, so a null p2
                // throws on unboxing.
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                String it = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Function2 function2 = (Function2) this.third;
                int changed = this.changed;
                return UserSearchResultViewKt.renderUserSearchResultView(it, modifier, function2, changed, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                PagerState pagerState = (PagerState) this.second;
                ExploreType exploreType = (ExploreType) this.third;
                int changed = this.changed;
                // The stored changed value sits before exploreType here, mirroring the parameter
                // order of the dedicated id-1 constructor.
                return ExploreFilterTabViewKt.tabClickContent(coroutineScope, pagerState, changed, exploreType, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                CountryItemViewModel countryItemViewModel = (CountryItemViewModel) this.first;
                MapSource mapSource = (MapSource) this.second;
                Function0 function0 = (Function0) this.third;
                int changed = this.changed;
                return MapStyleViewKt.countryMapSourceContent(countryItemViewModel, mapSource, function0, changed, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                OfflineMapControlPanelViewModel vm = (OfflineMapControlPanelViewModel) this.first;
                Function1 firstCallback = (Function1) this.second;
                Function1 secondCallback = (Function1) this.third;
                int changed = this.changed;
                return StartActivityPanelViewKt.startActivityPanelContent(vm, firstCallback, secondCallback, changed, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ProductViewModel vm = (ProductViewModel) this.first;
                PricingSource pricingSource = (PricingSource) this.second;
                Function0 function0 = (Function0) this.third;
                int changed = this.changed;
                return OnboardingPricingViewKt.onboardingPricingContent(vm, pricingSource, function0, changed, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                String text = (String) this.first;
                // The third slot is read before the second because the target takes text,
                // identity, then modifier, and the id-5 constructor stores them in exactly that
                // arrangement.
                FeatureCardIdentity identity = (FeatureCardIdentity) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = this.changed;
                return OnboardingPricingViewKt.featureCardContent(text, identity, modifier, changed, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                i1_2 host = (i1_2) this.first;
                Modifier modifier = (Modifier) this.second;
                // Here the third slot carries a PricingSource rather than a callback.
                PricingSource pricingSource = (PricingSource) this.third;
                int changed = this.changed;
                return PricingViewKt.pricingContent(host, modifier, pricingSource, changed, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ProductViewModel vm = (ProductViewModel) this.first;
                PricingSource pricingSource = (PricingSource) this.second;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return RegularPricingViewKt.regularPricingContent(vm, pricingSource, callback, changed, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                FollowType type = (FollowType) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return FollowsViewKt.followsContent(type, modifier, callback, changed, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                OnlineActivityViewModel vm = (OnlineActivityViewModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return ProfileViewKt.onlineActivitiesContent(vm, modifier, callback, changed, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                FreeOnboardingTaskViewModel vm = (FreeOnboardingTaskViewModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return ProfileViewKt.freeOnboardingTasksContent(vm, modifier, callback, changed, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ActivitiesViewModel vm = (ActivitiesViewModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return ProfileViewKt.activitiesContent(vm, modifier, callback, changed, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Modifier modifier = (Modifier) this.second;
                // In this case the first slot holds a callback, not a data value, and the Modifier
                // is the first argument of the call.
                Function1 firstCallback = (Function1) this.first;
                Function1 secondCallback = (Function1) this.third;
                int changed = this.changed;
                return ProfileViewKt.profileActionsContent(modifier, firstCallback, secondCallback, changed, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Modifier modifier = (Modifier) this.second;
                // The Hike comes from first but is passed after the Modifier.
                Hike hike = (Hike) this.first;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return RecordsTimelineViewKt.hikeTimelineContent(modifier, hike, callback, changed, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The list is cast to a raw List, so its element type is not checked here.
                List people = (List) this.first;
                Modifier modifier = (Modifier) this.second;
                Function2 callback = (Function2) this.third;
                int changed = this.changed;
                return PeopleViewKt.peopleListContent(people, modifier, callback, changed, composer, intValue);
            }
            case 15: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                PeopleViewModel vm = (PeopleViewModel) this.first;
                // Here second carries a Person instead of a Modifier.
                Person person = (Person) this.second;
                Function0 function0 = (Function0) this.third;
                int changed = this.changed;
                return PersonEditorViewKt.personEditorContent(vm, person, function0, changed, composer, intValue);
            }
            case 16: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                RealtimeHike realtimeHike = (RealtimeHike) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return SafetyWatchActivityPlanViewKt.activityPlanContent(realtimeHike, modifier, callback, changed, composer, intValue);
            }
            case 17: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                NotificationStatus notificationStatus = (NotificationStatus) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 callback = (Function1) this.third;
                int changed = this.changed;
                return SafetyWatchStatusViewKt.notificationStatusContent(notificationStatus, modifier, callback, changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // In the default layout, first holds the navigator and second the view model, with
                // no Modifier slot at all.
                ScreenNavigator navigator = (ScreenNavigator) this.first;
                DashboardWidgetViewModel viewModel = (DashboardWidgetViewModel) this.second;
                Function0 function0 = (Function0) this.third;
                int changed = this.changed;
                return DashboardWidgetConfigurationViewKt.renderDashboardWidgetConfigurationView(navigator, viewModel, function0, changed, composer, intValue);
            }
        }
    }

    /**
     * Stores its three values verbatim in slot order. It fits any case, because invoke alone
     * decides how each slot is read.
     */
    public ExploreComposeLambda(Object first, Object second, Object third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes id at 1 so the tab-click content case is chosen. The ExploreType parameter comes after
     * changed but is stored in third, matching how case 1 reads it.
     */
    public ExploreComposeLambda(CoroutineScope coroutineScope, PagerState pagerState, int changed, ExploreType exploreType) {
        this.id = 1;
        this.first = coroutineScope;
        this.second = pagerState;
        this.changed = changed;
        this.third = exploreType;
    }

    /**
     * Fixes id at 5. Parameters arrive as text, identity, modifier, but identity lands in third
     * and modifier in second, the layout case 5 reads back.
     */
    public ExploreComposeLambda(String text, FeatureCardIdentity featureCardIdentity, Modifier modifier, int changed) {
        this.id = 5;
        this.first = text;
        this.third = featureCardIdentity;
        this.second = modifier;
        this.changed = changed;
    }
}
