/*
 * The map style screen for one country: the map sources as selectable rows, each with the country's
 * actions for that source (show on map, download, update, cancel the download, retry, delete), the
 * isoline hint for non-Pro users, the selected source's features (each opens its introduction), and
 * a bar whose button downloads the country in the selected source (Pro maps need Pro) and closes the
 * screen.
 * DeleteOfflineMapAlertDialog asks before deleting one country's maps, or all of them for null.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.MapManager
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.data.map.extensions.getFeatures
import net.evvoro.evvoro.data.map.extensions.mapActions
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.MapAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.fragment.mapstyle.MapStyleIntroductionFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Both view models are built here and subscribed in a DisposableEffect. Everything below reads
 * their state. selectedMapSource is shared by every row, the feature list and the Done button, so
 * choosing a row changes the features shown and can lock or unlock the button.
 */
@Composable
fun MapStyleView(
    countryId: String,
    modifier: Modifier = Modifier,
    pushFragment: (Fragment) -> Unit,
    finish: () -> Unit,
) {
    val context = LocalContext.current
    // The country view model is rebuilt only when countryId changes. The DisposableEffect keyed on
    // model then disposes the old subscriptions and subscribes again. proViewModel has no key, so
    // it lives as long as this composition.
    val model = remember(countryId) { CountryItemViewModel(countryId) }
    val proViewModel = remember { ProViewModel() }
    // The selection starts at the country's main source, read once. Because remember has no key,
    // neither a later change of model.mainMapSource nor a new countryId resets it.
    val selectedMapSource = remember { mutableStateOf(model.mainMapSource) }
    // Both models subscribe here. UnsubscribeOnDispose gets both of them as the effect's dispose
    // result, so both leave together when model changes or the view leaves composition.
    DisposableEffect(model) {
        model.subscribe()
        proViewModel.subscribe()
        UnsubscribeOnDispose(model, proViewModel)
    }
    // There is one row per MapSource entry, in declaration order, and each row index maps back
    // through sources[it].
    val sources = MapSource.entries
    // Only the Pro source without Pro locks Done. For example, a non-Pro user who selects
    // EVVORO_PRO_MAPS gets a disabled button, while any other source leaves it enabled.
    val isProSourceLocked = selectedMapSource.value == MapSource.EVVORO_PRO_MAPS && !proViewModel.isPro
    // One flag serves every row. Any row's DELETE sets it, and the dialog below calls deleteMap on
    // the country model with no source.
    val showDeleteDialog = remember { mutableStateOf(false) }
    Column(modifier) {
        val spacing = dimensionResource(R.dimen.spacing_x_large)
        // The list takes the remaining height through weight(1f), so the ButtonBar stays at the
        // bottom.
        CenterLazyColumn(Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(spacing)) {
            items(sources.size) {
                Column {
                    // MapSourceItem returns a composable lambda. It is called with this item scope
                    // and the row index, and it gets the shared selection state.
                    MapSourceItem(sources, selectedMapSource)(this@items, it)
                    CountryMapSourceContent(model, sources[it], proViewModel.isPro, showDeleteDialog, finish)
                }
            }
            // The selected source's features; each opens that source's introduction.
            item {
                FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // The features are read from selectedMapSource.value, so they recompose when
                    // the selection changes. Each button opens the introduction of the source
                    // selected at the moment of the tap.
                    selectedMapSource.value.getFeatures().forEach { feature ->
                        TextButton(
                            onClick = { pushFragment(MapStyleIntroductionFragment.newInstance(selectedMapSource.value)) },
                            colors = ButtonDefaults.textButtonDefaultColors()
                        ) { MapFeatureTextButtonContent(feature)(this) }
                    }
                }
            }
            // Non-Pro users get one extra last item, which goes away once proViewModel.isPro turns
            // true.
            if (!proViewModel.isPro) item(content = ComposableSingletonsMapStyleView.isolineUpgradeHint)
        }
        ButtonBar(
            showTopBorder = true,
            isPrimaryEnabled = !isProSourceLocked,
            primaryAction = ButtonBarAction.Button {
                // The source is read when the button is tapped, not when it is composed, so the
                // latest selection is downloaded.
                val source = selectedMapSource.value
                // If the context is not a FragmentActivity, the download is skipped, but finish
                // still runs.
                val activity = context.getActivity() as? FragmentActivity
                // Already there (or on its way): nothing to download. Either way the screen closes.
                if (!model.isDownloaded(source) && !model.isDownloading(source) && activity != null) model.downloadMap(source, activity)
                finish()
            },
            primaryContent = { Text(stringResource(R.string.general_done)) }
        )
    }
    // The dialog sits outside the Column, so it is shown over the whole screen. Its dismiss only
    // clears the flag.
    if (showDeleteDialog.value) DeleteOfflineMapAlertDialog(model) { showDeleteDialog.value = false }
}

/**
 * The country's actions for one map source, as its status offers them (mapActions); a Pro map
 * download needs Pro. Showing on the map closes the screen; deleting asks first.
 */
@Composable
private fun CountryMapSourceContent(
    model: CountryItemViewModel,
    mapSource: MapSource,
    isPro: Boolean,
    showDeleteDialog: MutableState<Boolean>,
    finish: () -> Unit,
) {
    val context = LocalContext.current
    FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // The buttons depend on the country's status for this source, so the row changes as a
        // download starts, runs or ends. FlowRow wraps them, aligned to the end.
        model.countryItem.mapActions(mapSource).forEach { action ->
            ContentButton(action, model, action != MapAction.DOWNLOAD_PRO_MAP || isPro) {
                // The activity is resolved on each click. Without a FragmentActivity, the
                // download, update and retry actions do nothing, while show, cancel and delete
                // still work.
                val activity = context.getActivity() as? FragmentActivity
                when (action) {
                    MapAction.SHOW_ON_MAP -> {
                        // The map gets the country through the default EventBus before this screen
                        // closes.
                        EventBus.getDefault().post(MessageEvent.MessageShowCountryOnMap(model.countryItem))
                        finish()
                    }
                    // Both kinds of download go through one call with this row's source. The Pro
                    // button is enabled only with Pro.
                    MapAction.DOWNLOAD_BASIC_MAP, MapAction.DOWNLOAD_PRO_MAP -> activity?.let { model.downloadMap(mapSource, it) }
                    MapAction.UPDATE -> activity?.let { model.updateMap(mapSource, it) }
                    // Cancel takes no source, so it acts on the country's download whichever row
                    // shows it.
                    MapAction.CANCEL_DOWNLOAD -> model.cancelDownloadMap()
                    MapAction.RETRY_DOWNLOAD -> activity?.let { model.retryDownloadMap(mapSource, it) }
                    MapAction.DELETE -> showDeleteDialog.value = true
                }
            }
        }
    }
}

/** One action's button: its name, and while the source downloads, the download's progress. */
@Composable
private fun ContentButton(action: MapAction, model: CountryItemViewModel, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled, colors = ButtonDefaults.textButtonDefaultColors()) {
        // Only the cancel button shows model.downloadProgress, drawn before its label.
        if (action == MapAction.CANCEL_DOWNLOAD) ProgressView(progress = model.downloadProgress)
        Text(stringResource(action.stringID()))
    }
}

/**
 * Both download actions share one label. The when expression is exhaustive, so a new MapAction
 * needs a branch here before this compiles.
 */
private fun MapAction.stringID() = when (this) {
    MapAction.SHOW_ON_MAP -> R.string.show_on_map
    MapAction.DOWNLOAD_BASIC_MAP, MapAction.DOWNLOAD_PRO_MAP -> R.string.downloader_download_map
    MapAction.UPDATE -> R.string.general_update
    MapAction.CANCEL_DOWNLOAD -> R.string.alert_view_title_cancel_download
    MapAction.RETRY_DOWNLOAD -> R.string.alert_view_action_retry_download
    MapAction.DELETE -> R.string.general_delete
}

/**
 * A view model gives the per-region title and an empty message. null gives the delete-all title
 * and message.
 */
@Composable
fun DeleteOfflineMapAlertDialog(countryItemViewModel: CountryItemViewModel?, dismiss: () -> Unit) {
    // null deletes every downloaded country.
    DeleteAlertDialog(
        stringResource(
            if (countryItemViewModel == null) R.string.alert_view_title_delete_all_offline_maps
            else R.string.alert_view_title_delete_offline_maps_for_this_region
        ),
        if (countryItemViewModel == null) stringResource(R.string.alert_view_message_delete_all_offline_maps) else "",
        {
            // With a view model, its deleteMap runs. With null, the safe call yields null and each
            // country from Utils.allDownloadedCountries is deleted by id through
            // MapManager.nativeDelete.
            countryItemViewModel?.deleteMap() ?: Utils.allDownloadedCountries().forEach { MapManager.nativeDelete(it.id) }
            true
        },
        dismiss
    )
}
