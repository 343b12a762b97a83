/*
 * Turns a per-type content type function into a lookup by list position, so a list can resolve
 * types by index.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import net.evvoro.evvoro.domain.enums.ActivityType

internal class ActivityTypeContentTypeLookup(
    private val contentType: (ActivityType) -> Any?,
    private val items: List<ActivityType>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
