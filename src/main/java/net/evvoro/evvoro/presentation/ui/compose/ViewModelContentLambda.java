/*
 * Packs ten captured values into one Function1 whose invoke() forwards them, plus its single
 * argument, to one of four bodies in the online activities, feeds and profile views. Each of the
 * four constructors fixes classId and stores its arguments in the shared fields, so a field's
 * runtime type depends on which constructor ran. invoke() casts every field back to the type its
 * variant expects. Instances must come from the matching constructor, since classId is set nowhere
 * else.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.enums.ActivitySource;
import net.evvoro.evvoro.presentation.ui.compose.explore.FeedsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.LocationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ViewModelContentLambda implements Function1 {
    // Selects which lambda body invoke() runs; the fields hold different captures per variant.
    public final int classId;
    /**
     * Holds a coroutine scope for variants 0, 1 and 3, but a Function2 for variant 2.
     */
    public final Object coroutineScope;
    /**
     * The only capture with the same type in every variant; all four bodies receive it unchanged.
     */
    public final Function0 insets;
    /**
     * A lazy list state for variants 0, 1 and 3; variant 2 stores a Function1 here instead.
     */
    public final Object lazyState;
    /**
     * Holds OnlineActivityViewModel in variants 0 and 3, LocationViewModel in 1 and a third
     * FeedViewModel in 2. Because it is declared EvvoroViewModel, each case narrows it with a
     * cast.
     */
    public final EvvoroViewModel subscriber;
    /**
     * EventBusViewModel in variants 0, 1 and 3; a modifier in variant 2.
     */
    public final Object firstTarget;
    /**
     * Context in variants 0, 1 and 2; NumUnreadNotificationsViewModel in variant 3.
     */
    public final Object secondTarget;
    /**
     * A state holder in variants 0 and 2, PreferenceViewModel in 1 and AdvertisementViewModel in
     * 3.
     */
    public final Object delegate;
    /**
     * FeedViewModel in variants 0 to 2 and UserViewModel in 3.
     */
    public final EvvoroViewModel viewModel;
    /**
     * FeedViewModel in variants 0 to 2 and FreeOnboardingTaskViewModel in 3.
     */
    public final EvvoroViewModel viewModel1;
    /**
     * ActivitySource in variant 0, a third FeedViewModel in 1, PreferenceViewModel in 2 and
     * ActivitiesViewModel in 3, which is why it is typed Object.
     */
    public final Object viewModel2;

    @Override
    public final Object invoke(Object obj) {
        // The constructors set classId only to 0 through 3, and the default branch serves 3. Every
        // cast must match what that variant's constructor stored. For example, variant 2 reads
        // lazyState as Function1 and coroutineScope as Function2; reading them as variant 0 does
        // would throw ClassCastException. The argument is cast per variant too:
        // androidx.compose.runtime.h0_2 for 0, 1 and 3, and androidx.compose.foundation.lazy.x_2
        // for 2.
        switch (this.classId) {
            case 0:
                return OnlineActivitiesViewKt.subscribeToFeeds$lambda$1((OnlineActivityViewModel) this.subscriber, (FeedViewModel) this.viewModel, (EventBusViewModel) this.firstTarget, (Context) this.secondTarget, (ActivitySource) this.viewModel2, (androidx.compose.foundation.lazy.c0_2) this.lazyState, (kotlinx.coroutines.z_2) this.coroutineScope, this.insets, (androidx.compose.runtime.b1_2) this.delegate, (FeedViewModel) this.viewModel1, (androidx.compose.runtime.h0_2) obj);
            case 1:
                return FeedsViewKt.subscribeToFeeds$lambda$5((LocationViewModel) this.subscriber, (Context) this.secondTarget, (FeedViewModel) this.viewModel, (FeedViewModel) this.viewModel1, (FeedViewModel) this.viewModel2, (PreferenceViewModel) this.delegate, (EventBusViewModel) this.firstTarget, (androidx.compose.foundation.lazy.c0_2) this.lazyState, (kotlinx.coroutines.z_2) this.coroutineScope, this.insets, (androidx.compose.runtime.h0_2) obj);
            case 2:
                return FeedsViewKt.FeedsOnlyView$lambda$14((FeedViewModel) this.viewModel, (FeedViewModel) this.viewModel1, (FeedViewModel) this.subscriber, (androidx.compose.ui.p_2) this.firstTarget, (Context) this.secondTarget, (PreferenceViewModel) this.viewModel2, this.insets, (Function1) this.lazyState, (Function2) this.coroutineScope, (androidx.compose.runtime.b1_2) this.delegate, (androidx.compose.foundation.lazy.x_2) obj);
            default:
                return ProfileViewKt.subscribeToFeeds$lambda$1((UserViewModel) this.viewModel, (FreeOnboardingTaskViewModel) this.viewModel1, (NumUnreadNotificationsViewModel) this.secondTarget, (ActivitiesViewModel) this.viewModel2, (EventBusViewModel) this.firstTarget, (OnlineActivityViewModel) this.subscriber, (AdvertisementViewModel) this.delegate, (androidx.compose.foundation.lazy.c0_2) this.lazyState, (kotlinx.coroutines.z_2) this.coroutineScope, this.insets, (androidx.compose.runtime.h0_2) obj);
        }
    }

    /**
     * Builds variant 1. The location model goes to subscriber, the three feed models to viewModel,
     * viewModel1 and viewModel2 in order, and the preference model to delegate.
     */
    public ViewModelContentLambda(LocationViewModel locationViewModel, Context context, FeedViewModel feedViewModel, FeedViewModel feedViewModel2, FeedViewModel feedViewModel3, PreferenceViewModel preferenceViewModel, EventBusViewModel eventBusViewModel, androidx.compose.foundation.lazy.c0_2 lazyState, kotlinx.coroutines.z_2 coroutineScope, Function0 function0) {
        this.classId = 1;
        this.subscriber = locationViewModel;
        this.secondTarget = context;
        this.viewModel = feedViewModel;
        this.viewModel1 = feedViewModel2;
        this.viewModel2 = feedViewModel3;
        this.delegate = preferenceViewModel;
        this.firstTarget = eventBusViewModel;
        this.lazyState = lazyState;
        this.coroutineScope = coroutineScope;
        this.insets = function0;
    }

    /**
     * Builds variant 0. The first FeedViewModel goes to viewModel and the last parameter, another
     * FeedViewModel, to viewModel1. activitySource is kept in viewModel2 and the state holder in
     * delegate.
     */
    public ViewModelContentLambda(OnlineActivityViewModel onlineActivityViewModel, FeedViewModel feedViewModel, EventBusViewModel eventBusViewModel, Context context, ActivitySource activitySource, androidx.compose.foundation.lazy.c0_2 lazyState, kotlinx.coroutines.z_2 coroutineScope, Function0 function0, androidx.compose.runtime.b1_2 state, FeedViewModel feedViewModel2) {
        this.classId = 0;
        this.subscriber = onlineActivityViewModel;
        this.viewModel = feedViewModel;
        this.firstTarget = eventBusViewModel;
        this.secondTarget = context;
        this.viewModel2 = activitySource;
        this.lazyState = lazyState;
        this.coroutineScope = coroutineScope;
        this.insets = function0;
        this.delegate = state;
        this.viewModel1 = feedViewModel2;
    }

    /**
     * Builds variant 3. The notifications model lands in secondTarget, which the other variants
     * use for a Context, and the online activity model goes to subscriber.
     */
    public ViewModelContentLambda(UserViewModel userViewModel, FreeOnboardingTaskViewModel freeOnboardingTaskViewModel, NumUnreadNotificationsViewModel numUnreadNotificationsViewModel, ActivitiesViewModel activitiesViewModel, EventBusViewModel eventBusViewModel, OnlineActivityViewModel onlineActivityViewModel, AdvertisementViewModel advertisementViewModel, androidx.compose.foundation.lazy.c0_2 lazyState, kotlinx.coroutines.z_2 coroutineScope, Function0 function0) {
        this.classId = 3;
        this.viewModel = userViewModel;
        this.viewModel1 = freeOnboardingTaskViewModel;
        this.secondTarget = numUnreadNotificationsViewModel;
        this.viewModel2 = activitiesViewModel;
        this.firstTarget = eventBusViewModel;
        this.subscriber = onlineActivityViewModel;
        this.delegate = advertisementViewModel;
        this.lazyState = lazyState;
        this.coroutineScope = coroutineScope;
        this.insets = function0;
    }

    /**
     * Builds variant 2. The Function1 and Function2 parameters are kept in lazyState and
     * coroutineScope and the modifier in firstTarget, so those field names do not describe this
     * variant's contents.
     */
    public ViewModelContentLambda(FeedViewModel feedViewModel, FeedViewModel feedViewModel2, FeedViewModel feedViewModel3, androidx.compose.ui.p_2 modifier, Context context, PreferenceViewModel preferenceViewModel, Function0 function0, Function1 function1, Function2 function2, androidx.compose.runtime.b1_2 state) {
        this.classId = 2;
        this.viewModel = feedViewModel;
        this.viewModel1 = feedViewModel2;
        this.subscriber = feedViewModel3;
        this.firstTarget = modifier;
        this.secondTarget = context;
        this.viewModel2 = preferenceViewModel;
        this.insets = function0;
        this.lazyState = function1;
        this.coroutineScope = function2;
        this.delegate = state;
    }
}
