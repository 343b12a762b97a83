/*
 * Maps every index of the post list to a null content type, so all posts share one type.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import net.evvoro.evvoro.data.remote.dto.Post

class PostIndexedContentType(private val items: List<Post>)
    : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
