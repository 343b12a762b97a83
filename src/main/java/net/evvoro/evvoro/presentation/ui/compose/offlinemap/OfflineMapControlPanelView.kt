/*
 * The controls drawn over the offline map. At the top: the search bar (a tap opens the search tab,
 * the clear button empties the text) and the safety watch button. At the right: the location-mode
 * button and the tool buttons (map style, offline maps, delete track). A selected map place shows
 * a sheet with its title, a record button and a close button. At the bottom the start-activity
 * panel records, pauses and finishes activities. In track-editor mode only the editor bar shows:
 * tapping the map marks the circle, delete removes the track points inside it. Full-screen mode
 * hides the top and right controls.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.FragmentActivity
import app.quadetix.sdk.FrameworkAdapter
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.map.extensions.location
import net.evvoro.evvoro.data.map.extensions.subtitle
import net.evvoro.evvoro.data.map.extensions.title
import net.evvoro.evvoro.domain.enums.SafetyWatchSegmentIndex
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.MapStyleRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.SafetyWatchRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsRootFragment
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import androidx.compose.material.ButtonDefaults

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
            Row(
                Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(spacing).then(panelModifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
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
            return@Box
        }
        // Full-screen mode (a tap on the map) leaves the map alone with the bottom panel.
        if (!model.isFullScreen) Row(
            Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                panelModifier.weight(1f).clickable(onClick = openSearch).padding(dimensionResource(R.dimen.spacing_medium)),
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
            val status = model.safetyWatchStatus
            IconButton(
                onClick = { fragmentManager?.let { SafetyWatchRootFragment.newInstance(SafetyWatchSegmentIndex.PLAN).safeShow(it) } },
                modifier = Modifier.background(colorResource(status.colorID(status.isSafetyWatchEnable())), CircleShape)
            ) {
                Icon(painterResource(R.drawable.ic_safety_watch_logo), stringResource(R.string.pro_feature_safety_watch), tint = colorResource(status.tintColorID))
            }
        }
        // Right: location mode and tools.
        if (!model.isFullScreen) Column(
            Modifier.align(Alignment.CenterEnd).padding(spacing).then(panelModifier),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val (iconID, description) = model.locationStateData
            IconButton(onClick = { model.switchLocationStateToNextMode() }) { Icon(painterResource(iconID), description) }
            TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = {
                val countryID = model.currentCountryItem?.id ?: FrameworkAdapter.getCountryRoot()
                fragmentManager?.let { MapStyleRootFragment.newInstance(countryID).safeShow(it) }
            }, content = mapStyleTextButtonContent)
            TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = {
                fragmentNavigation?.pushFragment(OfflineMapsRootFragment.newInstance(OfflineMapsPageIndex.DOWNLOADED))
            }, content = manageOfflineMapsTextButtonContent)
            if (model.isTrackEditorAvailable) TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { model.isTrackEditorMode = true }, content = deleteTrackTextButtonContent)
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
            // The selected map place: record it or close it.
            model.mapObject?.let { mapObject ->
                Row(
                    Modifier.fillMaxWidth().padding(spacing).then(panelModifier).padding(dimensionResource(R.dimen.spacing_medium)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(mapObject.title(context), maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Text(mapObject.subtitle(context), color = colorResource(R.color.text_body_secondary), maxLines = 1)
                    }
                    IconButton(onClick = { showRecordEditor(mapObject.location, mapObject.title(context)) }) {
                        Icon(painterResource(R.drawable.ic_map_marker), null)
                    }
                    IconButton(onClick = { model.onPlacePageDeactivated() }, content = dismissMapPlaceButtonContent)
                }
            }
            StartActivityPanelView(model, { fragmentNavigation?.pushFragment(it) }, finishActivity)
        }
    }
}
