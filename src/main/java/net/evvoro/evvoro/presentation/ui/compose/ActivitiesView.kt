/*
 * The list of one kind of activities (activitiesViewType): the hikes from the local database
 * whose name contains searchText, kept by ActivitiesViewModel and each drawn by ActivityItemView.
 * A dropdown filters the list by activity type when it holds more than one. A tap opens the
 * activity through onNavigate; hideBottomSheet closes the sheet hosting the list once a
 * reference route is chosen.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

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
    // update restarts the repository collection with the current type and search text.
    LaunchedEffect(activitiesViewType, searchText) {
        model.update(activitiesViewType.import, activitiesViewType.linkedGearList, searchText)
    }
    DisposableEffect(model) {
        onDispose { model.unsubscribe() }
    }

    // Null shows every type.
    var activityType by remember { mutableStateOf<ActivityType?>(null) }
    val activities = model.activities
    if (activities.isEmpty()) {
        if (model.progressScenario == ProgressScenario.LOADING) {
            ProgressView(modifier, showLoadingSkeleton = true)
        } else {
            EmptyStateView(
                modifier = modifier,
                title = if (searchText.isBlank()) stringResource(R.string.hikes_view_empty_state_view_title_no_activities) else "",
                message = if (searchText.isBlank()) "" else stringResource(R.string.hikes_view_empty_state_view_message_no_matched_results)
            )
        }
    } else {
        val spacing = dimensionResource(R.dimen.spacing_large)
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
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
}
