/*
 * The controls drawn over the offline map. At the top: the search bar (a tap opens the search tab,
 * the clear button empties the text) and, under it, the safety watch button (with its status
 * written beside it until the map moves) and the offline search button. At the right: the
 * location-mode button and the tool buttons: map style opens a menu with the map style sheet and
 * the contour lines layer, then offline maps and delete track. At the bottom, above the
 * start-activity panel: the map snackbar (tracking tip, Pro map, new map data, or the progress
 * panel while maps download with the downloader folded away), then the selected place: a waypoint
 * of a shown activity gets its panel (previous / next waypoint, details, edit, delete), any other
 * place a sheet with its title and actions (add a waypoint there, More: the location actions
 * sheet with its coordinates, GPS accuracy, copy, reminders and other apps). In track-editor mode
 * only the editor bar and its hint show. Full-screen mode hides the top and right controls.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.material.ButtonDefaults
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.bookmarks.data.MapObject
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.copy
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.location.GeofencingManager
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.extension.formattedAltitude
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.map.QuadetixMapManager
import net.evvoro.evvoro.data.map.extensions.getMapSource
import net.evvoro.evvoro.data.map.extensions.location
import net.evvoro.evvoro.data.map.extensions.mapActions
import net.evvoro.evvoro.data.map.extensions.subtitle
import net.evvoro.evvoro.data.map.extensions.title
import net.evvoro.evvoro.data.remote.dto.Bookmark
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.BookmarkCategory
import net.evvoro.evvoro.domain.enums.GPSAccuracy
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.domain.enums.SafetyWatchSegmentIndex
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.presentation.enums.MapAction
import net.evvoro.evvoro.presentation.enums.MapSnackbarType
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.component.Snackbar
import net.evvoro.evvoro.presentation.ui.compose.component.ToolTipContent
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.Timer
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.MapStyleRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.RecordEditorRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.SafetyWatchRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordViewPagerFragment
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.ProBadge
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel
import net.evvoro.evvoro.presentation.viewmodel.PopoverTipViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

@Composable
fun OfflineMapControlPanelView(
    offlineMapControlPanelViewModel: OfflineMapControlPanelViewModel,
    fragmentNavigation: BaseFragment.FragmentNavigation?,
    openSearch: () -> Unit,
    showRecordEditor: (location: Location?, message: String) -> Unit,
    finishActivity: (checkLocation: Boolean) -> Unit,
) {
    val model = offlineMapControlPanelViewModel
    val context = LocalContext.current
    val fragmentManager = (context.getActivity() as? FragmentActivity)?.supportFragmentManager
    // MapFragment subscribes and unsubscribes the view model with its own lifecycle.
    val spacing = dimensionResource(R.dimen.spacing_x_large)
    val panelModifier = Modifier.background(colorResource(R.color.bg_system), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
    Box(Modifier.fillMaxSize()) {
        if (model.isTrackEditorMode) {
            trackEditorView(model, panelModifier)
            return@Box
        }
        // Full-screen mode (a tap on the map) leaves the map alone with the bottom panel.
        if (!model.isFullScreen) Column(
            Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            Row(
                panelModifier.fillMaxWidth().clickable(onClick = openSearch).padding(dimensionResource(R.dimen.spacing_medium)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.ic_search), null, Modifier.size(dimensionResource(R.dimen.size_x_large)))
                Text(
                    model.searchText.ifEmpty { stringResource(R.string.map_view_search_bar_placeholder_search_place_or_coordinates) },
                    Modifier.weight(1f).padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                if (model.searchText.isNotEmpty()) IconButton(onClick = { model.searchText = "" }, content = clearSearchButtonContent)
            }
            drawTopLeftControls(model, fragmentManager, openSearch, panelModifier)
        }
        // Right: location mode and tools.
        if (!model.isFullScreen) Column(
            Modifier.align(Alignment.CenterEnd).padding(spacing).then(panelModifier),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val (iconID, description) = model.locationStateData
            IconButton(onClick = { model.switchLocationStateToNextMode() }) { Icon(painterResource(iconID), description) }
            Box {
                var isPanelMenuExpanded by remember { mutableStateOf(false) }
                TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { isPanelMenuExpanded = true }, content = mapStyleTextButtonContent)
                DropdownMenu(expanded = isPanelMenuExpanded, onDismissRequest = { isPanelMenuExpanded = false }) {
                    DropdownMenuItem(onClick = {
                        isPanelMenuExpanded = false
                        openLayerListScreen(model, fragmentManager)
                    }) {
                        Icon(painterResource(R.drawable.ic_map_layer), null)
                        Text(stringResource(R.string.map_style_view_title_map_style), Modifier.padding(start = dimensionResource(R.dimen.spacing_medium)))
                    }
                    DropdownMenuItem(onClick = {
                        isPanelMenuExpanded = false
                        mapLayerControl(context, model)
                    }) {
                        // The icon tells whether the contour lines are shown now.
                        Icon(painterResource(if (model.isIsolineEnable) R.drawable.ic_10_meter_contour_lines else R.drawable.ic_isoline), null)
                        Text(stringResource(R.string.pro_maps_10_meter_Contour_Lines), Modifier.padding(start = dimensionResource(R.dimen.spacing_medium)))
                    }
                }
            }
            TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { openPanelScreen(fragmentNavigation) }, content = manageOfflineMapsTextButtonContent)
            if (model.isTrackEditorAvailable) TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { model.isTrackEditorMode = true }, content = deleteTrackTextButtonContent)
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
            drawSnackbar(model, fragmentManager)
            // A waypoint of a shown activity gets its own panel; any other place the place sheet.
            val record = model.getSelectedRecord()
            val hike = model.selectedActivity
            if (record != null && hike != null) {
                recordPanelView(record, hike, fragmentNavigation, model, panelModifier)
            } else model.mapObject?.let { mapObject ->
                mapPlaceView(model, mapObject, showRecordEditor, panelModifier)
            }
            StartActivityPanelView(model, { fragmentNavigation?.pushFragment(it) }, finishActivity)
        }
    }
}

/**
 * The track editor's bar, and under it the hint that shows for a while each time the editor
 * opens.
 */
@Composable
private fun trackEditorView(model: OfflineMapControlPanelViewModel, panelModifier: Modifier) {
    val spacing = dimensionResource(R.dimen.spacing_x_large)
    val isSnackbarVisible = remember { mutableStateOf(true) }
    Column(Modifier.fillMaxWidth().padding(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
        Row(panelModifier, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { model.isTrackEditorMode = false }, content = closeButtonContent)
            Box(Modifier.weight(1f)) { deleteTrackingPointsTitleContent() }
            TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { model.isTrackEditorMode = false }, content = cancelButtonContent)
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                onClick = { model.deleteTrack { model.centerForDeletingTrack = null } },
                enabled = model.centerForDeletingTrack != null,
                content = deleteButtonContent
            )
        }
        if (isTrackEditorVisible(model, isSnackbarVisible)) {
            Timer(delayMS = DelayMillis.CAROUSEL.delay) { tick -> drawTrackEditorItem(isSnackbarVisible, tick) }
            Snackbar(SnackbarData(message = stringResource(R.string.toast_view_long_press_any_deviated_tracking_point_to_remove_it), dismiss = { isSnackbarVisible.value = false }))
        }
    }
}

/** The editor's hint shows until it is dismissed, it times out or a place is marked. */
private fun isTrackEditorVisible(model: OfflineMapControlPanelViewModel, isSnackbarVisible: MutableState<Boolean>) =
    isSnackbarVisible.value && model.centerForDeletingTrack == null

@Composable
private fun drawTrackEditorItem(isSnackbarVisible: MutableState<Boolean>, autoHideDelayMs: Long) {
    LaunchedEffect(autoHideDelayMs) { hideTrackEditorSnackbar(autoHideDelayMs, isSnackbarVisible) }
}

/**
 * Under the search bar: the safety watch button and the offline search button.
 */
@Composable
private fun drawTopLeftControls(model: OfflineMapControlPanelViewModel, fragmentManager: FragmentManager?, openSearch: () -> Unit, panelModifier: Modifier) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        safetyWatchButtonRow(model, fragmentManager, panelModifier)
        offlineSearchView(openSearch, panelModifier)
    }
}

/** The Pro features whose button still carries the new-feature dot. */
@Composable
private fun rememberVisibleProBadges() = remember { PreferenceViewModel(PreferenceKey.VISIBLE_PRO_BADGES, arrayListOf<String>()) }

/** A tap on a button clears its feature's new-feature dot. */
private fun hideProBadge(feature: ProFeature) {
    PreferencesHelper.visibleProBadges = PreferencesHelper.visibleProBadges - feature.title
}

/**
 * The safety watch button; while expanded, its status (or the feature's name when it is off) is
 * written beside it. A place's selection collapses it, and so does a move of the map once the map
 * has been on screen for a moment.
 */
@Composable
private fun safetyWatchButtonRow(model: OfflineMapControlPanelViewModel, fragmentManager: FragmentManager?, panelModifier: Modifier) {
    val visibleProBadgesViewModel = rememberVisibleProBadges()
    DisposableEffect(LocalLifecycleOwner.current) {
        visibleProBadgesViewModel.subscribe()
        SafetyWatchDisposable(visibleProBadgesViewModel)
    }
    LaunchedEffect(Unit) {
        delay(DelayMillis.X_LONG.delay)
        model.isSafetyWatchButtonReadyForCollapsed = true
    }
    val status = model.safetyWatchStatus
    val openSafetyWatchRoot = {
        hideProBadge(ProFeature.SAFETY_WATCH)
        fragmentManager?.let { SafetyWatchRootFragment.newInstance(SafetyWatchSegmentIndex.PLAN).safeShow(it) }
        Unit
    }
    CenterRow(if (model.isSafetyWatchButtonExpanded) panelModifier.clickable(onClick = openSafetyWatchRoot) else Modifier) {
        Box {
            IconButton(
                onClick = openSafetyWatchRoot,
                modifier = Modifier.background(colorResource(status.colorID(status.isSafetyWatchEnable())), CircleShape)
            ) {
                Icon(painterResource(R.drawable.ic_safety_watch_logo), stringResource(R.string.pro_feature_safety_watch), tint = colorResource(status.tintColorID))
            }
            if (ProFeature.SAFETY_WATCH.title in visibleProBadgesViewModel.data) ProBadge()
        }
        if (model.isSafetyWatchButtonExpanded) Text(
            stringResource(if (status.isSafetyWatchEnable()) status.definitionStringID else R.string.pro_feature_safety_watch),
            Modifier.padding(end = dimensionResource(R.dimen.spacing_large)),
            style = EvvoroTypography.bodySmallTextStyle()
        )
    }
}

/** Opens the place search, whose empty page offers the offline categories. */
@Composable
private fun offlineSearchView(openSearch: () -> Unit, panelModifier: Modifier) {
    val visibleProBadgesViewModel = rememberVisibleProBadges()
    DisposableEffect(LocalLifecycleOwner.current) {
        visibleProBadgesViewModel.subscribe()
        OfflineSearchDisposable(visibleProBadgesViewModel)
    }
    CenterRow(panelModifier.clickable {
        hideProBadge(ProFeature.OFFLINE_SEARCH)
        openSearch()
    }.padding(end = dimensionResource(R.dimen.spacing_large))) {
        Box {
            Icon(painterResource(R.drawable.ic_offline_search_with_background), null, Modifier.size(dimensionResource(R.dimen.size_4x_large)))
            if (ProFeature.OFFLINE_SEARCH.title in visibleProBadgesViewModel.data) ProBadge()
        }
        Text(stringResource(R.string.feature_title_offline_search), style = EvvoroTypography.bodySmallTextStyle())
    }
}

private fun openLayerListScreen(model: OfflineMapControlPanelViewModel, fragmentManager: FragmentManager?) {
    val countryID = model.currentCountryItem?.id ?: FrameworkAdapter.getCountryRoot()
    fragmentManager?.let { MapStyleRootFragment.newInstance(countryID).safeShow(it) }
}

private fun openPanelScreen(fragmentNavigation: BaseFragment.FragmentNavigation?) {
    fragmentNavigation?.pushFragment(OfflineMapsRootFragment.newInstance(OfflineMapsPageIndex.DOWNLOADED))
}

/**
 * Switches the 10 m contour lines (a Pro maps layer: without Pro it opens the pricing screen).
 * Turned on, they show from a close zoom only, which a toast says.
 */
private fun mapLayerControl(context: Context, model: OfflineMapControlPanelViewModel) {
    if (!User.isPro) {
        context.startPricingActivity(PricingSource.EVVORO_PRO_MAPS)
        return
    }
    model.isIsolineEnable = !model.isIsolineEnable
    if (model.isIsolineEnable) ToastManager.show(context, context.getString(R.string.toast_view_zoom_in_to_see_contour_lines))
}

/**
 * The snackbar the view model chose. The tracking tip hides itself after a while; closing the
 * Pro map or new map data snackbar keeps it away for this country.
 */
@Composable
private fun drawSnackbar(model: OfflineMapControlPanelViewModel, fragmentManager: FragmentManager?) {
    val context = LocalContext.current
    val data = when (model.snackbarType) {
        MapSnackbarType.TRACKING_TIP -> SnackbarData(
            message = stringResource(R.string.tracking_tip_snackbar_text),
            dismiss = { hideSnackbarAfterDelay(DelayMillis.SHORT.delay, model) },
            timeout = { hideSnackbarAfterDelay(DelayMillis.CAROUSEL.delay, model) }
        )
        MapSnackbarType.PRO_MAP -> {
            val hide = {
                model.addCurrentCountryToProMapSnackbarBlacklist()
                model.updateSnackbarType()
            }
            SnackbarData(
                message = stringResource(R.string.onboarding_download_map_view_subtitle_upgrade_to_pro_map),
                action = stringResource(R.string.general_upgrade_now) to {
                    openLayerListScreen(model, fragmentManager)
                    hide()
                },
                dismiss = hide
            )
        }
        MapSnackbarType.NEW_MAP_AVAILABLE -> {
            val hide = {
                model.hideNewMapAvailableSnackbarForCurrentCountry()
                model.updateSnackbarType()
            }
            SnackbarData(
                message = stringResource(R.string.snackbar_text_new_map_data_of_the_region_is_available),
                action = stringResource(R.string.general_update) to {
                    val activity = context.getActivity() as? FragmentActivity
                    model.currentCountryItem?.let { country ->
                        // The source whose data is outdated.
                        val mapSource = MapSource.entries.firstOrNull { MapAction.UPDATE in country.mapActions(it) } ?: country.getMapSource()
                        if (activity != null) QuadetixMapManager.warnCellularNetworkAndUpdate(country.id, mapSource, activity, {
                            ToastManager.show(context, context.getString(R.string.toast_view_message_updating_map_data_of_the_region))
                            hide()
                        })
                    }
                    Unit
                },
                dismiss = hide
            )
        }
        MapSnackbarType.MAP_DOWNLOADING -> {
            BottomProgressPanel(model)
            null
        }
        MapSnackbarType.HIDDEN -> null
    }
    data?.let {
        Box(Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large))) { Snackbar(it, needShadow = true) }
    }
}

/**
 * While maps download with the downloader folded away: their progress; a tap unfolds the
 * downloader.
 */
@Composable
private fun BottomProgressPanel(model: OfflineMapControlPanelViewModel) {
    val downloading = model.offlineMapViewModel.downloadingCountryItemViewModels
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            .background(colorResource(R.color.bg_system), RoundedCornerShape(dimensionResource(R.dimen.radius_medium)))
            .clickable { FrameworkAdapter.getOnmapDownloader()?.setMinimized(false) }
            .padding(dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        Text(stringResource(R.string.snackbar_text_maps_are_downloading), style = EvvoroTypography.bodySmallTextStyle())
        LinearProgressIndicator(
            progress = if (downloading.isEmpty()) 0f else downloading.map { it.downloadProgress }.average().toFloat(),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.brand_red_primary)
        )
    }
}

/**
 * The selected place: its title and subtitle, a close button, and its actions.
 */
@Composable
private fun mapPlaceView(
    model: OfflineMapControlPanelViewModel,
    mapObject: MapObject,
    showRecordEditor: (location: Location?, message: String) -> Unit,
    panelModifier: Modifier
) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_x_large)).then(panelModifier).padding(dimensionResource(R.dimen.spacing_medium))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(mapObject.title(context), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(mapObject.subtitle(context), color = colorResource(R.color.text_body_secondary), maxLines = 1)
            }
            IconButton(onClick = { model.onPlacePageDeactivated() }, content = dismissMapPlaceButtonContent)
        }
        mapPlaceActionsView(mapObject, showRecordEditor)
    }
}

/** Adds a waypoint at the place, or opens More: the place's location actions. */
@Composable
private fun mapPlaceActionsView(mapObject: MapObject, showRecordEditor: (location: Location?, message: String) -> Unit) {
    val context = LocalContext.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        item {
            mapPlaceAction(R.drawable.ic_add_record, stringResource(R.string.records_view_empty_state_view_button_add_a_waypoint)) {
                showRecordEditor(mapObject.location, mapObject.title(context))
            }
        }
        item { mapObjectActionsMore(mapObject) }
    }
}

@Composable
private fun mapObjectActionsMore(mapObject: MapObject) {
    val context = LocalContext.current
    mapPlaceAction(R.drawable.ic_more, stringResource(R.string.general_view_more)) { openMapObject(mapObject, context) }
}

@Composable
private fun mapPlaceAction(iconID: Int, label: String, onClick: () -> Unit) {
    TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = onClick) {
        Icon(painterResource(iconID), null, Modifier.size(dimensionResource(R.dimen.size_large)))
        Text(label, Modifier.padding(start = dimensionResource(R.dimen.spacing_x_small)), style = EvvoroTypography.bodySmallTextStyle())
    }
}

/** Opens the place's location actions sheet. */
private fun openMapObject(mapObject: MapObject, context: Context) {
    val location = mapObject.location ?: return
    context.getActivity()?.showBottomSheet { _, _ -> LocationActionsBottomSheet(location) }
}

/**
 * A place's location: its coordinates (copied by the copy button or a long press), altitude, the
 * GPS accuracy of this device, the reminders that fire on arrival there (Pro), and other apps.
 */
@Composable
fun LocationActionsBottomSheet(location: Location, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The reminder being set, until the geofence is in place.
    val addingReminder = remember { mutableStateOf<NotificationRequestIdentifier?>(null) }
    val trackState = remember { PreferenceViewModel(PreferenceKey.TRACK_STATE, TrackState.STOP.state) }
    DisposableEffect(LocalLifecycleOwner.current) {
        trackState.subscribe()
        onDispose { trackState.unsubscribe() }
    }
    Column(
        modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    ) {
        Text(stringResource(R.string.general_location), style = EvvoroTypography.titleSmallTextStyle())
        CenterRow { locationDetailRow(location) }
        CenterRow { recordLocationRow(location) }
        CenterRow { gpsAccuracyRow(location) }
        // While an activity records, arriving at the place can end it; otherwise start one.
        val identifier = if (TrackState.init(trackState.data) == TrackState.START) {
            NotificationRequestIdentifier.FINISH_HIKE_GEOFENCE
        } else {
            NotificationRequestIdentifier.START_HIKE_GEOFENCE
        }
        drawReminderRow(identifier, addingReminder.value == identifier, reminderCallback({ addLocationReminder(context, location, addingReminder, it) }, identifier))
        CenterRow(Modifier.fillMaxWidth().clickable(onClick = onMapObjectLocation(context, location))) {
            Icon(painterResource(R.drawable.ic_share), null)
            Text(stringResource(R.string.alert_view_action_send_with_other_apps))
        }
    }
}

/**
 * The coordinates in the user's format. A tap says that a long press copies them; a long press
 * or the copy button copies them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun RowScope.locationDetailRow(location: Location) {
    val context = LocalContext.current
    val coordinate = CoordinateFormator.getCoordinateValueWithFormat(location, null, null) ?: return
    Text(
        coordinate,
        Modifier.weight(1f).combinedClickable(
            onClick = { ToastManager.show(context, context.getString(R.string.toast_view_long_press_to_copy)) },
            onLongClick = copyableLocationContent(coordinate, context)
        )
    )
    IconButton(onClick = copyableLocationContent(coordinate, context), content = copyCoordinateButtonContent)
}

/** Puts the coordinates on the clipboard, with the app's invitation. */
private fun copyableLocationContent(coordinate: String, context: Context): () -> Unit = {
    coordinate.copy(
        context,
        context.getString(R.string.share_download_evvoro_app_to_report_your_current_location_easily),
        "copy coordinate",
        coordinate,
        "OfflineMapControlPanelView"
    )
}

@Composable
private fun RowScope.recordLocationRow(location: Location) {
    Text(stringResource(R.string.general_altitude), Modifier.weight(1f))
    Text(location.formattedAltitude, color = colorResource(R.color.text_body_secondary))
}

/** How well this device knows where it is: the GPS level and the last fix's accuracy radius. */
@Composable
private fun RowScope.gpsAccuracyRow(location: Location) {
    val gpsAccuracyState = remember { mutableStateOf(LocationTrackingManager.gpsAccuracy.value) }
    LaunchedEffect(Unit) { LocationTrackingManager.gpsAccuracy.collect(GpsAccuracyCollector(gpsAccuracyState)) }
    val gpsAccuracy = gpsAccuracyState.value
    Text(stringResource(R.string.GPS), Modifier.weight(1f))
    Icon(painterResource(gpsAccuracy.drawableID), gpsAccuracy.name, tint = colorResource(if (gpsAccuracy.isSufficient()) R.color.text_success else R.color.text_warning))
    (LocationHelper.getLastLocation() ?: location).takeIf { it.hasAccuracy() && gpsAccuracy != GPSAccuracy.NONE }?.let {
        Text(
            "± " + MeasureSystemManager.formatMeters(it.accuracy.toDouble(), MeasureSystemFormat.LOW).getFormattedString(),
            color = colorResource(R.color.text_body_secondary)
        )
    }
}

@Composable
private fun drawReminderRow(identifier: NotificationRequestIdentifier, isAdding: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    CenterRow(Modifier.fillMaxWidth().clickable(enabled = !isAdding, onClick = onClick)) {
        Icon(painterResource(R.drawable.ic_clock), null)
        Text(identifier.title(context), Modifier.weight(1f))
        if (!User.isPro) Text(stringResource(R.string.pro), color = colorResource(R.color.text_info))
    }
}

private fun reminderCallback(addReminder: (NotificationRequestIdentifier) -> Unit, identifier: NotificationRequestIdentifier): () -> Unit = {
    addReminder(identifier)
}

/**
 * A reminder on arrival at the place is Pro (the pricing screen opens without it): a geofence
 * there, marked on the map by a bookmark.
 */
private fun addLocationReminder(context: Context, location: Location, addingReminder: MutableState<NotificationRequestIdentifier?>, identifier: NotificationRequestIdentifier) {
    if (!User.isPro) {
        context.startPricingActivity(
            if (identifier == NotificationRequestIdentifier.FINISH_HIKE_GEOFENCE) PricingSource.END_POINT_REMINDER else PricingSource.START_POINT_REMINDER
        )
        return
    }
    addingReminder.value = identifier
    GeofencingManager(context).addGeofencing(location, identifier, false, {
        addingReminder.value = null
        BookmarkCategory.GEOFENCING_CATEGORY_NAME.createCategoryIfNull(context)
        BookmarkCategory.GEOFENCING_CATEGORY_NAME.addBookmark(Bookmark(identifier.title(context), location = location), false, context)
        ToastManager.show(context, identifier.title(context))
    }, { handleError(context, addingReminder, it) })
}

private fun handleError(context: Context, addingReminder: MutableState<NotificationRequestIdentifier?>, error: Error) {
    addingReminder.value = null
    Log.e("OfflineMapControlPanelView", error.toString())
    ToastManager.show(context, context.getString(R.string.toast_view_unable_to_set_the_location_reminder))
}

/** Offers the place to the other apps that open locations. */
private fun onMapObjectLocation(context: Context, location: Location): () -> Unit = {
    val uri = Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}")
    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), context.getString(R.string.alert_view_action_send_with_other_apps)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The selected waypoint: previous and next move between the activity's waypoints (on the map
 * too), the card opens its details, the activity's name the activity; an activity that was not
 * imported also offers edit and delete.
 */
@Composable
private fun recordPanelView(
    record: HikingRecord,
    hike: Hike,
    fragmentNavigation: BaseFragment.FragmentNavigation?,
    model: OfflineMapControlPanelViewModel,
    panelModifier: Modifier
) {
    val records = hike.records
    val index = records.indexOfFirst { it.id == record.id }
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_x_large))) {
        tipElementItem(TipElement.FIRST_RECORD_ADDED)
        Column(panelModifier.padding(dimensionResource(R.dimen.spacing_medium))) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onRecordPrimaryAction(records.getOrNull(index - 1), hike), enabled = index > 0, content = previousRecordButtonContent)
                Column(Modifier.weight(1f).clickable(onClick = recordsTimelineContent(record, hike, fragmentNavigation))) {
                    hikingRecordCard(record)
                }
                IconButton(onClick = onRecordSecondaryAction(records.getOrNull(index + 1), hike), enabled = index in 0 until records.lastIndex, content = nextRecordButtonContent)
                IconButton(onClick = { model.onPlacePageDeactivated() }, content = dismissMapPlaceButtonContent)
            }
            recordHikeSummary(index, hike, fragmentNavigation)
            if (!hike.imported) drawRecordActions(record, model)
        }
    }
}

@Composable
private fun hikingRecordCard(record: HikingRecord) {
    Text(record.recordDescription, maxLines = 2, overflow = TextOverflow.Ellipsis, style = EvvoroTypography.bodyMediumTextStyle())
    Text(
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(record.date) + "  " + record.location.toLocation().formattedAltitude,
        color = colorResource(R.color.text_body_secondary),
        style = EvvoroTypography.caption12TextStyle()
    )
}

/** The activity's name (a tap opens it) and where the waypoint stands among its waypoints. */
@Composable
private fun recordHikeSummary(index: Int, hike: Hike, fragmentNavigation: BaseFragment.FragmentNavigation?) {
    CenterRow(Modifier.fillMaxWidth().clickable(onClick = hikeRecordNavigation(hike, fragmentNavigation)).padding(dimensionResource(R.dimen.spacing_medium))) {
        Text(hike.requiredName, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, color = colorResource(R.color.text_body_secondary))
        Text("${index + 1} / ${hike.records.size}", color = colorResource(R.color.text_body_secondary))
    }
}

/** Shows the previous waypoint of the activity on the map, which selects it. */
private fun onRecordPrimaryAction(record: HikingRecord?, hike: Hike): () -> Unit = { record?.let { focusRecord(it, hike) } }

/** Shows the next waypoint of the activity on the map, which selects it. */
private fun onRecordSecondaryAction(record: HikingRecord?, hike: Hike): () -> Unit = { record?.let { focusRecord(it, hike) } }

private fun focusRecord(record: HikingRecord, hike: Hike) {
    record.focusOnMap(if (hike.isCurrentHike()) BookmarkCategory.MAP_CATEGORY_NAME else BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME)
}

/** The waypoint's details, among the activity's waypoints. */
private fun recordsTimelineContent(record: HikingRecord, hike: Hike, fragmentNavigation: BaseFragment.FragmentNavigation?): () -> Unit = {
    fragmentNavigation?.pushFragment(RecordViewPagerFragment.newInstance(hike.records, hike.records.indexOfFirst { it.id == record.id }.coerceAtLeast(0)))
}

private fun hikeRecordNavigation(hike: Hike, fragmentNavigation: BaseFragment.FragmentNavigation?): () -> Unit = {
    fragmentNavigation?.pushFragment(ActivityDetailsFragment.newInstance(hike.id))
}

/** Edit opens the waypoint's editor; delete asks first, then closes the panel. */
@Composable
private fun drawRecordActions(record: HikingRecord, model: OfflineMapControlPanelViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var showDeleteDialog by remember { mutableStateOf(false) }
    CenterRow {
        mapPlaceAction(R.drawable.ic_pen, stringResource(R.string.general_edit)) {
            (context.getActivity() as? FragmentActivity)?.let {
                RecordEditorRootFragment.newInstance(recordID = record.id, hikeID = record.hikeID).safeShow(it.supportFragmentManager)
            }
        }
        mapPlaceAction(R.drawable.ic_delete_track_tool, stringResource(R.string.general_delete)) { showDeleteDialog = true }
    }
    if (showDeleteDialog) {
        DeleteAlertDialog(
            stringResource(R.string.alert_view_message_do_you_want_to_delete_it),
            "",
            { shouldDismissRecord(scope, record, model) },
            { showDeleteDialog = false }
        )
    }
}

private fun shouldDismissRecord(scope: CoroutineScope, record: HikingRecord, model: OfflineMapControlPanelViewModel): Boolean {
    scope.launch(Dispatchers.IO) { deleteMapPlaceRecord(record, model) }
    return true
}

/**
 * A tip over the panel while it is to be shown; it hides for good after a while or by its close
 * button.
 */
@Composable
private fun tipElementItem(tipElement: TipElement) {
    val context = LocalContext.current
    val popoverTipViewModel = remember { PopoverTipViewModel() }
    DisposableEffect(LocalLifecycleOwner.current) {
        popoverTipViewModel.subscribe()
        PopoverTipDisposable(popoverTipViewModel)
    }
    if (!popoverTipViewModel.isVisible(tipElement)) return
    Timer(delayMS = DelayMillis.CAROUSEL.delay) { tick -> LaunchedEffect(tick) { hideTipAfterDelay(tick, tipElement) } }
    ToolTipContent(
        title = tipElement.title(context),
        isLink = true,
        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.bg_system), RoundedCornerShape(dimensionResource(R.dimen.radius_medium))),
        onClickClose = { tipElement.setVisible(false) }
    )
}
