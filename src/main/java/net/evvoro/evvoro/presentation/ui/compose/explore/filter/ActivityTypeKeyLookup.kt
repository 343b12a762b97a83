/*
 * Turns a key function over activity types into a lookup by list position, reading the type at
 * that index from items.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import net.evvoro.evvoro.domain.enums.ActivityType

internal class ActivityTypeKeyLookup(
    private val key: (ActivityType) -> Any,
    private val items: List<ActivityType>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * An index outside items throws instead of giving a fallback key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
