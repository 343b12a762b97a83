/*
 * Turns a per-section content type function into a lookup by list position, reading the section at
 * that index from items.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import net.evvoro.evvoro.presentation.enums.FilterSection

internal class ExploreFilterContentTypeLookup(
    private val contentType: (FilterSection) -> Any?,
    private val items: List<FilterSection>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
