/*
 * This key function returns null for every item, so no explicit key is given.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

// Items in this grid use no explicit key.
object RegionFilterItemsNoKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
