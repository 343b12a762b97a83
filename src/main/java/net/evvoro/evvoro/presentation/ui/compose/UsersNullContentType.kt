/*
 * Returns null for any item and serves as every row's content type.
 */
package net.evvoro.evvoro.presentation.ui.compose

object UsersNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
