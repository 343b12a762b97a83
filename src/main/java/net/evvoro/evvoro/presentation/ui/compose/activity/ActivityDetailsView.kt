/*
 * Builds the activity details screen: a refreshable, scrollable list of sections over a bottom
 * button bar, all fed by the given ActivityViewModel plus clap and user-data view models obtained
 * from Hilt. The two extra view models are subscribed only while the screen is in composition, and
 * a pull-to-refresh reloads all three together. Map actions go two ways: the bar's main action
 * asks MainActivity to show the activity on its map, while its dropdown menu builds a
 * MapboxFragment and hands it to the caller. An error on the activity view model draws an error
 * dialog over everything.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.presentation.enums.MapboxControls
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.trail.CompletedTrailItemView
import net.evvoro.evvoro.presentation.ui.fragment.MapboxFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

/**
 * Navigation is left to the caller through the callbacks, so this view never creates fragments or
 * web screens on its own. It only builds the MapboxFragment instances it passes to
 * showMapFragment.
 */
@Composable
fun ActivityDetailsView(
    activityViewModel: ActivityViewModel,
    modifier: Modifier,
    showMapFragment: (fragment: MapboxFragment) -> Unit,
    deleteTrack: () -> Unit,
    editTrackName: () -> Unit,
    onWebRequested: (url: String, options: WebViewOptions) -> Unit,
    modifyTrackPoints: () -> Unit,
    showFragment: (fragment: Fragment) -> Unit,
) {
    val context = LocalContext.current
    // hiltViewModel() returns an instance scoped to the current navigation entry or owner, so
    // recompositions reuse the same clap and user view models rather than creating new ones.
    val clapViewModel: ActivityClapViewModel = hiltViewModel()
    val userViewModel: UserDataListViewModel = hiltViewModel()
    // Kept with rememberSaveable so the toggled state survives configuration changes. The
    // dashboard's toggleInfo flips it, and the basic information view shows its menu items by it.
    var showBasicInformationMenuItems by rememberSaveable {
        mutableStateOf(false)
    }
    var snackbarData by rememberSaveable {
        mutableStateOf<SnackbarData?>(null)
    }

    // Subscribes both view models when the screen enters composition and unsubscribes when it
    // leaves. Because both are keys, getting a different instance of either disposes the old pair
    // before subscribing again, so subscribe and unsubscribe calls stay paired.
    DisposableEffect(clapViewModel, userViewModel) {
        clapViewModel.subscribe()
        userViewModel.subscribe()
        onDispose {
            clapViewModel.unsubscribe()
            userViewModel.unsubscribe()
        }
    }

    // Goes through MainActivity rather than showMapFragment, so it needs the Context captured
    // above to reach the hosting activity.
    val showActivityOnMap = { showDetailsDialog(context, activityViewModel) }

    // Reloads the activity together with its user data and claps
    val refreshData = {
        activityViewModel.refresh()
        userViewModel.refetchData()
        clapViewModel.refetchData()
    }

    // Opens the activity on the map first and only then hides the tip that triggered it.
    val performTipMenuItemAction = { tippTrigger: TipElement ->
        run {
            showActivityOnMap()
            tippTrigger.setVisible(false)
        }
    }

    val centerLazyColumnContent = @Composable {
        CenterLazyColumn(
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_4x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)))
        {
            // Sections appear in this order: basic info, divider, dashboard, optional track image,
            // metadata, completed trail.
            item() {
                ActivityBasicInformationView(
                    viewModel = activityViewModel,
                    clapViewModel = clapViewModel,
                    onWebRequested = onWebRequested,
                    showMapFragment = showMapFragment,
                    deleteTrack = deleteTrack,
                    editTrackName = editTrackName,
                    modifyTrackPoints = modifyTrackPoints,
                    showBasicInformationMenuItems = showBasicInformationMenuItems)
            }
            item() {
                EvvoroDivider()
            }
            item {
                ActivityDetailsDashboardView(
                    viewModel = activityViewModel,
                    toggleInfo = { showBasicInformationMenuItems = !showBasicInformationMenuItems },
                )
            }
            // The track image item is left out entirely while the activity is the hike currently
            // in progress, so the list then has one item fewer.
            if (!activityViewModel.activity.isCurrentHike) {
                item() {
                    ActivityTrackImageView(viewModel = activityViewModel)
                }
            }
            item {
                ActivityMetadataView(
                    viewModel = activityViewModel,
                    userViewModel = userViewModel,
                    onWebRequested = onWebRequested,
                    showMapFragment = showMapFragment,
                )
            }
            item {
                // isVisible is true exactly when hasNoRecordsAndTracks is false. The item is
                // always added to the list, and CompletedTrailItemView receives the flag.
                val activityHasNoTracksAndRecords = !activityViewModel.hasNoRecordsAndTracks
                CompletedTrailItemView(
                    viewModel = activityViewModel,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                    isVisible = activityHasNoTracksAndRecords,
                    onClick = { trail: Trail ->
                        onWebRequested.invoke(trail.url, WebViewOptions(
                            title = trail.name))
                    },
                )
            }
        }
    }

    // Each entry builds a fresh MapboxFragment from the activity's mapbox data, differing only in
    // the control mode. It then calls hideMenu so the dropdown closes after the fragment is handed
    // off.
    val menuContent: @Composable ColumnScope.(hideMenu: () -> Unit) -> Unit = { hideMenu ->
        DropdownMenuItem(
            onClick = {
                showMapFragment.invoke(
                    MapboxFragment.newInstance(
                        activityViewModel.activity.mapboxData(context),
                        MapboxControls.FLYOVER_3D,
                    ),
                )
                hideMenu()
            },
            content = { DropdownMenuItemContent(activityViewModel) },
        )
        DropdownMenuItem(
            onClick = {
                showMapFragment.invoke(
                    MapboxFragment.newInstance(
                        activityViewModel.activity.mapboxData(context),
                        MapboxControls.MAP_3D,
                    ),
                )
                hideMenu()
            },
            content = { Map3dMenuItemContent() },
        )
    }

    Column(
        modifier = modifier,
    ) {
        // weight(1f) lets the list take all height left after the ButtonBar, which keeps the bar
        // pinned at the bottom. Dismissing the snackbar resets its state to null.
        SnackbarBox(
            modifier = Modifier.weight(1f),
            snackbarData = snackbarData,
            onSnackbarDismissed = { snackbarData = null },
            onRefresh = refreshData,
        ) {
            centerLazyColumnContent.invoke()
        }
        ButtonBar(
            onTipClicked = performTipMenuItemAction,
            menuContent = menuContent,
        ) {
            ButtonBarContent(activityViewModel)
        }
    }

    // Drawn after the Column so the dialog sits over the screen. Dismissing clears error on the
    // view model, and that removes the dialog on the next composition.
    activityViewModel.error?.let {
        ErrorDialog(
            error = it,
            onDismiss = { activityViewModel.error = null },
        )
    }
}

@Composable
private fun DropdownMenuItemContent(
    activityViewModel: ActivityViewModel,
) {
    CenterRow {
        DropdownMenuItemRow(activityViewModel)
    }
}

@Composable
private fun DropdownMenuItemRow(
    activityViewModel: ActivityViewModel,
) {
    Icon(
        painter = painterResource(R.drawable.ic_film),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
        tint = colorResource(R.color.text_body))
    // Imported activities are labelled as a 3D preview and recorded ones as a 3D recap, the same
    // split the button bar label uses.
    Text(
        text = if (activityViewModel.activity.imported)
            stringResource(R.string.activity_details_view_menu_3d_preview)
            else stringResource(R.string.activity_details_view_menu_3d_recap),
        style = EvvoroTypography.bodyMediumTextStyle())
}

@Composable
private fun Map3dMenuItemContent() {
    Text(
        text = stringResource(R.string.activity_details_view_menu_3d_map),
        style = EvvoroTypography.bodyMediumTextStyle())
}

@Composable
private fun ButtonBarContent(
    activityViewModel: ActivityViewModel,
) {
    Text(
        text = if (activityViewModel.activity.imported)
            stringResource(R.string.activity_details_view_button_3d_preview)
            else stringResource(R.string.activity_details_view_button_3d_recap),
        style = EvvoroTypography.bodyMediumTextStyle())
}


/**
 * Does nothing when the context's activity is not a MainActivity, because the safe cast then
 * yields null and the let block is skipped.
 */
private fun showDetailsDialog(context: Context, viewModel: ActivityViewModel) {
    (context.getActivity() as? MainActivity)?.let {
        it.showActivityOnMap(viewModel.activity)
    }
}
