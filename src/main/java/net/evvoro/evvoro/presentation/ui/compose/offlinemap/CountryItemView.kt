/*
 * Draws one row of the offline maps list for a country or region and handles what the user can do
 * with it. A tap on an expandable item opens its child list through onNavigateToOfflineMapsView. A
 * tap on a leaf item opens the map style bottom sheet for its id. A long press on an item whose
 * main map source is downloaded opens a dropdown at the press point, whose delete entry raises a
 * confirmation dialog that calls deleteMap. The row measures its own size, records the press
 * offset and toggles the menu and dialog flags, and these remembered states link the gestures to
 * the popups. The row content shows a status indicator, flag, texts, size and chevron.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentActivity
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.util.StringUtils
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.getCountryFlag
import net.evvoro.evvoro.data.map.extensions.displaySize
import net.evvoro.evvoro.data.map.extensions.status
import net.evvoro.evvoro.data.map.extensions.statusDrawableData
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.MapStyleRootFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CountryItemView(
    modifier: Modifier = Modifier,
    countryItemViewModel: CountryItemViewModel,
    offlineMapsPageIndex: OfflineMapsPageIndex,
    subtitle: String?,
    onNavigateToOfflineMapsView: (OfflineMapViewModel) -> Unit
) {

    // Declared outside the Box so the dialog is composed beside the row rather than inside it; the
    // menu item sets it and the dialog's dismiss callback clears it.
    val showDeleteDialog = remember { mutableStateOf(false) }

    Box {
        val showMenu = remember { mutableStateOf(false) }
        val pressOffset = remember {
            mutableStateOf(Offset.Zero)
        }
        // Kept current by onSizeChanged so the pointer filter can turn a touch's y into an offset
        // from the row's bottom edge.
        val size = remember { mutableStateOf(IntSize.Zero) }
        val context = LocalContext.current

        Box(
            modifier = modifier.fillMaxWidth()
                .background(
                    color = colorResource(R.color.bg_system),
                    shape = RectangleShape
                )
                .onSizeChanged {
                    size.value = it
                }
                .pointerInteropFilter {
                    // The menu is anchored below the item, so the offset is measured from its bottom edge
                    val x = it.x
                    // For example, with a row 120 px tall and a press at y = 40, y becomes -80,
                    // which lifts the menu 80 px from the bottom so it opens at the finger.
                    val y = it.y - size.value.height
                    pressOffset.value = Offset(x = x, y = y)
                    // Returning false leaves the event unconsumed, so combinedClickable below
                    // still gets it; returning true would stop taps and long presses from firing.
                    false
                }
                .combinedClickable(
                    onLongClick = {
                        if (countryItemViewModel.isDownloaded(countryItemViewModel.mainMapSource)) {
                            // Long press on an item that is not downloaded for the main map source
                            // does nothing, since there is nothing to delete.
                            showMenu.value = true
                        }
                    },
                    onClick = {
                        if (countryItemViewModel.countryItem.isExpandable()) {
                            // The search page is swapped for AVAILABLE when going into a region's
                            // children, so the child list opens on the available tab; DOWNLOADED
                            // or AVAILABLE pass through unchanged.
                            val indexBackup = if (offlineMapsPageIndex == OfflineMapsPageIndex.SEARCH) OfflineMapsPageIndex.AVAILABLE else offlineMapsPageIndex
                            onNavigateToOfflineMapsView(OfflineMapViewModel(indexBackup, countryItemViewModel.countryItem.id, false))
                        } else {
                            val activity = context.getActivity()
                            // If the context does not resolve to a FragmentActivity, a tap on a
                            // leaf item has no effect.
                            if (activity is FragmentActivity) {
                                MapStyleRootFragment.newInstance(countryItemViewModel.countryItem.id).safeShow(activity.supportFragmentManager)
                            }
                        }
                    }
                )
        ) {
            CenterRow(modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_x_large),
                    vertical = dimensionResource(R.dimen.spacing_medium)
                )
            ) {
                CountryItemRowContent(countryItemViewModel, offlineMapsPageIndex, subtitle)
            }
        }

        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
            offset = DpOffset(pressOffset.value.x.toDp(), pressOffset.value.y.toDp())
        ) {
            DropdownMenuContent(showDeleteDialog, showMenu)
        }
    }

    if (showDeleteDialog.value) {
        // The message argument is empty, so only the title explains the deletion; confirming runs
        // deleteMap and the second callback hides the dialog.
        DeleteAlertDialog(
            stringResource(R.string.alert_view_title_delete_offline_maps_for_this_region),
            "",
            {
                countryItemViewModel.deleteMap()
                true
            },
            { showDeleteDialog.value = false }
        )
    }
}

@Composable
private fun ColumnScope.DropdownMenuContent(
    showDeleteDialog: MutableState<Boolean>,
    showMenu: MutableState<Boolean>
) {
    // One click both opens the delete dialog and closes the menu, so the two never show at the
    // same time.
    DropdownMenuItem(
        onClick = {
            showDeleteDialog.value = true
            showMenu.value = false
        }
    ) {
        deleteMenuItem()
    }
}

@Composable
private fun RowScope.CountryItemRowContent(
    model: CountryItemViewModel,
    index: OfflineMapsPageIndex,
    subtitle: String?
) {
    // Status 1 shows a determinate progress view filled from downloadProgress, statuses 2 and 3
    // show an indeterminate one, and every other status falls through to the status icon.
    when (model.countryItem.status(model.mainMapSource)) {
        1 -> {
            ProgressView(progress = model.downloadProgress, iconColor = colorResource(R.color.brand_red_primary))
        }

        2, 3 -> ProgressView()
        else -> {
            if (!model.countryItem.isExpandable()) {
                // Only leaf items get an icon; statusDrawableData supplies a drawable id in first
                // and a color id in second, and a null result draws nothing.
                model.countryItem.statusDrawableData(model.mainMapSource)?.let { drawableData ->
                    Icon(
                        painter = painterResource(drawableData.first),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
                        tint = colorResource(drawableData.second)
                    )
                }
            }
        }
    }

    // Sub-regions use their topmost parent's id, so they show the flag of the country they belong
    // to; a top-level item falls back to its own id, and no flag is drawn if no country code is
    // found.
    val topmostParentId = (model.countryItem.topmostParentId ?: model.countryItem.id)
    Utils.getCountryCode(topmostParentId)?.getCountryFlag()?.let { flag ->
        Text(text = flag, fontSize = fontDimensionResource(R.dimen.headline_small))
    }
    val isDownloadedIndex = index == OfflineMapsPageIndex.DOWNLOADED
    // Expandable items never count as downloaded here, so their size and map source lines are not
    // shown through this flag.
    val isDownloaded = !model.countryItem.isExpandable() && model.isDownloaded(model.mainMapSource)

    Column(
        modifier = Modifier.weight(1f)
    ) {
        // Both a null and an empty subtitle are skipped, so no blank line is drawn.
        if (subtitle != null && subtitle.isNotEmpty()) {
            Text(text = subtitle, fontSize = fontDimensionResource(R.dimen.caption12))
        }
        Text(text = model.countryItem.name)

        if (isDownloadedIndex || isDownloaded || model.countryItem.isExpandable()) {
            if (model.countryItem.isExpandable()) {
                // On the downloaded page a region with 3 of 10 children downloaded shows 3; on any
                // other page it shows 10.
                val count = if (isDownloadedIndex) {
                    model.countryItem.downloadedChildCount
                } else {
                    model.countryItem.totalChildCount
                }
                Text(
                    text = stringResource(R.string.offline_maps_view_item_subtitle_number_of_maps) + ": " + count,
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.caption12)
                )
            } else if (isDownloaded) {
                // For a downloaded leaf the secondary line names which map source the download
                // comes from.
                when (model.mainMapSource) {
                    MapSource.ORGANIC_MAPS -> {
                        Text(
                            text = stringResource(R.string.offline_maps_view_section_header_default_maps),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12)
                        )
                    }

                    MapSource.EVVORO_PRO_MAPS -> {
                        Text(
                            text = stringResource(R.string.offline_maps_view_section_header_evvoro_pro_maps),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12)
                        )
                    }
                }
            }
        }
    }

    // The size appears on the downloaded page for every item and elsewhere only for downloaded
    // leaves; isDownloadedIndex is passed on to displaySize, and StringUtils formats the resulting
    // byte count for display.
    if (isDownloadedIndex || isDownloaded) {
        StringUtils.getFileSizeString(LocalContext.current, model.countryItem.displaySize(model.mainMapSource, isDownloadedIndex)).let {
            Text(text = it)
        }
    }

    // The chevron marks exactly the items whose tap navigates to a child list instead of opening
    // the map style sheet.
    if (model.countryItem.isExpandable()) {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
        )
    }
}
