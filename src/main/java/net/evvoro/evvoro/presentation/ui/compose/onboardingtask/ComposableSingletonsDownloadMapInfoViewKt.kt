/*
 * Holds the fixed content lambdas for the download-map info screen: a headline, a lazy row with
 * one card per DownloadMapInfoCard entry, a column of two expandable disclosure cards, and the
 * label of the offline-maps button. Each field is set once, from a private function, so every
 * caller shares the same instance. The disclosure section keeps two Boolean state objects: their
 * values go into the cards, and each card's callback writes the new value back.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.DownloadMapInfoCard
import net.evvoro.evvoro.presentation.ui.compose.component.DisclosureCard
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

// Composable lambdas shared by the download map info view.
/**
 * Headline text with extra-large horizontal padding, taken from whyDownloadMapsTitleContent.
 */
internal val whyDownloadMapsTitle: @Composable LazyItemScope.() -> Unit = { whyDownloadMapsTitleContent(this) }

internal val routeNotEqualToMapText: @Composable () -> Unit = { routeNotEqualToMapContent() }

internal val mapsDividedByRegionsText: @Composable () -> Unit = { mapsDividedByRegionsContent() }

/**
 * Used as a lazy item body; both disclosure cards and their remembered state live inside it.
 */
internal val disclosureCardsSection: @Composable LazyItemScope.() -> Unit = { disclosureCardsSectionContent(this) }

internal val mapCardsSection: @Composable LazyItemScope.() -> Unit = { mapCardsRowContent(this) }

internal val seeOfflineMapsButton: @Composable RowScope.() -> Unit = { seeOfflineMapsButtonContent(this) }

/**
 * Reads the enum entries once, so every index refers to the same list. The content type is always
 * null, and each card is drawn by MapCardView, in enum declaration order.
 */
private fun buildMapCardsRowContent(lazyRow: LazyListScope) {
    val cards = DownloadMapInfoCard.entries
    lazyRow.items(cards, contentType = { null }) { card -> MapCardView(card) }
}

/**
 * Passes large spacing between cards and extra-large side padding to the lazy row.
 */
@Composable
private fun mapCardsRowContent(scope: LazyItemScope) {
    val horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    val contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_x_large))
    LazyRow(contentPadding = contentPadding, horizontalArrangement = horizontalArrangement) {
        buildMapCardsRowContent(this)
    }
}

/**
 * Builds a column with two DisclosureCards. The route card's flag starts as true and the
 * regions card's flag as false. Each card gets its current flag, a title string, a callback
 * that stores the new flag and a body lambda from this file.
 */
@Composable
private fun disclosureCardsSectionContent(scope: LazyItemScope) {
    // The route card's state starts from true, so that card is shown expanded the first time.
    val routeNotEqualToMapState = remember { mutableStateOf(true) }
    // The regions card's state starts from false, so that card begins collapsed.
    val mapsDividedByRegionsState = remember { mutableStateOf(false) }
    // Horizontal padding only, at the extra-large spacing.
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
        horizontalAlignment = Alignment.Start
    ) {
        // The flag is read on every pass, so a value stored by the callback shows up the next
        // time this runs.
        DisclosureCard(isRouteNotEqualToMapExpanded(routeNotEqualToMapState),
            stringResource(R.string.download_map_info_view_disclosure_group_title_route_is_not_equal_to_map),
            { expanded -> setRouteNotEqualToMapUpdate(routeNotEqualToMapState, expanded) }, routeNotEqualToMapText)
        DisclosureCard(isMapsDividedByRegionsExpanded(mapsDividedByRegionsState),
            stringResource(R.string.download_map_info_view_disclosure_group_title_maps_are_divided_by_regions),
            { expanded -> setMapsDividedByRegionsUpdate(mapsDividedByRegionsState, expanded) }, mapsDividedByRegionsText)
    }
}

/**
 * Body text of the regions card.
 */
@Composable
private fun mapsDividedByRegionsContent() {
    Text(stringResource(R.string.download_map_info_view_disclosure_group_text_maps_are_divided_by_regions),
        style = EvvoroTypography.bodyMediumTextStyle())
}

/**
 * Body text of the route card.
 */
@Composable
private fun routeNotEqualToMapContent() {
    Text(stringResource(R.string.download_map_info_view_disclosure_group_text_route_is_not_equal_to_map),
        style = EvvoroTypography.bodyMediumTextStyle())
}

/**
 * Label for the offline-maps button, in the body-medium style.
 */
@Composable
private fun seeOfflineMapsButtonContent(scope: RowScope) {
    Text(stringResource(R.string.download_map_info_view_button_see_your_offline_maps), style = EvvoroTypography.bodyMediumTextStyle())
}

/**
 * Reads the route flag.
 */
private fun isRouteNotEqualToMapExpanded(mutableState: MutableState<Boolean>): Boolean {
    return mutableState.value
}

private fun setRouteNotEqualToMapUpdate(mutableState: MutableState<Boolean>, newValue: Boolean) {
    mutableState.value = newValue
}

/**
 * Reads the regions flag.
 */
private fun isMapsDividedByRegionsExpanded(mutableState: MutableState<Boolean>): Boolean {
    return mutableState.value
}

private fun setMapsDividedByRegionsUpdate(mutableState: MutableState<Boolean>, newValue: Boolean) {
    mutableState.value = newValue
}

/**
 * Passes a padding modifier to the text, so the headline lines up with the extra-large side
 * padding used by the disclosure column.
 */
@Composable
private fun whyDownloadMapsTitleContent(scope: LazyItemScope) {
    Text(stringResource(R.string.download_map_info_view_title_why_download_maps),
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
        style = EvvoroTypography.headlineSmallTextStyle())
}
