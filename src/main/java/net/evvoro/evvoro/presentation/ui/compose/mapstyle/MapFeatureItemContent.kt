/*
 * Builds one lazy grid cell. It looks up the feature by index and shows it with MapFeatureLabel
 * inside a text button. The button's click runs a SelectMapSourceAction built from the fragment
 * pusher and the shared selected-map-source state.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment

import net.evvoro.evvoro.presentation.enums.MapFeature
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors

// Renders one map feature of the grid as a text button.
internal class MapFeatureItemContent(private val items: List<MapFeature>, private val pushFragment: (Fragment) -> Unit, private val selectedMapSource: MutableState<MapSourceFeature>): @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val feature: MapFeature = items[index]
        // Keyed on pushFragment only, so recompositions reuse one action instance until the pusher
        // changes.
        val action: SelectMapSourceAction = remember(pushFragment) {
            SelectMapSourceAction(pushFragment, selectedMapSource)
        }
        TextButton(onClick = action, colors = ButtonDefaults.textButtonDefaultColors()) {
            MapFeatureLabel(feature)
        }
    }
}
