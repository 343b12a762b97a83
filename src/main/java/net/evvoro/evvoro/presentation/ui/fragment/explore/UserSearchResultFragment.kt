/*
 * Hosts the Compose user search results view. It passes the view the search text from the fragment
 * arguments and the content padding given by the base class.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.explore.UserSearchResultView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

class UserSearchResultFragment : ComposableBaseFragment() {
    /**
     * Held in Compose state, so assigning a new value recomposes the view that reads it. It starts
     * empty until onCreate reads the argument.
     */
    private var searchText: String by mutableStateOf("")

    companion object {
        fun newInstance(
            searchText: String
        ): UserSearchResultFragment {
            return UserSearchResultFragment().apply {
                val bundle = Bundle().apply {
                    putString(BundleKey.SEARCH_TEXT.key, searchText)
                }
                arguments = bundle
            }
        }
    }

    /**
     * A missing or null text argument leaves searchText as an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchText = it.getString(BundleKey.SEARCH_TEXT.key) ?: ""
        }
    }

    /**
     * When the view asks to open a web page, the URL and options are passed straight to the base
     * class's show.
     */
    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        UserSearchResultView(
            searchText = this.searchText,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            showWebView = { url, options ->
                show(url, options)
            }
        )
    }
}
