/*
 * Adapts a per-tab content type function to an index-based lambda, so the index must lie within
 * items.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import net.evvoro.evvoro.presentation.enums.ActivityEditorTab

class TabItemContentType(
    private val contentType: (ActivityEditorTab) -> Any?,
    private val items: List<ActivityEditorTab>
) : (Int) -> Any? {
    override fun invoke(index: Int) =
        contentType(items[index])
}
