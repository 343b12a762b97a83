/*
 * Turns a key function over filter sections into a lookup by list position, reading the section at
 * that index.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import net.evvoro.evvoro.presentation.enums.FilterSection

internal class ExploreFilterKeyLookup(
    private val key: (FilterSection) -> Any,
    private val items: List<FilterSection>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(index: Int): Any = key(items[index])
}
