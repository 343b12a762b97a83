/*
 * Renders one post of a paged list through PostPostView and passes along the show callback, which
 * takes a URI and WebViewOptions. As items are drawn near the end of the view model's post list,
 * it asks PostViewModel for more data.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.PostPostView
import net.evvoro.evvoro.presentation.viewmodel.PostViewModel

class PostIndexedItemContent(private val items: List<Post>,
                             private val show:  (uri: android.net.Uri, options: WebViewOptions) -> Unit,
                             private val postViewModel: PostViewModel,
                             private val buffer: Int) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val post = items[index]
        PostPostView(post, show)
        // Load the next page when the item is within the buffer of the end of the list
        if (index >= postViewModel.posts.lastIndex - buffer) {
            // With 20 posts (lastIndex 19) and buffer 3, drawing any index from 16 to 19 calls
            // fetchData. The limit is read from postViewModel.posts, not from items. The check
            // runs every time such an item composes.
            postViewModel.fetchData()
        }
    }
}
