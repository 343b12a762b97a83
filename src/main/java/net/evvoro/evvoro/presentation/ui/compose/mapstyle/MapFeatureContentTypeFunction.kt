/*
 * Turns a per-feature content-type lambda into an index-based one, and passes a null type through
 * as it is.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import net.evvoro.evvoro.presentation.enums.MapFeature

internal class MapFeatureContentTypeFunction(private val contentType: (MapFeature) -> Any?, private val items: List<MapFeature>): (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
