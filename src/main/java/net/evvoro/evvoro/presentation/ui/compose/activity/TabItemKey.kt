/*
 * Adapts a per-tab key function to an index-based lambda by looking each index up in items.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import net.evvoro.evvoro.presentation.enums.ActivityEditorTab

class TabItemKey(
    private val key: (ActivityEditorTab) -> Any?,
    private val items: List<ActivityEditorTab>
) : (Int) -> Any? {
    override fun invoke(index: Int) =
        key(items[index])
}
