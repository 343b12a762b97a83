/*
 * Shows search results as four tabs over a ViewPager2, one per ExploreType, each page either a web
 * view of a search URL or a native user search page. onCreate reads the type, text and filter from
 * the arguments, and onViewCreated passes them to updateData. updateData builds every tab's URI
 * and then creates or refreshes the adapter. bindViewWithTabLayout then attaches the tabs to the
 * pager. Callers may call updateData again later to rebuild the URIs, and the adapter then
 * replaces only the pages whose title and URI pair changed.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.databinding.FragmentTabViewPagerBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.extensions.appendingLocation
import net.evvoro.evvoro.presentation.util.extensions.appendingQueryParameters
import net.evvoro.evvoro.presentation.util.extensions.bold
import net.evvoro.evvoro.presentation.util.extensions.removeAllStyles
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class ExploreSearchResultFragment : BaseFragment<FragmentTabViewPagerBinding>() {

    private lateinit var progressWebViewPagerAdapter: ProgressWebViewPagerAdapter

    private var tabs: List<Pair<String, Uri>> = listOf()
    /**
     * Setting this also moves the pager to the type's page.
     */
    private var exploreType: ExploreType = ExploreType.TRAILS
        set(value) {
            field = value
            // The switch is posted so it runs after pending work such as adapter setup. Before the
            // view exists binding is null, nothing is posted, and onViewCreated shows the page
            // instead.
            binding?.root?.post {
                showPage(exploreType.searchResultPageIndex)
            }
        }
    private var searchText: String = ""
    private var searchFilter: SearchFilter = SearchFilter()

    private fun bindViewWithTabLayout() {
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager

        viewPager?.adapter = progressWebViewPagerAdapter
        // Swiping is off, so pages change only through tab taps or showPage.
        viewPager?.isUserInputEnabled = false

        if (tabLayout != null && viewPager != null) {
            // The adapter must be set before attach, because TabLayoutMediator needs an adapter on
            // the pager. Tab 0 starts bold because it is the selected tab right after attaching.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val title = SpannableString(tabs[position].first)
                tab.text = if (position == 0) title.bold() else title
            }.attach()
        }

        // Bolding on select and clearing styles on unselect keeps only the current tab's title
        // bold.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val text = tab.text
                tab.text = (text as? SpannableString)?.bold()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                val text = tab.text
                tab.text = (text as? SpannableString)?.removeAllStyles()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun showPage(index: Int) {
        // An out-of-range index, such as one outside the four tabs, is silently ignored.
        if (index >= 0 && index < progressWebViewPagerAdapter.itemCount) {
            binding?.viewPager?.currentItem = index
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            searchText = it.getString(BundleKey.SEARCH_TEXT.key) ?: ""
            // API 33+ uses the typed getParcelable, and older versions use the deprecated call
            // plus a cast. Any failure is logged and falls back to null.
            val type = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(BundleKey.EXPLORE_TYPE.key, ExploreType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(BundleKey.EXPLORE_TYPE.key) as? ExploreType
                }
            } catch (e: Exception) {
                Log.e(it.TAG, e.toString())
                null
            }
            // At this point there is no view, so the setter's page switch is skipped.
            exploreType = type ?: ExploreType.TRAILS
            val filter = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(BundleKey.SEARCH_FILTER.key, SearchFilter::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(BundleKey.SEARCH_FILTER.key) as? SearchFilter
                }
            } catch (e: Exception) {
                Log.e(it.TAG, e.toString())
                null
            }
            searchFilter = filter ?: SearchFilter()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs with the stored values on every view creation. After the first run the adapter
        // already exists, so updateData refreshes it instead of creating it.
        updateData(exploreType = exploreType, searchText = searchText, searchFilter = searchFilter)

        bindViewWithTabLayout()
        binding?.root?.post {
            showPage(exploreType.searchResultPageIndex)
        }
    }

    fun updateData(
        exploreType: ExploreType,
        searchText: String,
        searchFilter: SearchFilter
    ) {
        this.exploreType = exploreType
        this.searchText = searchText
        this.searchFilter = searchFilter

        // This base map holds only the search text. The trails and activities tabs copy it before
        // adding their filter parameters, so one tab's filter never leaks into another.
        val uriQueryParameters = mutableMapOf<String, List<String>>()
        if (searchText.isNotBlank()) {
            uriQueryParameters["query"] = listOf(searchText)
        }
        val searchedTrailsUriQueryParameters = uriQueryParameters
            .toMutableMap()
            .apply { putAll(searchFilter.queryParameterForTrails) }
        val searchedActivitiesUriQueryParameters = uriQueryParameters
            .toMutableMap()
            .apply { putAll(searchFilter.queryParameterForActivities) }
        // The posts tab starts from the filter's own post parameters rather than the base map.
        val searchedPostssUriQueryParameters = searchFilter.queryParameterForPosts
            .toMutableMap()
            .apply {
                // the search text is joined with any query the filter already holds
                if (searchText.isNotBlank()) {
                    this["query"] = listOf((listOf(searchText) + this["query"].orEmpty()).joinToString(","))
                }
            }

        // Only trails and activities get the location appended. Members and posts do not.
        var trailsUri = ExploreType.TRAILS.uri.appendingLocation()
        if (searchedTrailsUriQueryParameters.isNotEmpty()) {
            trailsUri = trailsUri.appendingQueryParameters(searchedTrailsUriQueryParameters.toMap())
        }

        var activitiesUri = ExploreType.ACTIVITIES.uri.appendingLocation()
        if (searchedActivitiesUriQueryParameters.isNotEmpty()) {
            activitiesUri = activitiesUri.appendingQueryParameters(searchedActivitiesUriQueryParameters.toMap())
        }

        // Members use only the search text, and the filter plays no part.
        var usersUri = ExploreType.MEMBERS.uri
        if (searchText.isNotBlank()) {
            usersUri = usersUri.appendingQueryParameters(mapOf(
                "query" to listOf(searchText)
            ))
        }

        var postsUri = ExploreType.POSTS.uri
        if (searchedPostssUriQueryParameters.isNotEmpty()) {
            postsUri = postsUri.appendingQueryParameters(searchedPostssUriQueryParameters.toMap())
        }

        // Sorting by searchResultPageIndex makes each tab's position equal the index that showPage
        // uses.
        tabs = ExploreType.entries
            .sortedBy { it.searchResultPageIndex }
            .map {
                when (it) {
                    ExploreType.TRAILS -> safeGetString(R.string.general_official_trails) to trailsUri
                    ExploreType.ACTIVITIES -> safeGetString(R.string.general_activities) to activitiesUri
                    ExploreType.POSTS -> safeGetString(R.string.explore_paging_view_page_title_blog) to postsUri
                    ExploreType.MEMBERS -> safeGetString(R.string.explore_paging_view_page_title_user) to usersUri
                }
            }
        // Later calls update the existing adapter rather than replacing it, so the pager keeps its
        // page fragments where nothing changed.
        if (::progressWebViewPagerAdapter.isInitialized) {
            progressWebViewPagerAdapter.updateTabs(tabs)
        } else {
            progressWebViewPagerAdapter = ProgressWebViewPagerAdapter(this, tabs)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentTabViewPagerBinding =
        FragmentTabViewPagerBinding.inflate(inflater, container, false)

    /**
     * Declared inner so it can read the outer searchText and safeGetString.
     */
    inner class ProgressWebViewPagerAdapter(
        fragment: Fragment,
        private var tabs: List<Pair<String, Uri>>,
    ) : FragmentStateAdapter(fragment) {
        // Must agree with getItemId. An id missing from the current tabs tells
        // FragmentStateAdapter to drop that page's fragment.
        override fun containsItem(itemId: Long): Boolean =
            tabs.map { it.hashCode().toLong() }.contains(itemId)

        // Builds a fresh page for the given position.
        override fun createFragment(position: Int): Fragment {
            val title = tabs[position].first
            // The members tab is recognised by comparing its localized title, not by its type.
            if (title == safeGetString(R.string.explore_paging_view_page_title_user)) {
                // Uses the outer searchText as it stands when the page is created.
                return UserSearchResultFragment.newInstance(searchText = searchText)
            }

            return ProgressWebViewFragment.newInstance(
                url = tabs[position].second.toString(),
                options = WebViewOptions(showToolbar = false)
            )
        }

        override fun getItemCount(): Int = tabs.size

        // The id is the hash of the title and URI pair, so a new URI gives a new id and the page
        // fragment is recreated instead of reused.
        override fun getItemId(position: Int): Long {
            return tabs[position].hashCode().toLong()
        }

        // Finds which new pairs are absent from the old list, swaps the list, then notifies those
        // positions. For example, if the search text changes, every URI carrying the query differs
        // and each of those tabs reloads. If only one tab's filter parameters change, only that
        // index is notified.
        fun updateTabs(tabs: List<Pair<String, Uri>>) {
            val changed = mutableListOf<Int>()

            // compare
            tabs.forEachIndexed { index, pair ->
                if (!this.tabs.contains(pair)) {
                    changed.add(index)
                }
            }

            // update
            this.tabs = tabs

            // notify changed
            changed.forEach {
                notifyItemChanged(it)
            }
        }
    }

    companion object {
        /**
         * A null searchText is stored as null and read back as "" in onCreate.
         */
        fun newInstance(
            exploreType: ExploreType,
            searchText: String?,
            searchFilter: SearchFilter,
        ): ExploreSearchResultFragment {
            val fragment = ExploreSearchResultFragment()
            val args = Bundle().apply {
                safePutParcelable(BundleKey.EXPLORE_TYPE, exploreType)
                putString(BundleKey.SEARCH_TEXT.key, searchText)
                safePutParcelable(BundleKey.SEARCH_FILTER, searchFilter)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
