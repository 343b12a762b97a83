/*
 * Offline maps screen: hosts the OfflineMapsTabViewFragment pager as a child, opened on the
 * given page. Its toolbar search swaps the pager for a SEARCH page (an OfflineMapsFragment) that
 * searches regions by name as the user types; clearing the text brings the pager back.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.FragmentContainerViewBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel

class OfflineMapsRootFragment : BaseFragment<FragmentContainerViewBinding>() {

    /** Names the SEARCH page that the search opens (OfflineMapsFragment.newInstance reads it). */
    private val searchViewModel by lazy { OfflineMapViewModel(OfflineMapsPageIndex.SEARCH, fetchOnCreate = false) }

    /** The search field's text, put back when the menu is built again. */
    private var searchText = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            showPage(tabViewFragment())
        }

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_search_view, menu, this)
                    (menu.findItem(R.id.menu_item_search)?.actionView as? SearchView)?.setUp(
                        activity = requireActivity(),
                        queryHint = safeGetString(R.string.downloader_search_field_hint),
                        searchText = searchText,
                        onQueryTextSubmit = { search(it.orEmpty()) },
                        onQueryTextChange = { search(it.orEmpty()) },
                    )
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }
    }

    private fun tabViewFragment(): Fragment {
        val index = arguments?.getInt(BundleKey.OFFLINE_MAPS_PAGE_INDEX.key) ?: OfflineMapsPageIndex.DOWNLOADED.index
        val page = OfflineMapsPageIndex.entries.firstOrNull { it.index == index } ?: OfflineMapsPageIndex.DOWNLOADED
        return OfflineMapsTabViewFragment.newInstance(page)
    }

    private fun showPage(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, fragment)
            .commitNow()
    }

    /** A text searches on the SEARCH page (opened on the first letter); an empty one goes back to the tabs. */
    private fun search(text: String) {
        searchText = text
        val page = childFragmentManager.findFragmentById(R.id.fragment_container_view)
        if (text.isEmpty()) {
            if (page !is OfflineMapsTabViewFragment) showPage(tabViewFragment())
        } else {
            (page as? OfflineMapsFragment ?: OfflineMapsFragment.newInstance(searchViewModel).also { showPage(it) }).search(text)
        }
    }

    companion object {
        fun newInstance(offlineMapsPageIndex: OfflineMapsPageIndex = OfflineMapsPageIndex.DOWNLOADED) =
            OfflineMapsRootFragment().apply {
                arguments = Bundle().apply { putInt(BundleKey.OFFLINE_MAPS_PAGE_INDEX.key, offlineMapsPageIndex.index) }
            }
    }
}
