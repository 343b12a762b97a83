/*
 * Renders a list of recommended users to follow. Each user appears as a row with a follow-all
 * action; when there are no users, an empty state is chosen from sign-in, activation, loading,
 * network and error conditions. The outer composable logs a screen view once. It starts fetching
 * through FollowViewModel and subscribes to both the view model and an event bus, so a login or
 * logout triggers a refetch. Both subscriptions are released on dispose. The inner section reads
 * view-model state on every recomposition and passes page requests up through the show callback,
 * which the outer view turns into a pushed ProgressWebViewFragment.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.GuestEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NotActivatedEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.textButtonPrimaryColors
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

/**
 * Hosts the section in a lazy column and owns the data lifecycle. Whenever the section asks to
 * show a page, pushFragment receives a ProgressWebViewFragment built from the Uri string and its
 * WebViewOptions.
 */
@Composable
fun FollowingRecommendationListView(
    followViewModel: FollowViewModel,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit
) {
    // Keyed on Unit, so the screen-view event fires once per entry into composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            event = AnalyticsEvent.SCREEN_VIEW,
            parameters = mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "FollowingRecommendationListView")
        )
    }

    // remember keeps one EventBusViewModel across recompositions, so the subscribe inside the
    // effect below and the unsubscribe in onDispose act on the same instance.
    val eventBusViewModel = remember { EventBusViewModel() }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, onDispose first unsubscribes both view
    // models, then the effect runs again and resubscribes. fetchData is skipped whenever isEnd()
    // is true, so re-running the effect does not fetch again in that state.
    DisposableEffect(lifecycleOwner) {
        if (!followViewModel.isEnd()) {
            followViewModel.fetchData()
        }
        followViewModel.subscribe()
        // Reload the recommendations whenever the signed-in user changes
        eventBusViewModel.subscribe {
            if (it is MessageEvent.MessageLogin || it is MessageEvent.MessageLogout) {
                // Login and logout change what the user may see, so the list is fetched again. Any
                // other event type is ignored.
                followViewModel.refetchData()
            }
        }
        onDispose {
            followViewModel.unsubscribe()
            eventBusViewModel.unsubscribe()
        }
    }

    // Both modifiers are built once per composition. The background is chained onto the caller's
    // modifier, so the grouped background fills whatever size and padding the caller set.
    val modifierFillMaxWidthWidthPaddingXLarge =
        Modifier.fillMaxWidth(1f).padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
    val modifierBackgroundGroupedBackground = modifier.background(color = colorResource(R.color.system_grouped_background))

    CenterLazyColumn(
        modifier = modifierBackgroundGroupedBackground,
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // The lazy column has a single item, so every recommended user row is composed at once
        // inside the section's Column rather than lazily.
        item {
            FollowingsRecommendationSection(
                followViewModel = followViewModel,
                modifier = modifierFillMaxWidthWidthPaddingXLarge,
                show = { uri, options ->
                    pushFragment(
                        ProgressWebViewFragment.newInstance(
                            uri.toString(),
                            options
                        )
                    )
                }
            )
        }
    }
}

/**
 * Chooses between an empty state and the recommendation list, based solely on whether
 * getUserData() is empty. It calls show with a Uri and options when a child view needs to open a
 * page.
 */
@Composable
fun FollowingsRecommendationSection(
    followViewModel: FollowViewModel,
    modifier: Modifier,
    show: (Uri, WebViewOptions) -> Unit
) {
    val context = LocalContext.current

    CenterColumn(
        modifier,
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        // With no users, the checks run in a fixed order and the first match wins. A signed-out
        // user sees the guest view even while offline, and a loading state shows a spinner before
        // the network check is reached. Reordering these branches changes what users see.
        if (followViewModel.userData.isEmpty()) {
            val modifierFillMaxWidthHeightInSizeEmptyStateView =
                Modifier.fillMaxWidth(1f).heightIn(min = dimensionResource(R.dimen.size_empty_state_view))
            // Every empty-state view except ProgressView receives this full-width, minimum-height
            // rounded card. The spinner is composed without it, so it takes only its own size.
            val mergedModifier = modifierFillMaxWidthHeightInSizeEmptyStateView
                .background(
                    color = colorResource(R.color.secondary_system_grouped_background),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )

            if (!User.isUserAuthenticated) {
                GuestEmptyStateView(
                    stringResource(R.string.follow_users_view_empty_state_view_title_unable_to_follow_users),
                    stringResource(followViewModel.followType.emptyStateMessageForGuestStringID),
                    mergedModifier
                )
            } else if (!User.isActivatedUser) {
                NotActivatedEmptyStateView(
                    stringResource(R.string.follow_users_view_empty_state_view_title_unable_to_follow_users),
                    mergedModifier,
                    show
                )
            } else if (followViewModel.progressScenario == ProgressScenario.LOADING) {
                ProgressView()
            } else if (!NetworkManager.isNetworkReachable) {
                NoInternetConnectionEmptyStateView(mergedModifier)
            } else if (followViewModel.error != null) {
                // The message is the error's toString(). The fallback to an empty string applies
                // only if getError() returns null on this second call.
                EmptyStateView(
                    mergedModifier,
                    context.getDrawable(R.drawable.ic_empty_state_error),
                    stringResource(
                        R.string.follow_users_view_empty_state_view_title_unable_to_show_followings_recommendation
                    ),
                    followViewModel.error?.toString() ?: ""
                )
            } else {
                // With no users and none of the earlier conditions true, the drawable, title and
                // message all come from the current follow type.
                EmptyStateView(
                    mergedModifier,
                    context.getDrawable(followViewModel.followType.emptyStateDrawableID),
                    stringResource(followViewModel.followType.emptyStateTitleStringID),
                    stringResource(followViewModel.followType.emptyStateMessageStringID)
                )
            }
        } else {
            CenterRow(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
            ) {
                Text(
                    text = stringResource(R.string.follow_users_view_text_for_you),
                    modifier = Modifier.weight(1f),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    fontWeight = FontWeight.SemiBold
                )
                // The follow-all control disappears once isAllFollowing() is true. While the
                // scenario is UPSERTING, a spinner replaces the button, so it cannot be tapped
                // again until that scenario ends.
                if (!followViewModel.isAllFollowing()) {
                    if (followViewModel.progressScenario == ProgressScenario.UPSERTING) {
                        ProgressView()
                    } else {
                        TextButton(
                            onClick = {
                                followViewModel.followAll()
                            },
                            colors = ButtonDefaults.textButtonPrimaryColors()
                        ) {
                            Text(text = stringResource(R.string.follow_all))
                        }
                    }
                }
            }
            // Padding is applied after the background, so the vertical spacing falls inside the
            // rounded card rather than outside it.
            val modifierFillMaxWidthBackground =
                Modifier.fillMaxWidth(1f)
                    .background(
                        color = colorResource(R.color.secondary_system_grouped_background),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                    )
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_x_large)
                    )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = modifierFillMaxWidthBackground

            ) {
                // Rows appear in the order getUserData() returns them, each in the horizontal
                // layout. show is passed down so a row can open a page through the same fragment
                // push.
                followViewModel.userData.forEach { userData ->
                    UserDataView(
                        userData,
                        UserDataViewLayout.HORIZONTAL,
                        false,
                        show
                    )
                }
            }
        }
    }
}
