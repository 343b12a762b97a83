/*
 * Holds the fixed content lambdas for the download-map info screen: a headline, a lazy row with
 * one card per DownloadMapInfoCard entry, a column of two expandable disclosure cards, and the
 * label of the offline-maps button. Each field is set once when the object initialises, by passing
 * a private function to a_2, so every caller shares the same instance. Each content function first
 * tests its changed bits. When S refuses, it calls V and emits nothing. The disclosure section
 * keeps two Boolean state objects: their values go into the cards, and each card's callback writes
 * the new value back.
 */
@file:Suppress("UNCHECKED_CAST")

package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.lazy.e_2
import androidx.compose.foundation.lazy.s_2
import androidx.compose.foundation.lazy.x_2
import androidx.compose.material.k7_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.p_2
import androidx.work.e0_2

import l1.b0_2
import l1.b2_2
import l1.i_2
import l1.k
import l1.u1_2
import l1.z_2

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.DownloadMapInfoCard
import net.evvoro.evvoro.presentation.ui.compose.component.DisclosureCard
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

import y2.p0_2

// Composable lambdas shared by the download map info view.
object `ComposableSingletons$DownloadMapInfoViewKt` {
    /**
     * Headline text with extra-large horizontal padding, taken from whyDownloadMapsTitleContent.
     */
    internal val whyDownloadMapsTitle: (e_2, m_2, Int) -> Unit =
        a_2(this::whyDownloadMapsTitleContent, false, -117108122) as (e_2, m_2, Int) -> Unit

    internal val routeNotEqualToMapText: (m_2, Int) -> Unit =
        a_2(this::routeNotEqualToMapContent, false, 917800204) as (m_2, Int) -> Unit

    internal val mapsDividedByRegionsText: (m_2, Int) -> Unit =
        a_2(this::mapsDividedByRegionsContent, false, 380670261) as (m_2, Int) -> Unit

    /**
     * Used as a column scope body; both disclosure cards and their remembered state live inside
     * it.
     */
    internal val disclosureCardsSection: (e_2, m_2, Int) -> Unit =
        a_2(this::disclosureCardsSectionContent, false, -991377713) as (e_2, m_2, Int) -> Unit

    internal val mapCardsRow: (e_2, m_2, Int) -> Unit =
        a_2(this::mapCardsRowContent, false, -1425341394) as (e_2, m_2, Int) -> Unit

    internal val seeOfflineMapsButton: (b2_2, m_2, Int) -> Unit =
        a_2(this::seeOfflineMapsButtonContent, false, -811660153) as (b2_2, m_2, Int) -> Unit

    /**
     * Reads the enum entries once, so count and every later index refer to the same list. An empty
     * enum gives a count of 0, and no item lambda runs. The content type is always null for every
     * index, because contentType ignores its card.
     */
    private fun buildMapCardsRowContent(lazyRow: x_2) {
        val cards = DownloadMapInfoCard.entries
        val contentType: (DownloadMapInfoCard) -> Any? = { null }
        val count = cards.size
        val itemContentType: (Int) -> Any? = { index -> contentType(cards[index]) }
        // Runs once for each index handed out by t and draws the MapCardView for that entry, in
        // enum declaration order.
        val itemContent: (e_2, Int, m_2, Int) -> Unit = { itemScope, index, composer, changed ->
            // Collect which parameters changed since the last composition.
            var dirty = changed
            if ((changed and 6) == 0) {
                // When bits 1–2 of changed are empty, they are filled from f(itemScope): 4 when it
                // returns true, otherwise 2; changed = 0 with f false gives dirty = 2.
                dirty = (if ((composer as r_2).f(itemScope)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                // The same is done for the index in bits 4–5: 32 when d(index) is true, otherwise
                // 16; dirty = 2 becomes 18 when d is false.
                dirty = dirty or if ((composer as r_2).d(index)) 32 else 16
            }
            val shouldExecute = (dirty and 0x93) != 146
            val composerImpl = composer as r_2
            if (composerImpl.S(dirty and 1, shouldExecute)) {
                // The index is looked up in the same list whose size was passed as count, which
                // keeps cards[index] within 0 to count−1.
                val card = cards[index]
                // The c0 and q(false) calls bracket the MapCardView call, so any call added here
                // must stay between them.
                composerImpl.c0(478863880)
                MapCardView(card, composerImpl, 0)
                composerImpl.q(false)
            } else {
                composerImpl.V()
            }
        }
        (lazyRow as androidx.compose.foundation.lazy.l).t(count, itemContentType, a_2(itemContent, true, 802480018))
    }

    /**
     * Passes large spacing between cards and extra-large side padding to s_2.e. With changed = 16,
     * 16 and 0x11 is 16, so shouldExecute is false; with changed = 17, the result is 17 and the
     * row is built.
     */
    private fun mapCardsRowContent(scope: e_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            val horizontalArrangement: i_2 = k.g(e0_2.b(composerImpl, R.dimen.spacing_large))
            val contentPadding: u1_2 = l1.e_2.d(e0_2.b(composerImpl, R.dimen.spacing_x_large), 0.0f, 2)
            // When P yields l.a, a new row-builder lambda is made and handed to n0. Otherwise the
            // lambda from P is reused, so s_2.e receives the same object on later passes.
            var rowContent = composerImpl.P()
            if (rowContent === l.a) {
                rowContent = { lazyRow: x_2 -> buildMapCardsRowContent(lazyRow) }
                composerImpl.n0(rowContent)
            }
            s_2.e(null, null, contentPadding, horizontalArrangement, null, null, false, null,
                rowContent as (x_2) -> Unit, composerImpl, 805306368, 491)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Builds a column with two DisclosureCards. The route card's flag starts as true and the
     * regions card's flag as false. Each card gets its current flag, a title string, a callback
     * that stores the new flag and a body lambda from this object.
     */
    private fun disclosureCardsSectionContent(scope: e_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            // Each P result is compared with the same l.a value; only when they match is a fresh
            // state or callback created and given to n0.
            var rememberedRouteState = composerImpl.P()
            val empty: g_2 = l.a
            if (rememberedRouteState === empty) {
                // The route card's state starts from true, so that card is shown expanded the
                // first time.
                rememberedRouteState = j_2.G(true)
                composerImpl.n0(rememberedRouteState)
            }
            val routeNotEqualToMapState = rememberedRouteState as b1_2
            var rememberedRegionsState = composerImpl.P()
            if (rememberedRegionsState === empty) {
                // The regions card's state starts from false, so that card begins collapsed.
                rememberedRegionsState = j_2.G(false)
                composerImpl.n0(rememberedRegionsState)
            }
            val mapsDividedByRegionsState = rememberedRegionsState as b1_2
            val verticalArrangement: i_2 = k.g(e0_2.b(composerImpl, R.dimen.spacing_large))
            val horizontalPadding = e0_2.b(composerImpl, R.dimen.spacing_x_large)
            // Horizontal padding only, at the extra-large spacing; the vertical argument is zero.
            val modifier: p_2 = l1.e_2.A(androidx.compose.ui.m_2.a, horizontalPadding, 0.0f, 2)
            val columnMeasurePolicy: b0_2 = z_2.a(verticalArrangement, androidx.compose.ui.c_2.Z, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val currentComposition: k1_2 = composerImpl.l()
            val materializedModifier: p_2 = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeConstructor = f_2.b
            // Opens the column node. If S is set, the node is created from f_2.b; otherwise q0 is
            // called. The N, y and J calls then attach the measure policy, composition, hash and
            // modifier. Both cards sit between this call and q(true).
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            j_2.N(composerImpl, columnMeasurePolicy, f_2.g)
            j_2.N(composerImpl, currentComposition, f_2.f)
            j_2.y(composerImpl, compositeKeyHash, f_2.j)
            j_2.J(composerImpl, f_2.k)
            j_2.N(composerImpl, materializedModifier, f_2.d)
            // The flag is read on every pass, so a value stored by the callback shows up the next
            // time this runs.
            val routeIsNotEqualToMapExpanded = isRouteNotEqualToMapExpanded(routeNotEqualToMapState)
            val routeIsNotEqualToMap = c0.c_2.m(composerImpl,
                R.string.download_map_info_view_disclosure_group_title_route_is_not_equal_to_map)
            var onRouteExpandedChange = composerImpl.P()
            if (onRouteExpandedChange === empty) {
                // The callback only writes the new Boolean into the route state; it does not read
                // the old value.
                onRouteExpandedChange = { expanded: Boolean ->
                    setRouteNotEqualToMapUpdate(routeNotEqualToMapState, expanded)
                }
                composerImpl.n0(onRouteExpandedChange)
            }
            DisclosureCard(routeIsNotEqualToMapExpanded, routeIsNotEqualToMap,
                onRouteExpandedChange as (Boolean) -> Unit, routeNotEqualToMapText, composerImpl, 3456)
            // Read after the first card, with the same pattern as the route card but using the
            // regions state.
            val mapsDividedByRegionsExpanded = isMapsDividedByRegionsExpanded(mapsDividedByRegionsState)
            val mapsAreDividedRegions = c0.c_2.m(composerImpl,
                R.string.download_map_info_view_disclosure_group_title_maps_are_divided_by_regions)
            var onRegionsExpandedChange = composerImpl.P()
            if (onRegionsExpandedChange === empty) {
                onRegionsExpandedChange = { expanded: Boolean ->
                    setMapsDividedByRegionsUpdate(mapsDividedByRegionsState, expanded)
                }
                composerImpl.n0(onRegionsExpandedChange)
            }
            DisclosureCard(mapsDividedByRegionsExpanded, mapsAreDividedRegions,
                onRegionsExpandedChange as (Boolean) -> Unit, mapsDividedByRegionsText, composerImpl, 3456)
            // Closes the column opened by g0.
            composerImpl.q(true)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Body text of the regions card. Here the changed mask is 3 rather than 0x11: changed = 2
     * gives 2, so V is called; changed = 0 or 3 draws the text.
     */
    private fun mapsDividedByRegionsContent(composer: m_2, changed: Int) {
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            k7_2.b(c0.c_2.m(composerImpl,
                R.string.download_map_info_view_disclosure_group_text_maps_are_divided_by_regions),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                EvvoroTypography.bodyMediumTextStyle(null, composerImpl, 48, 1), composerImpl, 0, 0, 65534)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Body text of the route card, gated by the same changed-and-3 test as the regions text.
     */
    private fun routeNotEqualToMapContent(composer: m_2, changed: Int) {
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            k7_2.b(c0.c_2.m(composerImpl,
                R.string.download_map_info_view_disclosure_group_text_route_is_not_equal_to_map),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                EvvoroTypography.bodyMediumTextStyle(null, composerImpl, 48, 1), composerImpl, 0, 0, 65534)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Label for the offline-maps button, in the body-medium style.
     */
    private fun seeOfflineMapsButtonContent(scope: b2_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            k7_2.b(c0.c_2.m(composerImpl, R.string.download_map_info_view_button_see_your_offline_maps),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                EvvoroTypography.bodyMediumTextStyle(null, composerImpl, 48, 1), composerImpl, 0, 0, 65534)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Reads the route flag; the cast assumes the state only ever holds a Boolean, which both
     * writers keep.
     */
    private fun isRouteNotEqualToMapExpanded(mutableState: b1_2): Boolean {
        return mutableState.value as Boolean
    }

    private fun setRouteNotEqualToMapUpdate(mutableState: b1_2, newValue: Boolean) {
        mutableState.value = newValue
    }

    /**
     * Reads the regions flag; the same Boolean-only rule applies here.
     */
    private fun isMapsDividedByRegionsExpanded(mutableState: b1_2): Boolean {
        return mutableState.value as Boolean
    }

    private fun setMapsDividedByRegionsUpdate(mutableState: b1_2, newValue: Boolean) {
        mutableState.value = newValue
    }

    /**
     * Unlike the plain text functions, this one passes a padding modifier to k7_2.b, so the
     * headline lines up with the extra-large side padding used by the disclosure column.
     */
    private fun whyDownloadMapsTitleContent(scope: e_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            val string = c0.c_2.m(composerImpl, R.string.download_map_info_view_title_why_download_maps)
            val textStyle: p0_2 = EvvoroTypography.headlineSmallTextStyle(null, composerImpl, 48, 1)
            val paddingHorizontal = e0_2.b(composerImpl, R.dimen.spacing_x_large)
            k7_2.b(string, l1.e_2.A(androidx.compose.ui.m_2.a, paddingHorizontal, 0.0f, 2), 0L, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65532)
        } else {
            composerImpl.V()
        }
    }
}
