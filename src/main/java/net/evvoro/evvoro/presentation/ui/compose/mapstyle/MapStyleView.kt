/*
 * The map style screen for one country: the map sources as selectable rows, the isoline hint for
 * non-Pro users, the selected source's features (each opens its introduction), and a bar whose button
 * downloads the country in the selected source (Pro maps need Pro) and closes the screen.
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
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.fragment.mapstyle.MapStyleIntroductionFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel

@Composable
fun MapStyleView(
    countryId: String,
    modifier: Modifier = Modifier,
    pushFragment: (Fragment) -> Unit,
    finish: () -> Unit,
) {
    val context = LocalContext.current
    val model = remember(countryId) { CountryItemViewModel(countryId) }
    val proViewModel = remember { ProViewModel() }
    val selectedMapSource = remember { mutableStateOf(model.mainMapSource) }
    DisposableEffect(model) {
        model.subscribe()
        proViewModel.subscribe()
        UnsubscribeOnDispose(model, proViewModel)
    }
    val sources = MapSource.entries
    val isProSourceLocked = selectedMapSource.value == MapSource.EVVORO_PRO_MAPS && !proViewModel.isPro
    Column(modifier) {
        val spacing = dimensionResource(R.dimen.spacing_x_large)
        CenterLazyColumn(Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(spacing)) {
            items(sources.size) { MapSourceItem(sources, selectedMapSource)(this, it) }
            // The selected source's features; each opens that source's introduction.
            item {
                FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    selectedMapSource.value.getFeatures().forEach { feature ->
                        TextButton(
                            onClick = { pushFragment(MapStyleIntroductionFragment.newInstance(selectedMapSource.value)) },
                            colors = ButtonDefaults.textButtonDefaultColors()
                        ) { MapFeatureTextButtonContent(feature)(this) }
                    }
                }
            }
            if (!proViewModel.isPro) item(content = ComposableSingletonsMapStyleView.isolineUpgradeHint)
        }
        ButtonBar(
            showTopBorder = true,
            isPrimaryEnabled = !isProSourceLocked,
            primaryAction = ButtonBarAction.Button {
                val source = selectedMapSource.value
                val activity = context.getActivity() as? FragmentActivity
                // Already there (or on its way): nothing to download.
                if (model.isDownloaded(source) || model.isDownloading(source) || activity == null) finish()
                else model.downloadMap(source, activity) { finish(); true }
            },
            primaryContent = { Text(stringResource(R.string.general_done)) }
        )
    }
}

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
            countryItemViewModel?.deleteMap() ?: Utils.allDownloadedCountries().forEach { MapManager.nativeDelete(it.id) }
            true
        },
        dismiss
    )
}
