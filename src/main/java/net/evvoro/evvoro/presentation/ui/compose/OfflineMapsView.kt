/*
 * Renders the offline maps screen from an OfflineMapViewModel, choosing between an empty state and
 * a scrolling list of country rows. With no country items it shows a spinner while loading, a
 * no-results message on the search tab, or a prompt to download maps. Otherwise a LazyColumn shows
 * at most one banner, an optional sticky nearby section, the full country list, and a delete-all
 * button on the downloaded root. Two private predicates decide the pro maps banner and the nearby
 * section. A DisposableEffect keeps the view model subscribed while this composable is in the
 * composition.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.quadetix.sdk.MapSource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerView
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.CountryItemView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfflineMapsView(
    modifier: Modifier = Modifier,
    offlineMapViewModel: OfflineMapViewModel,
    onNavigateToOfflineMapsView: (OfflineMapViewModel) -> Unit,
) {
    val context = LocalContext.current
    val spaceXLarge = dimensionResource(id = R.dimen.spacing_x_large)

    // Empty-state branch: the when checks loading before the search tab, so a search that is still
    // loading shows the spinner, not a no-results message.
    if (offlineMapViewModel.countryItemViewModels.isEmpty()) {
        CenterColumn(
            modifier = modifier.padding(spaceXLarge),
            verticalArrangement = Arrangement.Center
        ) {
            when {
                offlineMapViewModel.progressScenario == ProgressScenario.LOADING -> {
                    ProgressView()
                }
                offlineMapViewModel.offlineMapsPageIndex == OfflineMapsPageIndex.SEARCH -> {
                    // The current searchText is formatted into the message, so the user sees which
                    // query produced no matches.
                    EmptyStateView(
                        drawable = context.getDrawable(R.drawable.ic_no_search_results_for_offline_maps),
                        message = stringResource(
                            id = (R.string.offline_maps_view_empty_state_view_message_no_search_results),
                            offlineMapViewModel.searchText
                        ),
                    )
                }
                else -> {
                    EmptyStateView(
                        drawable = context.getDrawable(R.drawable.ic_no_offline_maps),
                        title = stringResource(id = R.string.offline_maps_view_empty_state_view_title_no_downloaded_offline_maps),
                        message = stringResource(id = R.string.offline_maps_view_empty_state_view_message_guide_users_to_download_offline_maps),
                    )
                }
            }
        }
    } else {
        // Whether the given number of extra maps still fits within the download limit
        val canDownloadMaps = remember {
            { numMaps: Int ->
                Utils.allDownloadedCountries().size + numMaps <= Limit.NUM_DOWNLOADED_MAPS.limit || User.isPro
            }
        }

        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(vertical = spaceXLarge)
        ) {
            // Outside search, the limit banner wins when two more maps would exceed the limit, and
            // the pro maps banner is then skipped. So at most one banner is ever added.
            if (offlineMapViewModel.offlineMapsPageIndex != OfflineMapsPageIndex.SEARCH &&
                !canDownloadMaps(2)
            ) {
                item(content = offlineMapsBanner)
            } else if (isEvvoroProMapsAvailable(offlineMapViewModel)) {
                item {
                    BannerView(
                        Banner.OfflineMapsViewProMaps(offlineMapViewModel.offlineMapsPageIndex),
                        modifier = Modifier
                            .padding(horizontal = spaceXLarge)
                            .padding(bottom = spaceXLarge),
                    )
                }
            }

            // Computed once and reused below, so the nearby header and the all-maps header always
            // agree on whether sections are shown.
            val isNearbyVisible = isNearbySectionVisible(offlineMapViewModel)

            if (isNearbyVisible) {
                stickyHeader(content = nearbyMapsHeader)

                // Nearby rows pass a null matchName because matchNames is indexed by positions in
                // countryItemViewModels, not in the nearby list.
                items(offlineMapViewModel.nearbyAvailableCountryItemViewModels) { countryItemViewModel ->
                    CountryItemView(
                        countryItemViewModel = countryItemViewModel,
                        offlineMapsPageIndex = offlineMapViewModel.offlineMapsPageIndex,
                        subtitle = null,
                        onNavigateToOfflineMapsView = onNavigateToOfflineMapsView,
                    )

                    Divider(
                        color = colorResource(id = R.color.separator),
                    )
                }
            }

            if (offlineMapViewModel.countryItemViewModels.isNotEmpty()) {
                if (isNearbyVisible) {
                    // The all-maps header only appears alongside the nearby header, so a single
                    // list is shown without any section headers.
                    stickyHeader(content = allMapsHeader)
                }
                // getOrNull returns null when matchNames is shorter than the country list, so a
                // missing match name gives a null instead of an index error.
                itemsIndexed(offlineMapViewModel.countryItemViewModels) { index, item ->
                    CountryItemView(
                        countryItemViewModel = item,
                        offlineMapsPageIndex = offlineMapViewModel.offlineMapsPageIndex,
                        subtitle = offlineMapViewModel.matchNames.getOrNull(index),
                        onNavigateToOfflineMapsView = onNavigateToOfflineMapsView,
                    )

                    Divider(
                        color = colorResource(id = R.color.separator),
                    )
                }

                // This trailing item is always added, but it draws nothing except on the
                // downloaded tab's root level.
                item {
                    when (offlineMapViewModel.offlineMapsPageIndex) {
                        OfflineMapsPageIndex.DOWNLOADED -> {
                            if (offlineMapViewModel.isRoot) {
                                CenterColumn(content = deleteAllOfflineMapsContent)
                            }
                        }
                        else -> { /* No action needed for other tabs */
                        }
                    }
                }
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Placed after both branches, so the view model is subscribed whether the empty state or the
    // list is shown. Keying on lifecycleOwner means a new owner triggers unsubscribe on the old
    // effect before subscribing again.
    DisposableEffect(lifecycleOwner) {
        offlineMapViewModel.subscribe()

        onDispose {
            offlineMapViewModel.unsubscribe()
        }
    }
}

/**
 * Because && binds tighter than ||, this reads as (downloaded tab and root) or any leaf, and both
 * cases also need a non-empty pro maps list. For example, a leaf on the available tab with one pro
 * map returns true.
 */
private fun isEvvoroProMapsAvailable(offlineMapViewModel: OfflineMapViewModel): Boolean {
    return (offlineMapViewModel.offlineMapsPageIndex == OfflineMapsPageIndex.DOWNLOADED &&
            offlineMapViewModel.isRoot ||
            offlineMapViewModel.isLeaf()) &&
            offlineMapViewModel.organicMapViewModelsForAvailableProMaps.isNotEmpty()
}

// Nearby section shows on the root of the available tab when a nearby country is not downloaded yet
private fun isNearbySectionVisible(offlineMapViewModel: OfflineMapViewModel): Boolean {
    // any returns false for an empty nearby list, which hides the section. A country only counts
    // as not downloaded when neither the Organic Maps source nor the pro maps source has it.
    return offlineMapViewModel.isRoot &&
            offlineMapViewModel.offlineMapsPageIndex == OfflineMapsPageIndex.AVAILABLE &&
            offlineMapViewModel.nearbyAvailableCountryItemViewModels.any {
                !it.isDownloaded(MapSource.ORGANIC_MAPS) && !it.isDownloaded(MapSource.EVVORO_PRO_MAPS)
            }
}

@Preview(showBackground = true)
@Composable
fun PreviewOfflineMapsView() {
    // The preview builds a downloaded-tab model from its constructor alone and passes a navigation
    // callback that does nothing.
    val model = OfflineMapViewModel(
        OfflineMapsPageIndex.DOWNLOADED
    )

    OfflineMapsView(
        offlineMapViewModel = model,
        onNavigateToOfflineMapsView = { },
    )
}
