/*
 * Maps a grid index to a content type by passing the RiskLevel at that index in items to
 * contentType.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import net.evvoro.evvoro.domain.enums.RiskLevel

class RiskLevelFilterItemsContentType(
    private val contentType: (RiskLevel) -> Any?,
    private val items: List<RiskLevel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
