/*
 * Lets the user pick a planned route or a saved trail as the projected route, using a two-button
 * toggle that switches between two lists with the same layout. Both view models are created once
 * and stay subscribed while the view is composed. Each list reads its model's items, loading state
 * and error, and asks the model for more data as rows near the end are composed. Tapping a row
 * toggles a local selection and posts a change event on the default EventBus carrying the route,
 * the trail or neither. Pulling down asks the model to refetch.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.util.UUID
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ProjectedRouteSegment
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.RowToggleButtonGroup
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.GroupSectionColumn
import net.evvoro.evvoro.presentation.util.extensions.appendingLocation
import net.evvoro.evvoro.presentation.util.extensions.appendingNearby
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Projected Route view.
 * @param receivedTrailID the selected saved trail's ID (if any).
 * @param receivedPlannedTrailID the selected planned route's ID (if any).
 * @param modifier a modifier to adjust the layout or drawing.
 * @param pushFragment a function to push a fragment.
 */
@Composable
fun ProjectedRouteView(receivedTrailID: UUID?, receivedPlannedTrailID: UUID?, modifier: Modifier = Modifier, pushFragment: (Fragment) -> Unit) {
	// The chosen segment starts on planned routes whenever this composable enters composition;
	// remember keeps it across recompositions only.
	val segmentIndex = remember { mutableStateOf(ProjectedRouteSegment.PLANNED_ROUTES) }

	Column(modifier = modifier) {
		// Buttons follow the enum's declaration order, so button index i maps to entries[i] and
		// back through indexOf; reordering the enum reorders the buttons.
		val entries = ProjectedRouteSegment.entries
		RowToggleButtonGroup(
			modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large)),
			kind = entries.size,
			index = entries.indexOf(segmentIndex.value),
			contents = entries.map { stringResource(id = it.stringId) }.toTypedArray()
		) {
			// The callback gets the tapped button's index, which is turned back into a segment
			// here.
			segmentIndex.value = entries[it]
		}

		val context = LocalContext.current
		// remember builds each view model once in this Column's scope, so switching segments
		// reuses the same instances and their loaded lists instead of rebuilding them.
		val model: RouteViewModel = remember { RouteViewModel(null) }
		// The trails model starts from a Saved source with an empty list and keeps the
		// composition's Context.
		val trailsModel: TrailsViewModel = remember { TrailsViewModel(TrailSource.Saved(emptyList()), context) }

		// Keep both view models subscribed while this view is shown.
		DisposableEffect(LocalLifecycleOwner.current) {
			model.subscribe()
			trailsModel.subscribe()
			onDispose {
				model.unsubscribe()
				trailsModel.unsubscribe()
			}
		}

		// Only the selected segment's list is composed, and weight(1f) gives it all the height
		// left below the toggle group.
		when (segmentIndex.value) {
			ProjectedRouteSegment.PLANNED_ROUTES -> {
				// The received IDs only seed each list's initial check mark; the lists do not
				// report a selection back here.
				PlannedRoutesView(
					modifier = Modifier.weight(1f),
					model = model,
					uuid = receivedPlannedTrailID,
					pushFragment = pushFragment
				)
			}
			ProjectedRouteSegment.SAVED_TRAILS -> {
				TrailsView(
					modifier = Modifier.weight(1f),
					model = trailsModel,
					uuid = receivedTrailID,
					pushFragment = pushFragment
				)
			}
		}
	}
}

/**
 * List of saved trails.
 * @param modifier a modifier to adjust the layout or drawing.
 * @param model the [TrailsViewModel] managing data for trails.
 * @param uuid the [UUID] of the selected trail (if any).
 * @param pushFragment a function to push a fragment.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TrailsView(modifier: Modifier = Modifier, model: TrailsViewModel, uuid: UUID?, pushFragment: (Fragment) -> Unit) {
	// Seeded from uuid only on first composition, so later uuid values are ignored; switching
	// segments away and back disposes this state and seeds it again from uuid.
	val trailID: MutableState<UUID?> = remember { mutableStateOf(uuid) }
	// The same refreshing value drives both the pull gesture state and the indicator drawn over
	// the list.
	val refreshing = model.isRefreshing
	val context = LocalContext.current
	// A pull refetches trails with the current location, which is why the Context is captured
	// above.
	val pullRefreshState = rememberPullRefreshState(
		refreshing = refreshing,
		onRefresh = {
			model.refetchDataWithCurrentLocation(context)
		}
	)
	Box(
		modifier = Modifier.pullRefresh(pullRefreshState)
	) {
		LazyColumn(
			modifier = modifier,
			contentPadding = PaddingValues(
				horizontal = dimensionResource(id = R.dimen.spacing_x_large),
				vertical = dimensionResource(id = R.dimen.spacing_4x_large)
			),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// The header item with the map button is always first, whether or not the list is
			// empty.
			item {
				GroupSectionColumn(
					Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_4x_large)),
					{
						TextButton(
							colors = ButtonDefaults.textButtonDefaultColors(),
							onClick = {
								val url = ExploreType.TRAILS.uri.appendingNearby().toString()
								pushFragment(ProgressWebViewFragment.newInstance(url))
							}
						) {
							Text(text = stringResource(id = R.string.explore_open_map_button_title))
						}
					}
				) {
					Text(text = stringResource(id = R.string.safety_watch_items_tab_empty_subtitle))
				}
			}
			// An empty list shows one full-size item, chosen in priority order: spinner while
			// loading, then offline view, then error, then the plain empty message. For example,
			// being offline with a stored error shows the offline view.
			if (model.trails.isEmpty()) {
				item {
					when {
						model.progressScenario == ProgressScenario.LOADING -> ProgressView()
						!NetworkManager.isNetworkReachable() -> NoInternetConnectionEmptyStateView(Modifier.fillParentMaxSize())
						// The title comes from the current trail source's error string and the
						// message from the error's toString, or blank if the error was cleared
						// meanwhile.
						model.error != null -> EmptyStateView(
							Modifier.fillParentMaxSize(),
							context.getDrawable(R.drawable.ic_exclamation_triangle),
							stringResource(id = model.trailSource.errorStringID),
							model.error?.toString() ?: ""
						)
						else -> EmptyStateView(
							Modifier.fillParentMaxSize(),
							title = stringResource(id = R.string.trails_view_empty_state_view_title_no_saved_trails),
							message = stringResource(id = R.string.trails_view_empty_state_view_message_your_saved_trails_will_be_shown_here)
						)
					}
				}
			} else {
				// Fetch the next page once the list is this close to its end.
				val buffer = 3
				// Tapping the selected row clears the selection, and tapping any other row moves
				// it there, so at most one row is checked.
				itemsIndexed(model.trails) { index, trail ->
					TextButton(
						onClick = {
							if (trailID.value == trail.id) {
								trailID.value = null
								// An event with both arguments null tells listeners there is no
								// projected route.
								EventBus.getDefault().post(MessageEvent.MessageSafetyWatchProjectedRouteDidChange(null, null))
							} else {
								trailID.value = trail.id
								// A trail goes in the second argument and the first stays null,
								// the reverse of the planned-route list.
								EventBus.getDefault().post(MessageEvent.MessageSafetyWatchProjectedRouteDidChange(null, trail))
							}
						},
						colors = ButtonDefaults.textButtonDefaultColors()
					) {
						CenterRow {
							Text(
								text = trail.name,
								modifier = Modifier.weight(1f),
								overflow = TextOverflow.Ellipsis,
								maxLines = 1
							)
							// The check mark is drawn only on the row whose id matches the
							// selection.
							if (trailID.value == trail.id) {
								Icon(
									painter = painterResource(id = R.drawable.ic_check),
									contentDescription = null,
									tint = colorResource(id = R.color.brand_red_primary)
								)
							}
						}
					}
					// Dividers go between rows only, none after the last one.
					if (index < model.trails.lastIndex) {
						Divider(color = colorResource(id = R.color.separator))
					}
					// With 10 trails, lastIndex is 9 and buffer is 3, so composing any of rows 6
					// to 9 calls fetchData. Each of those rows calls it on every composition, so
					// one page can trigger several calls.
					if (index >= model.trails.lastIndex - buffer) {
						model.fetchData()
					}
				}
				// The footer spinner shows while more rows load, but not during a pull refresh,
				// when the top indicator already shows progress.
				if (model.progressScenario == ProgressScenario.LOADING && !model.isRefreshing) {
					item {
						ProgressView()
					}
				}
			}
		}

		// Drawn after the list inside the Box, so it overlays the list at the top center.
		PullRefreshIndicator(
			refreshing = refreshing,
			state = pullRefreshState,
			modifier = Modifier.align(Alignment.TopCenter),
			contentColor = colorResource(id = R.color.system_gray)
		)
	}
}

/**
 * List of planned routes.
 * @param modifier a modifier to adjust the layout or drawing.
 * @param model the [RouteViewModel] managing data for routes.
 * @param uuid the [UUID] of the selected route (if any).
 * @param pushFragment a function to push a fragment.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PlannedRoutesView(modifier: Modifier = Modifier, model: RouteViewModel, uuid: UUID?, pushFragment: (Fragment) -> Unit) {
	// The selection is seeded from uuid in the same way as the trails list.
	val routeID: MutableState<UUID?> = remember { mutableStateOf(uuid) }
	val refreshing = model.isRefreshing
	// A pull here refetches routes without any location or Context.
	val pullRefreshState = rememberPullRefreshState(
		refreshing = refreshing,
		onRefresh = {
			model.refetchData()
		}
	)
	Box(
		modifier = Modifier.pullRefresh(pullRefreshState)
	) {
		LazyColumn(
			modifier = modifier,
			contentPadding = PaddingValues(
				horizontal = dimensionResource(id = R.dimen.spacing_x_large),
				vertical = dimensionResource(id = R.dimen.spacing_4x_large)
			),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			item {
				GroupSectionColumn(
					Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_4x_large)),
					{
						// The map link gets the location appended by appendingLocation, while the
						// trails header uses appendingNearby.
						TextButton(
							colors = ButtonDefaults.textButtonDefaultColors(),
							onClick = {
								val url = Uri.parse("https://trailguide.example").buildUpon().appendPath("maps").build()
									.appendingLocation().toString()
								pushFragment(ProgressWebViewFragment.newInstance(url))
							}
						) {
							Text(text = stringResource(id = R.string.explore_open_map_button_title))
						}
					}
				) {
					Text(text = stringResource(id = R.string.rso_planned_trips_empty_subtitle))
				}
			}
			if (model.routes.isEmpty()) {
				item {
					when {
						model.progressScenario == ProgressScenario.LOADING -> ProgressView()
						!NetworkManager.isNetworkReachable() -> NoInternetConnectionEmptyStateView(Modifier.fillParentMaxSize())
						// Unlike the trails list, the error title is a fixed string and does not
						// depend on a source.
						model.error != null -> EmptyStateView(
							Modifier.fillParentMaxSize(),
							LocalContext.current.getDrawable(R.drawable.ic_exclamation_triangle),
							stringResource(id = R.string.planned_routes_view_empty_state_view_title_unable_to_show_saved_routes),
							model.error?.toString() ?: ""
						)
						else -> EmptyStateView(
							Modifier.fillParentMaxSize(),
							title = stringResource(id = R.string.planned_routes_view_empty_state_view_title_no_saved_routes),
							message = stringResource(id = R.string.planned_routes_view_empty_state_view_message_all_your_saved_routes_in_route_planner_will_be_listed_here)
						)
					}
				}
			} else {
				// Fetch the next page once the list is this close to its end.
				val buffer = 3
				itemsIndexed(model.routes) { index, route ->
					TextButton(
						onClick = {
							if (routeID.value == route.id) {
								routeID.value = null
								EventBus.getDefault().post(MessageEvent.MessageSafetyWatchProjectedRouteDidChange(null, null))
							} else {
								routeID.value = route.id
								// A route goes in the first argument with no trail, so listeners
								// can tell which kind was picked.
								EventBus.getDefault().post(MessageEvent.MessageSafetyWatchProjectedRouteDidChange(route, null))
							}
						},
						colors = ButtonDefaults.textButtonDefaultColors()
					) {
						CenterRow {
							Text(
								text = route.name,
								modifier = Modifier.weight(1f),
								overflow = TextOverflow.Ellipsis,
								maxLines = 1
							)
							if (routeID.value == route.id) {
								Icon(
									painter = painterResource(id = R.drawable.ic_check),
									contentDescription = null,
									tint = colorResource(id = R.color.brand_red_primary)
								)
							}
						}
					}
					if (index < model.routes.lastIndex) {
						Divider(color = colorResource(id = R.color.separator))
					}
					if (index >= model.routes.lastIndex - buffer) {
						// Same paging rule as the trails list: the last four rows (buffer 3 plus
						// the last index) each call fetchData when composed.
						model.fetchData()
					}
				}
				// Shown only while loading more routes and not during a pull refresh.
				if (model.progressScenario == ProgressScenario.LOADING && !model.isRefreshing) {
					item {
						ProgressView()
					}
				}
			}
		}

		// Overlays the list at the top center, as in the trails list.
		PullRefreshIndicator(
			refreshing = refreshing,
			state = pullRefreshState,
			modifier = Modifier.align(Alignment.TopCenter),
			contentColor = colorResource(id = R.color.system_gray)
		)
	}
}
