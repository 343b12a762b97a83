/*
 * A content-type function that returns null for any item, so all items share one type.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

object NullContentType : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
