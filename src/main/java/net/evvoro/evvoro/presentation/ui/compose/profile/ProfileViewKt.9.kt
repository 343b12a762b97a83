/*
 * Builds the profile screen as a lazy column of profile sections, with a top bar whose opacity
 * follows the scroll and a pull-to-refresh indicator laid over it. profileViewSetup asks every
 * view model to fetch its data again. profileViewSubscription subscribes the same view models
 * while the effect is active and unsubscribes them all when it is disposed. While subscribed,
 * event bus messages go to onProfileMessage, which either scrolls the list back to the top or
 * calls onReselectAtTop. A single MutableState holds the current snackbar: showSnackbar fills it
 * with data whose action and dismissal callbacks set it back to null.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * Calls every section's refetch one after another. The product display view model is refetched
 * only when the context resolves to a MainActivity; with any other activity that step is skipped
 * without error.
 */
private fun profileViewSetup(
    userViewModel: UserViewModel,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    numUnreadNotificationsViewModel: NumUnreadNotificationsViewModel,
    activitiesViewModel: ActivitiesViewModel,
    busyOnlineActivityViewModel: OnlineActivityViewModel,
    context: Context,
    advertisementViewModel: AdvertisementViewModel
) {
    // Reload the data of every profile section
    userViewModel.refetchData()
    freeOnboardingTaskViewModel.refetchData()
    numUnreadNotificationsViewModel.refetchData()
    activitiesViewModel.refetchData()
    // This is the only refetch that takes the context, which it passes on together with the
    // current location request.
    busyOnlineActivityViewModel.refetchDataWithCurrentLocation(context)
    advertisementViewModel.refetchData()

    (context.getActivity() as? MainActivity)?.productDisplayViewModel?.refetchData()
}

/**
 * Each subscribe made here has a matching unsubscribe in onDispose, so adding a view model means
 * adding it to both lists. The result is the DisposableEffectResult that the effect keeps until
 * disposal.
 */
private fun DisposableEffectScope.profileViewSubscription(
    userViewModel: UserViewModel,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    numUnreadNotificationsViewModel: NumUnreadNotificationsViewModel,
    activitiesViewModel: ActivitiesViewModel,
    eventBusViewModel: EventBusViewModel,
    onlineActivityViewModel: OnlineActivityViewModel,
    advertisementViewModel: AdvertisementViewModel,
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope,
    onReselectAtTop: () -> Unit
): DisposableEffectResult {
    userViewModel.subscribe()
    freeOnboardingTaskViewModel.subscribe()
    numUnreadNotificationsViewModel.subscribe()
    activitiesViewModel.subscribe()
    // The callback keeps the list state, scope and onReselectAtTop that were passed when the
    // subscription was made.
    eventBusViewModel.subscribe { message ->
        onProfileMessage(lazyListState, coroutineScope, onReselectAtTop, message)
    }
    onlineActivityViewModel.subscribe()
    advertisementViewModel.subscribe()
    // Unsubscribes in the same order as the subscriptions above.
    return onDispose {
        userViewModel.unsubscribe()
        freeOnboardingTaskViewModel.unsubscribe()
        numUnreadNotificationsViewModel.unsubscribe()
        activitiesViewModel.unsubscribe()
        eventBusViewModel.unsubscribe()
        onlineActivityViewModel.unsubscribe()
        advertisementViewModel.unsubscribe()
    }
}

private fun onProfileMessage(
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope,
    onReselectAtTop: () -> Unit,
    message: MessageEvent
) {
    // Selecting the "Me" tab again scrolls the list back up, or reports that it is already there
    if (message is MessageEvent.MessageScrollToTop && message.bottomNavigationIndex == R.id.menu_item_me) {
        // The offset is the scroll inside the first visible item. An offset of 0 takes the else
        // branch whatever that item's index is, and any positive offset animates back to item 0.
        if (lazyListState.firstVisibleItemScrollOffset > 0) {
            // animateScrollToItem suspends, so it runs in the scope passed in rather than in the
            // bus callback itself.
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        } else {
            onReselectAtTop()
        }
    }
}

/**
 * Invokes onLoaded at once and synchronously, with no work of its own before it.
 */
private fun profileViewLoader(onLoaded: () -> Unit) {
    onLoaded()
}

/**
 * Inside the Box, the list is drawn first, then the top bar, then the refresh indicator, so the
 * bar and the indicator overlay the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BoxScope.ProfileViewContent(
    lazyListState: LazyListState,
    userViewModel: UserViewModel,
    onPush: (Fragment) -> Unit,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    advertisementViewModel: AdvertisementViewModel,
    onPresent: (Fragment) -> Unit,
    activitiesViewModel: ActivitiesViewModel,
    onlineActivityViewModel: OnlineActivityViewModel,
    numUnreadNotificationsViewModel: NumUnreadNotificationsViewModel,
    isRefreshing: Boolean,
    pullRefreshState: PullRefreshState,
    snackbarState: MutableState<SnackbarData?>
) {
    // Half of the window width, used as the cover height
    val coverHeight = LocalWindowInfo.current.containerSize.width.toDp() / 2
    // This padding is shared by every section except the cover, which fills the width with no
    // padding.
    val sectionModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
    // The bottom content padding and the spacing between items both come from dimension resources.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.system_grouped_background), RectangleShape),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        profileSections(
            onlineActivityViewModel,
            userViewModel,
            coverHeight,
            onPush,
            freeOnboardingTaskViewModel,
            advertisementViewModel,
            sectionModifier,
            onPresent,
            snackbarState,
            activitiesViewModel
        )
    }
    // Both scroll readings are wrapped in remembered derived state, so topBarAlpha is computed
    // again only when they change.
    val firstVisibleItemIndex by remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }
    val firstVisibleItemScrollOffset by remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset } }
    val coroutineScope = rememberCoroutineScope()
    // The top bar becomes fully opaque once the cover has scrolled half a window width
    val topBarAlpha = if (firstVisibleItemIndex > 0) {
        // Once the cover item has scrolled off, the first visible index is above 0 and the bar
        // stays fully opaque.
        1.0f
    } else {
        // Worked example: with coverHeight.value at 300, an offset of 150 gives 0.5, and an offset
        // of 600 gives 2, which is capped to 1.
        min(firstVisibleItemScrollOffset / coverHeight.value, 1.0f)
    }
    // The lambda passed here scrolls the list back to item 0 with animation, in the scope
    // remembered above.
    TopAppBarView(
        userViewModel,
        numUnreadNotificationsViewModel,
        topBarAlpha,
        { coroutineScope.launch { lazyListState.animateScrollToItem(0) } },
        onPush,
        onPresent
    )
    // Pinned to the top centre on a transparent background, so only the spinner in system gray
    // shows.
    PullRefreshIndicator(
        isRefreshing,
        pullRefreshState,
        Modifier.align(Alignment.TopCenter),
        backgroundColor = Color.Transparent,
        contentColor = colorResource(R.color.system_gray)
    )
}

/**
 * The order of the items here is the order on screen. The cover must stay item 0, because
 * topBarAlpha and both scroll-to-top paths rely on index 0 being the cover.
 */
private fun LazyListScope.profileSections(
    onlineActivityViewModel: OnlineActivityViewModel,
    userViewModel: UserViewModel,
    coverHeight: Dp,
    onPush: (Fragment) -> Unit,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    advertisementViewModel: AdvertisementViewModel,
    sectionModifier: Modifier,
    onPresent: (Fragment) -> Unit,
    snackbarState: MutableState<SnackbarData?>,
    activitiesViewModel: ActivitiesViewModel
) {
    item {
        CoverView(userViewModel, Modifier.fillMaxWidth(), coverHeight, onPush)
    }
    item {
        // Remembered inside the item, so the same lambda and the snackbarState it captured are
        // kept across recompositions of this item.
        val onShowSnackbar = remember { { data: SnackbarData -> showSnackbar(snackbarState, data) } }
        UserView(
            userViewModel,
            freeOnboardingTaskViewModel,
            advertisementViewModel,
            sectionModifier,
            onPush,
            onPresent,
            onShowSnackbar
        )
    }
    item {
        ReferenceRoutesSection(sectionModifier, onPush)
    }
    item {
        GearManagementSection(userViewModel, sectionModifier, onPush)
    }
    item {
        DashboardSection(activitiesViewModel, sectionModifier, onPush)
    }
    item {
        ActivitiesSection(activitiesViewModel, userViewModel, sectionModifier, onPush)
    }
    // The activities list is checked each time this content is built, and the section is left out
    // entirely when that list is empty.
    if (onlineActivityViewModel.activities.isNotEmpty()) {
        item {
            OnlineActivitiesSection(onlineActivityViewModel, sectionModifier, onPush)
        }
    }
    item {
        CompletedTrailsSection(userViewModel, sectionModifier, onPush)
    }
}

/**
 * The copy replaces onAction and onDismiss, so any callbacks the caller set on data are dropped
 * and never run.
 */
private fun showSnackbar(snackbarState: MutableState<SnackbarData?>, data: SnackbarData) {
    // Both the action and the dismissal clear the snackbar
    profileViewSnackbar(
        snackbarState,
        data.copy(
            onAction = { dismissSnackbar(snackbarState) },
            onDismiss = { dismissSnackbar(snackbarState) }
        )
    )
}

private fun profileViewSnackbar(snackbarState: MutableState<SnackbarData?>, value: SnackbarData?) {
    // Set current snackbar data
    snackbarState.value = value
}

/**
 * Both callbacks set in showSnackbar end here, and storing null is what removes the snackbar.
 */
private fun dismissSnackbar(snackbarState: MutableState<SnackbarData?>) {
    // Reset current snackbar data
    profileViewSnackbar(snackbarState, null)
}
