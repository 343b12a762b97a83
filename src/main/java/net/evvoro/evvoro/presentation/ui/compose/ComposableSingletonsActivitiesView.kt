/*
 * Provides three action labels, each a Text composable showing one localized string: search in
 * explore, from route planner, and from files.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import net.evvoro.evvoro.R

@Composable
internal fun RowScope.renderSearchInExploreAction() {
    Text(
        text = stringResource(R.string.alert_view_action_search_in_explore)
    )
}

@Composable
internal fun RowScope.renderFromRoutePlannerAction() {
    Text(
        text = stringResource(R.string.alert_view_action_from_route_planner)
    )
}

@Composable
internal fun RowScope.renderFromFilesAction() {
    Text(
        text = stringResource(R.string.alert_view_action_from_files)
    )
}
