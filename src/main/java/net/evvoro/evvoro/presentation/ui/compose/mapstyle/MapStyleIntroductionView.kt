/*
 * Lists each feature of the given map source in a lazy column, with one MapFeatureView per feature
 * and the same extra-large spacing as padding on every side.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.quadetix.sdk.MapSource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.map.extensions.getFeatures
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn

@Composable
fun MapStyleIntroductionView(mapSource: MapSource, modifier: Modifier) {
    val spacing = dimensionResource(R.dimen.spacing_x_large)
    // The one spacing value pads start, top, end and bottom alike, so changing that dimension
    // resource changes all four edges together.
    val padding = PaddingValues(spacing, spacing, spacing, spacing)
    CenterLazyColumn(modifier, contentPadding = padding) {
        // If getFeatures() is empty, no items are emitted and only the padded column remains.
        items(mapSource.getFeatures()) { feature ->
            MapFeatureView(feature)
        }
    }
}
