/*
 * This key function returns null for any item, so no explicit key applies.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

// Items in this grid use no explicit key.
object RiskLevelFilterItemsNoKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
