/*
 * Shows offline maps in two tabs, downloaded and available, each backed by its own
 * OfflineMapViewModel. The selected tab index picks which model OfflineMapsView renders below the
 * tab row. Both models are subscribed when the composable enters composition and unsubscribed when
 * it leaves, so the hidden tab's model stays subscribed too.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel

@Composable
fun OfflineMapsTabView(
    modifier: Modifier = Modifier,
    index: OfflineMapsPageIndex? = OfflineMapsPageIndex.DOWNLOADED,
    onNavigateToOfflineMapsView: (OfflineMapViewModel) -> Unit
) {
    val tabs = listOf(OfflineMapsPageIndex.DOWNLOADED, OfflineMapsPageIndex.AVAILABLE)
    // Remembered so the models survive recomposition; built in the same order as tabs, so a tab
    // index also indexes this list.
    val offlineMapViewModels: List<OfflineMapViewModel> = remember { tabs.map { OfflineMapViewModel(it) } }
    // Starts on the tab matching index, e.g. AVAILABLE gives 1; because it is remembered without
    // keys, later changes to index do not move the selection.
    val selected = remember { mutableIntStateOf(tabs.indexOf(index).coerceAtLeast(0)) }

    Column(
        modifier = modifier
    ) {
        TabRow(
            selectedTabIndex = selected.intValue,
            modifier = Modifier.fillMaxWidth(),
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selected.intValue]),
                    color = colorResource(R.color.brand_red_primary)
                )
            }
        ) {
            tabs.forEachIndexed { i, index ->
                Tab(
                    selected = selected.intValue == i,
                    onClick = { selected.intValue = i }
                ) {
                    // A tab whose page has no title string id shows no label.
                    index.getTitleStringID()?.let {
                        Text(text = stringResource(it))
                    }
                }
            }
        }
        OfflineMapsView(
            Modifier.fillMaxWidth().weight(1f, true),
            offlineMapViewModels[selected.intValue],
            onNavigateToOfflineMapsView
        )
    }

    // Keyed on Unit, so switching tabs never re-runs subscribe or unsubscribe.
    DisposableEffect(Unit) {
        offlineMapViewModels.forEach { it.subscribe() }
        onDispose {
            offlineMapViewModels.forEach { it.unsubscribe() }
        }
    }

}

@Composable
@Preview
fun PreviewOfflineMapsTabView() {
    OfflineMapsTabView(onNavigateToOfflineMapsView = {  })
}
