/*
 * Root of the Explore tab: hosts the ExploreTabFragment pager as a child and opens one of its
 * pages when MainActivity passes on a MessageExplore. The toolbar's search view shows the search
 * history over the pager while focused or typed into, the results once submitted, and the pager
 * again once closed. The filter item opens the filter sheet for the current search; its badge
 * counts the active filters, and the sheet's "show results" shows the results with that filter.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.databinding.FragmentContainerViewBinding
import net.evvoro.evvoro.databinding.MenuItemFilterBinding
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ExploreFilterTabView
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet

class ExploreRootFragment : BaseFragment<FragmentContainerViewBinding>(), SearchHistoryFragment.SearchHistoryDelegate {

    private val exploreTabFragment get() = childFragmentManager.fragments.firstOrNull { it is ExploreTabFragment } as? ExploreTabFragment
    /** The search history or results shown over the pager, null while not searching. */
    private val searchFragment get() = childFragmentManager.findFragmentByTag(SEARCH)
    /** Follows the pager's page; it opens on Community, whose type is ACTIVITIES. */
    private var exploreType = ExploreType.ACTIVITIES
    private var searchText = ""
    private var searchFilter = SearchFilter()
    private var searchView: SearchView? = null
    private var filterItem: MenuItemFilterBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (exploreTabFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, ExploreTabFragment.newInstance())
                .commitNow()
        }
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_explore, menu, this)
                    searchView = menu.findItem(R.id.menu_item_search)?.actionView as? SearchView
                    searchView?.setUp(
                        activity = requireActivity(),
                        queryHint = this@ExploreRootFragment.safeGetString(R.string.alert_view_action_search_in_explore),
                        searchText = searchText,
                        onQueryTextSubmit = { showSearchResult(it.orEmpty()) },
                        onQueryTextChange = { if (it != null && it != searchText) showSearchHistory(it) },
                        onClose = { closeSearch(); false },
                        onFocusChange = { _, hasFocus -> if (hasFocus && searchFragment == null) showSearchHistory(searchText) }
                    )
                    filterItem = menu.findItem(R.id.menu_item_filter)?.actionView?.let { MenuItemFilterBinding.bind(it) }
                    filterItem?.root?.setOnClickListener { showFilter() }
                    updateFilterBadge()
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem) = false
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is MessageEvent.MessageUpdateExploreType) exploreType = event.exploreType
        if (event is MessageEvent.MessageShowResult) {
            searchText = event.searchText
            searchFilter = event.searchFilter
            updateFilterBadge()
            (searchFragment as? ExploreSearchResultFragment)?.updateData(event.searchResultExploreType, searchText, searchFilter)
                ?: showSearch(ExploreSearchResultFragment.newInstance(event.searchResultExploreType, searchText, searchFilter))
        }
    }

    /** Opens the filter sheet for the current search; its "show results" posts a MessageShowResult. */
    private fun showFilter() {
        showBottomSheet(dismissType = BottomSheetDismissType.DisableDragToDismiss(false)) { hideBottomSheet, _ ->
            ExploreFilterTabView(Modifier.fullPageSheet(), exploreType, searchText, searchFilter, hideBottomSheet = hideBottomSheet)
        }
    }

    private fun updateFilterBadge() {
        filterItem?.badgeTextView?.text = searchFilter.count().toString()
        filterItem?.badgeContainer?.isVisible = searchFilter.count() > 0
    }

    /** A tapped history row is searched as if typed and submitted. */
    override fun search(searchText: String) {
        searchView?.setQuery(searchText, true)
    }

    private fun showSearchHistory(text: String) {
        searchText = text
        (searchFragment as? SearchHistoryFragment)?.updateSearchHistories(exploreType, text, searchFilter)
            ?: showSearch(SearchHistoryFragment.newInstance(exploreType, text, searchFilter).also { it.searchHistoryDelegate = this })
    }

    /** Records the query first in the search history (once) and shows its results. */
    private fun showSearchResult(text: String) {
        searchText = text
        PreferencesHelper.searchHistoriesInExplore = listOf(text) + (PreferencesHelper.searchHistoriesInExplore - text)
        showSearch(ExploreSearchResultFragment.newInstance(exploreType, text, searchFilter))
    }

    private fun showSearch(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            searchFragment?.let { remove(it) }
            exploreTabFragment?.let { hide(it) }
        }.add(R.id.fragment_container_view, fragment, SEARCH).commitNow()
    }

    private fun closeSearch() {
        searchText = ""
        childFragmentManager.beginTransaction().apply {
            searchFragment?.let { remove(it) }
            exploreTabFragment?.let { show(it) }
        }.commitNow()
    }

    /** Selects the pager page [index] and, inside it, the tab [tabIndex]. */
    fun showExplorePager(index: Int, tabIndex: Int?) {
        exploreTabFragment?.select(index, tabIndex)
    }

    companion object {
        private const val SEARCH = "search"

        fun newInstance() = ExploreRootFragment()
    }
}
