/*
 * Supplies the reusable composable pieces of the offline maps screen: two list section headers, a
 * banner, and a "delete all" control. The delete-all control is built from two of these pieces.
 * `deleteAllOfflineMapsContent` uses `deleteAllOfflineMapsButtonContent` as its button's content,
 * and keeps the dialog's visibility in remembered state. Tapping the button sets that state and
 * dismissing the dialog clears it. The banner and the button label both call
 * `Utils.allDownloadedCountries()` every time they compose, so their figures follow the download
 * list as of the latest recomposition.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.util.StringUtils
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.data.map.extensions.displaySize
import net.evvoro.evvoro.data.map.extensions.isDownloaded
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerView
import net.evvoro.evvoro.presentation.ui.compose.component.TextHeaderView
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.DeleteOfflineMapAlertDialog

/**
 * The `Int` lambda argument (`it`) is ignored, so the header is the same at any position.
 */
internal val nearbyMapsHeader: @Composable LazyItemScope.(Int) -> Unit =
    @Composable { it: Int ->
        TextHeaderView(text = stringResource(id = R.string.offline_maps_view_section_header_nearby_available_maps))
    }

internal val offlineMapsBanner: @Composable LazyItemScope.() -> Unit =
    @Composable {
        // The banner receives only the number of downloaded countries. The two `padding` calls add
        // a large horizontal inset and then a large bottom inset on top of it.
        BannerView(
            Banner.OfflineMapsView(Utils.allDownloadedCountries().size),
            Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large))
                .padding(bottom = dimensionResource(id = R.dimen.spacing_x_large)),
        )
    }

internal val allMapsHeader: @Composable LazyItemScope.(Int) -> Unit =
    @Composable { it: Int ->
        TextHeaderView(text = stringResource(id = R.string.offline_maps_view_section_header_all_maps))
    }

internal val deleteAllOfflineMapsButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        // The label has the form "<delete-all text>: <size>". The size is the summed byte count
        // formatted for the current context.
        Text(
            text =
                "${stringResource(id = R.string.offline_maps_view_button_delete_all_offline_maps)}: " +
                    StringUtils.getFileSizeString(
                        LocalContext.current,
                        // Each downloaded country counts once, the Organic Maps copy taking precedence over the Pro one
                        Utils
                            .allDownloadedCountries()
                            .sumOf {
                                // Worked example: a country downloaded from both sources at 100
                                // and 80 bytes adds 100. One downloaded only as Pro maps at 80
                                // bytes adds 80.
                                if (it.isDownloaded(MapSource.ORGANIC_MAPS)) {
                                    it.displaySize(MapSource.ORGANIC_MAPS, true)
                                } else if (it.isDownloaded(MapSource.EVVORO_PRO_MAPS)) {
                                    it.displaySize(MapSource.EVVORO_PRO_MAPS, true)
                                } else {
                                    // A country with neither source downloaded adds nothing. The
                                    // `0L` literal keeps every branch a `Long`, so `sumOf` totals
                                    // in `Long`.
                                    0L
                                }
                            },
                    ),
            color = colorResource(id = R.color.brand_red_primary),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

internal val deleteAllOfflineMapsContent: @Composable ColumnScope.() -> Unit =
    @Composable {
        // `remember` keeps the flag across recompositions. It starts as false each time this
        // content enters composition.
        var shouldShowDeleteDialog by remember { mutableStateOf(false) }

        TextButton(
            onClick = {
                shouldShowDeleteDialog = true
            },
            content = deleteAllOfflineMapsButtonContent,
        )

        if (shouldShowDeleteDialog) {
            // The trailing lambda is the only place the flag goes back to false. Once it runs, the
            // next recomposition drops the dialog.
            DeleteOfflineMapAlertDialog(null) {
                shouldShowDeleteDialog = false
            }
        }
    }
