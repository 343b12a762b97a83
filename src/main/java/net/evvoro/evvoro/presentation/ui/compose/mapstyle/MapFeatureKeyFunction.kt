/*
 * Turns a per-feature key lambda into an index-based one.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import net.evvoro.evvoro.presentation.enums.MapFeature

internal class MapFeatureKeyFunction(private val key: (MapFeature) -> Any, private val items: List<MapFeature>): (Int) -> Any {
    /**
     * An index outside items makes the list lookup throw.
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}
