/*
 * Renders the curation at a given list index through CurationView and forwards the show callback.
 * The index has to lie within items, because items[index] is read directly.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.presentation.model.WebViewOptions

class CurationItemContent(private val items: List<ExploreCuration>,
                          private val show:  (uri: android.net.Uri, options: WebViewOptions) -> Unit) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        CurationView(items[index], show)
    }
}
