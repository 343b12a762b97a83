/*
 * The list of one kind of activities (activitiesViewType): the hikes from the local database
 * whose name contains searchText, kept by ActivitiesViewModel and each drawn by ActivityItemView.
 * A dropdown filters the list by activity type when it holds more than one. A tap opens the
 * activity through onNavigate; hideBottomSheet closes the sheet hosting the list once a
 * reference route is chosen. Above the rows: the progress of the model's fetch of the activities
 * on the cloud, a Pro banner for a free user near the limit of downloaded routes, and the model's
 * last error ("Unable to download", whose tap opens it). A pull fetches again. An empty list
 * offers an import button whose sheet goes to Explore, to the route planner or to the file picker.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.material.ButtonDefaults
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.NoInternetConnectionAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerView
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel
import org.greenrobot.eventbus.EventBus

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActivitiesView(
    activitiesViewType: ActivitiesViewType,
    searchText: String,
    modifier: Modifier = Modifier,
    onNavigate: ((Fragment) -> Unit)?,
    hideBottomSheet: (() -> Unit)?
) {
    val model = remember {
        ActivitiesViewModel(activitiesViewType.import, activitiesViewType.linkedGearList, searchText)
    }
    val proViewModel = remember { ProViewModel() }
    // update restarts the repository collection with the current type and search text.
    LaunchedEffect(activitiesViewType, searchText) {
        model.update(activitiesViewType.import, activitiesViewType.linkedGearList, searchText)
    }
    DisposableEffect(model) {
        proViewModel.subscribe()
        onDispose {
            model.unsubscribe()
            proViewModel.unsubscribe()
        }
    }

    // Null shows every type.
    var activityType by remember { mutableStateOf<ActivityType?>(null) }
    var errorAlert by remember { mutableStateOf<Error?>(null) }
    val activities = model.activities
    val context = LocalContext.current
    // A pull fetches the activities on the cloud again; lists of imported routes fetch none, so
    // they take no pull.
    val refreshState = rememberPullRefreshState(model.isRefreshing, { model.refetchData() })
    Box(modifier.pullRefresh(refreshState, !activitiesViewType.import)) {
        val spacing = dimensionResource(R.dimen.spacing_large)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // The fetch of the activities on the cloud ends at 1.0, or at 0.0 when it fails.
            if (model.fetchProgress > 0.0 && model.fetchProgress < 1.0) {
                item {
                    LinearProgressIndicator(
                        progress = model.fetchProgress.toFloat(),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.brand_red_primary),
                        backgroundColor = colorResource(R.color.system_gray),
                    )
                }
            }
            // A free user nearing the limit of downloaded routes is offered Pro.
            if (activitiesViewType == ActivitiesViewType.DownloadedRoutes && !proViewModel.isPro
                && activities.size >= Limit.NUM_IMPORTED_ACTIVITIES.limitForWarning) {
                item {
                    BannerView(Banner.ActivitiesView(activities.size))
                }
            }
            // As the profile's activities show it (ProfileViewKt): a tap opens the error.
            model.error?.let { error ->
                item {
                    Text(
                        stringResource(R.string.general_unable_to_download),
                        modifier = Modifier.fillMaxWidth().clickable { errorAlert = error }.hint(Hint.DANGER),
                        color = colorResource(Hint.DANGER.textColorID),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                    )
                }
            }
            if (activities.isEmpty()) {
                item {
                    if (model.progressScenario == ProgressScenario.LOADING && !model.isRefreshing) {
                        ProgressView(Modifier.fillParentMaxSize(), showLoadingSkeleton = true)
                    } else if (searchText.isNotBlank()) {
                        EmptyStateView(
                            modifier = Modifier.fillParentMaxSize(),
                            message = stringResource(R.string.hikes_view_empty_state_view_message_no_matched_results)
                        )
                    } else {
                        EmptyStateView(
                            modifier = Modifier.fillParentMaxSize(),
                            title = stringResource(R.string.hikes_view_empty_state_view_title_no_activities),
                            cta = stringResource(R.string.general_import)
                        ) { context.getActivity()?.showBottomSheet { hideBottomSheet, _ -> ImportSourcesView(context, hideBottomSheet) } }
                    }
                }
            } else {
                val activityTypes = model.availableActivityTypes
                if (activityTypes.size > 1) {
                    item {
                        ActivityTypeDropdownMenu(activityType, activityTypes) { activityType = it }
                    }
                }
                items(activities.filter { activityType == null || it.activityTypeEnum == activityType }, key = { it.id }) { activity ->
                    ActivityItemView(
                        activity,
                        model.uploadResults[activity.id],
                        activitiesViewType,
                        Modifier.fillMaxWidth(),
                        onNavigate,
                        hideBottomSheet
                    )
                }
            }
        }
        PullRefreshIndicator(
            model.isRefreshing,
            refreshState,
            Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.system_gray)
        )
    }
    errorAlert?.let {
        if (NetworkManager.isNetworkReachable()) {
            ErrorAlertDialog(stringResource(R.string.alert_view_title_unable_to_download_your_activity), it, true) { errorAlert = null }
        } else {
            NoInternetConnectionAlertDialog(context) { errorAlert = null }
        }
    }
}

/** The sources of a route to import, as the downloaded routes' import menu lists them; each closes the sheet first. */
@Composable
private fun ImportSourcesView(context: Context, hideBottomSheet: () -> Unit) {
    Column {
        TextButton({
            hideBottomSheet()
            EventBus.getDefault().post(MessageEvent.MessageSwitchTab(R.id.menu_item_explore))
        }, Modifier.fillMaxWidth(), colors = ButtonDefaults.textButtonDefaultColors()) { renderSearchInExploreAction() }
        TextButton({
            hideBottomSheet()
            EventBus.getDefault().post(MessageEvent.MessageSwitchTab(R.id.menu_item_route_planner))
        }, Modifier.fillMaxWidth(), colors = ButtonDefaults.textButtonDefaultColors()) { renderFromRoutePlannerAction() }
        TextButton({
            hideBottomSheet()
            (context.getActivity() as? MainActivity)?.mainFragment?.launchImportDocumentPicker()
        }, Modifier.fillMaxWidth(), colors = ButtonDefaults.textButtonDefaultColors()) { renderFromFilesAction() }
    }
}
