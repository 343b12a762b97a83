/*
 * Turns a key function that takes an index and a post into one that takes only an index, by
 * looking the post up in items.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import net.evvoro.evvoro.data.remote.dto.Post

class PostIndexedKey(private val key: (index: Int, item: Post) -> Any,
                     private val items: List<Post>)
    : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
