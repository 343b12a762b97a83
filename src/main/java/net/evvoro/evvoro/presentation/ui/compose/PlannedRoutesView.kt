/*
 * Shows a pull-to-refresh, paged list of planned routes held by a RouteViewModel built from the
 * given gear list and search text, and lets the user open, page through or delete them. The
 * composable reads the model's routes, loading scenario, error and refresh flag on each
 * recomposition; it pushes search changes into the model and calls fetchData, refetchData and
 * delete on it. A tap hands the route to switchToRoutePlanner, while a long press opens a menu
 * that stores the route in local state so a confirmation dialog can run the delete. The model is
 * subscribed while the view is in the composition and unsubscribed when it leaves.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.Route
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.badge.FitnessLevelBadge
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel

/**
 * The opt-ins cover pullRefresh and its state (Material), combinedClickable (Foundation) and
 * pointerInteropFilter (UI), which are all still marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun PlannedRoutesView(
    list: GearList?,
    searchText: String,
    modifier: Modifier,
    switchToRoutePlanner: ((Route?) -> Unit)
) {
    // remember has no keys, so the model is built once for this call site; a later different list
    // is never passed to it, and only searchText is forwarded, by the effect below.
    val model = remember { RouteViewModel(list, searchText) }

    // The effect restarts whenever searchText changes, and each restart copies the current text
    // into the model, which keeps the model's search in step with the caller.
    LaunchedEffect(searchText) {
        snapshotFlow { searchText }.collect { model.searchText = it }
    }

    // Holds the route awaiting delete confirmation; a non-null value is what shows the dialog at
    // the end of this function.
    var routeForDelete by remember { mutableStateOf<Route?>(null) }

    // The indicator's spinning state comes from the model, and a pull calls refetchData, so
    // refresh ends only when the model clears isRefreshing.
    val refreshing = model.isRefreshing
    val state = rememberPullRefreshState(refreshing, { model.refetchData() })

    // The caller's modifier goes to the list, not to this Box, which only hosts the pull gesture
    // and the indicator drawn over the list.
    Box(Modifier.pullRefresh(state, true)) {
        val context = LocalContext.current
        CenterLazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(R.color.system_grouped_background))
                .padding(dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
        ) {
            // When there are no routes, one full-size item is shown, chosen in this order: a
            // spinner while loading or searching, then no internet, then the model's error text,
            // then "no trails" for a non-blank search, and finally an invitation to the route
            // planner.
            if (model.routes.isEmpty()) {
                item {
                    if (model.progressScenario != ProgressScenario.LOADING && !model.isSearching) {
                        if (!NetworkManager.isNetworkReachable()) {
                            NoInternetConnectionEmptyStateView(Modifier.fillParentMaxSize())
                        } else if (model.error != null) {
                            EmptyStateView(
                                Modifier.fillParentMaxSize(),
                                LocalContext.current.getDrawable(R.drawable.ic_exclamation_triangle),
                                stringResource(R.string.planned_routes_view_empty_state_view_title_unable_to_show_saved_routes),
                                model.error?.toString() ?: ""
                            )
                        } else if (model.searchText.isNotBlank()) {
                            // This branch passes no fillParentMaxSize modifier, unlike the other
                            // empty views.
                            EmptyStateView(title = stringResource(R.string.general_no_trails))
                        } else {
                            // The button calls switchToRoutePlanner with null, which opens the
                            // planner without a route.
                            EmptyStateView(
                                title = stringResource(R.string.planned_routes_view_empty_state_view_title_no_saved_routes),
                                message = stringResource(R.string.planned_routes_view_empty_state_view_message_all_your_saved_routes_in_route_planner_will_be_listed_here),
                                modifier = Modifier.fillParentMaxSize(),
                                cta = stringResource(R.string.planned_routes_view_empty_state_view_button_go_to_route_planner),
                                clickListener = { switchToRoutePlanner(null) }
                            )
                        }
                    } else {
                        ProgressView()
                    }
                }
            } else {
                // number of rows before the end of the list at which the next page is requested
                val buffer = 3
                // Items have no key, so the remembered menu state below belongs to a position in
                // the list, not to a particular route.
                itemsIndexed(model.routes) { index, item ->
                    Box {
                        // Each row keeps its own menu flag, plus its last touch point and size,
                        // which are used to place the menu.
                        var expanded by remember { mutableStateOf(false) }

                        var locationCoordinate by remember { mutableStateOf(Offset.Zero) }
                        var locationSize by remember { mutableStateOf(IntSize.Zero) }

                        Column(
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.secondary_system_grouped_background),
                                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                                )
                                .onSizeChanged { locationSize = it }
                                .pointerInteropFilter {
                                    // remember where the row was touched so the menu opens there
                                    locationCoordinate = Offset(it.x, it.y - locationSize.height)
                                    // Returning false leaves the touch unconsumed, so
                                    // combinedClickable still sees the tap or long press after the
                                    // touch point is recorded.
                                    false
                                }
                                .combinedClickable(onLongClick = { expanded = true }) {
                                    // A plain tap opens this route in the planner, while a long
                                    // press only opens the menu.
                                    switchToRoutePlanner(item)
                                }
                                .padding(dimensionResource(R.dimen.spacing_medium))
                        ) {
                            Text(item.name, fontWeight = FontWeight.Bold)
                            CenterRow(
                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                            ) {
                                // Distance and duration are drawn in the secondary text colour and
                                // caption size, each with an icon.
                                Icon(
                                    painterResource(R.drawable.ic_arrows_h),
                                    "distance",
                                    Modifier.size(dimensionResource(R.dimen.size_medium)),
                                    colorResource(R.color.text_body_secondary)
                                )
                                Text(
                                    LocationUtils.formatDistance(item.distance),
                                    color = colorResource(R.color.text_body_secondary),
                                    fontSize = fontDimensionResource(R.dimen.caption12)
                                )
                                Icon(
                                    painterResource(R.drawable.ic_clock),
                                    "duration",
                                    Modifier.size(dimensionResource(R.dimen.size_medium)),
                                    colorResource(R.color.text_body_secondary)
                                )
                                Text(
                                    item.getDuration().formattedString,
                                    color = colorResource(R.color.text_body_secondary),
                                    fontSize = fontDimensionResource(R.dimen.caption12)
                                )
                            }
                            CenterRow(
                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                            ) {
                                CenterRow(
                                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))
                                ) {
                                    // The marker icon has no content description; the number next
                                    // to it is the route's node count.
                                    Icon(painterResource(R.drawable.ic_map_marker), null)
                                    Text(
                                        item.nodes.size.toString(),
                                        fontSize = fontDimensionResource(R.dimen.caption12)
                                    )
                                }
                                // The day count is framed by a rounded border with its own
                                // padding.
                                Text(
                                    "${item.getDays()} ${stringResource(R.string.general_days)}",
                                    fontSize = fontDimensionResource(R.dimen.caption12),
                                    modifier = Modifier
                                        .border(
                                            dimensionResource(R.dimen.border_medium),
                                            colorResource(R.color.text_body),
                                            RoundedCornerShape(dimensionResource(R.dimen.radius_x_small))
                                        )
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.spacing_medium),
                                            vertical = dimensionResource(R.dimen.spacing_x_small)
                                        )
                                )
                                // No badge is drawn for LEVEL_ZERO, so routes without a fitness
                                // level show only the days label.
                                if (item.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
                                    FitnessLevelBadge(item.fitnessLevel)
                                }
                            }
                        }

                        // The menu is anchored to the Box around the row, and by default it would
                        // open below that Box. The offset moves it to the recorded touch point.
                        // For example, a touch at y = 100 px in a 300 px row gives an offset of
                        // -200 px, which lifts the menu from the row's bottom edge to y = 100. The
                        // offset is converted to dp with toDp.
                        DropdownMenu(
                            expanded = expanded,
                            offset = DpOffset(locationCoordinate.x.toDp(), locationCoordinate.y.toDp()),
                            onDismissRequest = { expanded = false }
                        ) {
                            // Choosing delete only records the route and closes the menu; the
                            // actual delete waits for the dialog.
                            DropdownMenuItem(onClick = {
                                routeForDelete = item
                                expanded = false
                            }) {
                                Text(stringResource(R.string.general_delete))
                            }
                        }
                    }

                    // apply api call when is approaching the end of the list!
                    if (index >= model.routes.lastIndex - buffer) {
                        // This runs during composition of each row at or past the threshold. With
                        // 20 routes, lastIndex is 19 and the threshold is 16, so composing rows 16
                        // to 19 calls fetchData, once per such row composed.
                        model.fetchData()
                    }
                }
                // The footer spinner is hidden during a pull refresh, so only the pull indicator
                // shows then.
                if (model.progressScenario == ProgressScenario.LOADING && !refreshing) {
                    item {
                        ProgressView()
                    }
                }
            }
        }

        // Declared after the list, so it draws on top of it at the top centre.
        PullRefreshIndicator(
            refreshing,
            state,
            Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.system_gray)
        )
    }

    // The message comes from resources, and the second argument is passed as an empty string. The
    // confirm action deletes the captured route, and the trailing lambda clears routeForDelete so
    // the dialog leaves the composition.
    routeForDelete?.let { route ->
        val message = stringResource(R.string.alert_view_message_do_you_want_to_delete_it)
        DeleteAlertDialog(message, "", { model.delete(route) }) {
            routeForDelete = null
        }
    }

    // keep the view model subscribed while this view is in the composition
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner triggers unsubscribe followed by subscribe,
    // which keeps the two calls paired.
    DisposableEffect(lifecycleOwner) {
        model.subscribe()
        onDispose { model.unsubscribe() }
    }
}
