/*
 * Shows a pull-to-refresh list of users for one follow type, backed by a FollowViewModel and by a
 * PreferenceViewModel that holds the stored number of followings. Both view models subscribe when
 * the view enters composition and unsubscribe when it leaves. When the list has rows, each row is
 * drawn and the next page is requested near the end. When it is empty, exactly one empty state is
 * chosen in a fixed priority order, and the FOLLOWING type also adds a recommendation section.
 * Every link opens in a web view fragment handed to pushFragment.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.net.Uri
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.lang.ref.WeakReference
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.GuestEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NotActivatedEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.explore.FollowingsRecommendationSection
import net.evvoro.evvoro.presentation.ui.compose.explore.UserDataView
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FollowsView(followType: FollowType, modifier: Modifier, pushFragment: (Fragment) -> Unit) {
    val context = LocalContext.current
    // Built once and kept across recompositions. remember has no keys here, so the view model
    // stays tied to the first followType and context it saw.
    val followViewModel = remember { FollowViewModel(followType, WeakReference(context)) }
    // Starts from the stored following count. Its data is read only to pick the FOLLOWING empty
    // state further down.
    val numFollowingsViewModel = remember {
        PreferenceViewModel(
            PreferenceKey.NUM_FOLLOWINGS,
            PreferencesHelper.getNumFollowings()
        )
    }
    // Keyed on the lifecycle owner, so subscriptions restart if the owner changes. onDispose
    // undoes both subscriptions, so neither view model keeps listening after this view is removed.
    DisposableEffect(LocalLifecycleOwner.current) {
        followViewModel.subscribe()
        numFollowingsViewModel.subscribe()
        onDispose {
            followViewModel.unsubscribe()
            numFollowingsViewModel.unsubscribe()
        }
    }
    // Shared link handler: it turns the Uri into a string and pushes a ProgressWebViewFragment. It
    // is passed to the empty states, the rows and the recommendations alike.
    val show: (Uri, WebViewOptions) -> Unit = { uri, options ->
        pushFragment(
            ProgressWebViewFragment.newInstance(
                uri.toString(),
                options
            )
        )
    }

    // Read on each composition, so the same value drives both the gesture state and the indicator
    // drawn at the end of the Box.
    val refreshing = followViewModel.isRefreshing
    // Pulling past the threshold calls refetchData; the spinner then follows isRefreshing, not the
    // gesture.
    val pullRefreshState =
        rememberPullRefreshState(refreshing, { followViewModel.refetchData() })
    // The pull gesture is attached to the whole Box. The indicator is declared after the list, so
    // it draws on top of it.
    Box(Modifier.pullRefresh(pullRefreshState, true)) {
        // Card-like modifier shared by the empty state views
        val emptyStateModifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.size_empty_state_view))
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            .background(
                colorResource(R.color.secondary_system_grouped_background),
                RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
            )
        // An empty list uses the grouped background so the rounded empty-state cards stand out; a
        // filled list uses the plain background.
        CenterLazyColumn(
            modifier.background(
                colorResource(
                    if (followViewModel.userData.isEmpty()) R.color.system_grouped_background
                    else R.color.bg_system
                )
            ),
            contentPadding = PaddingValues(
                dimensionResource(R.dimen.spacing_x_large)
            ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_medium)
            )
        ) {
            // Only the first matching case is shown: guest, not activated, loading, no network,
            // error, then plain empty. For example, a signed-in activated user whose first load is
            // still running sees the spinner even while offline, because loading is checked before
            // reachability.
            if (followViewModel.userData.isEmpty()) {
                if (!User.isUserAuthenticated) {
                    item {
                        GuestEmptyStateView(
                            stringResource(followType.errorTitleStringID),
                            stringResource(followType.emptyStateMessageForGuestStringID),
                            emptyStateModifier
                        )
                    }
                } else if (!User.isActivatedUser) {
                    item {
                        NotActivatedEmptyStateView(
                            stringResource(followType.errorTitleStringID),
                            emptyStateModifier,
                            show
                        )
                    }
                } else if (followViewModel.progressScenario == ProgressScenario.LOADING) {
                    item {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = colorResource(R.color.system_gray))
                        }
                    }
                } else if (!NetworkManager.isNetworkReachable()) {
                    item {
                        NoInternetConnectionEmptyStateView(emptyStateModifier)
                    }
                } else if (followViewModel.error != null) {
                    // The error's toString is the message. The empty-string fallback applies only
                    // if error reads null at this point.
                    item {
                        EmptyStateView(
                            emptyStateModifier,
                            context.getDrawable(R.drawable.ic_empty_state_error),
                            stringResource(followType.errorTitleStringID),
                            followViewModel.error?.toString() ?: ""
                        )
                    }
                } else {
                    item {
                        // Covers a stored count above zero with no rows yet. For example, a count
                        // of 3 and an empty list shows a reload prompt whose button calls
                        // refetchData instead of the generic empty message.
                        if (followType == FollowType.FOLLOWING && numFollowingsViewModel.data > 0) {
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_feeds_for_followings),
                                stringResource(R.string.feeds_view_empty_state_view_title_you_have_had_followings_now),
                                stringResource(R.string.follows_view_empty_state_view_message_refresh_to_see_your_followings),
                                stringResource(R.string.general_reload),
                                View.OnClickListener { followViewModel.refetchData() }
                            )
                        } else {
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(followType.emptyStateDrawableID),
                                stringResource(followType.emptyStateTitleStringID),
                                stringResource(followType.emptyStateMessageStringID)
                            )
                        }
                    }
                    // Only the FOLLOWING type gets recommendations, placed as a second item under
                    // the empty state.
                    if (followType == FollowType.FOLLOWING) item {
                        // Remembered inside the item, so it lives only while this item is composed
                        // and is rebuilt if the item leaves and returns. The limit of 20 is passed
                        // through to the view model.
                        val recommendationFollowViewModel = remember {
                            FollowViewModel(
                                FollowType.RECOMMENDATION,
                                WeakReference(context),
                                limit = 20
                            )
                        }
                        // Gives the recommendation view model its own subscribe and unsubscribe
                        // pair, tied to this item rather than to the outer view.
                        DisposableEffect(LocalLifecycleOwner.current) {
                            recommendationFollowViewModel.subscribe()
                            onDispose {
                                recommendationFollowViewModel.unsubscribe()
                            }
                        }
                        FollowingsRecommendationSection(
                            recommendationFollowViewModel,
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                            show
                        )
                    }
                }
            } else {
                // Fetch the next page when this many items from the end
                val buffer = 3
                // The third argument is true only for the FOLLOWING type.
                itemsIndexed(followViewModel.userData) { index, userDataViewModel ->
                    UserDataView(
                        userDataViewModel,
                        UserDataViewLayout.HORIZONTAL,
                        followType == FollowType.FOLLOWING,
                        show
                    )

                    // Paging trigger. With 10 rows, lastIndex is 9, so composing rows 6 through 9
                    // calls fetchData. It runs on every composition of those rows, not once per
                    // page.
                    if (index >= followViewModel.userData.lastIndex - buffer) {
                        followViewModel.fetchData()
                    }
                }
                // Footer spinner shown below the rows while a further page loads. On an empty list
                // the loading state is handled by the branch above instead.
                if (followViewModel.progressScenario == ProgressScenario.LOADING) item {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = colorResource(R.color.system_gray))
                    }
                }
            }
        }
        // Uses the same refreshing value as the gesture state. It is aligned to the top of the Box
        // over the list.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.system_gray)
        )
    }
}
