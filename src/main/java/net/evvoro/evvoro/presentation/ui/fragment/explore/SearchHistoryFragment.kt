/*
 * Shows the explore screen's recent-searches list: an optional row that opens the route planner
 * with the current text, one row per saved search history entry, and a banner at the end.
 * Arguments from newInstance are read in onCreate. Once the view exists, updateSearchHistories
 * builds the rows and swaps them into the adapter. A preference listener rebuilds the list
 * whenever the stored histories change, so deleting an entry through its trailing icon refreshes
 * the screen without a direct call. Tapping an entry hands its text to searchHistoryDelegate.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.databinding.FragmentSearchHistoryBinding
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerView
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.CellViewFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.ComposableFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.TextViewHeaderItem
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.switchTabInMainActivity

class SearchHistoryFragment : BaseFragment<FragmentSearchHistoryBinding>() {
    /**
     * Receives the text of a tapped history row. The host sets searchHistoryDelegate, and while it
     * is null a tap does nothing because of the safe call.
     */
    interface SearchHistoryDelegate {
        fun search(searchText: String)
    }

    var searchHistoryDelegate: SearchHistoryDelegate? = null
    /**
     * These hold the last values read from arguments or passed to updateSearchHistories. The
     * preference listener reuses them to rebuild the list with unchanged inputs.
     */
    private var exploreType: ExploreType = ExploreType.TRAILS
    private var searchText: String = ""
    private var searchFilter = SearchFilter()
    /**
     * Starts empty; each build replaces its whole data set rather than editing single items.
     */
    private val recentSearchesAdapter = FlexibleAdapter<IFlexible<*>>(emptyList(), null)
    /**
     * Kept as one field so the same instance that was registered can be unregistered in onDestroy.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    companion object {
        // Packs the three inputs into the fragment arguments so onCreate can read them back. A
        // null searchText is stored as is and read back as an empty string.
        fun newInstance(
            exploreType: ExploreType,
            searchText: String?,
            searchFilter: SearchFilter
        ): SearchHistoryFragment {
            return SearchHistoryFragment().apply {
                val bundle = Bundle().apply {
                    safePutParcelable(BundleKey.EXPLORE_TYPE, exploreType)
                    putString(BundleKey.SEARCH_TEXT.key, searchText)
                    safePutParcelable(BundleKey.SEARCH_FILTER, searchFilter)
                }
                arguments = bundle
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSearchHistoryBinding {
        return FragmentSearchHistoryBinding.inflate(inflater, container, false)
    }

    private fun initRecyclerView(savedInstanceState: Bundle?) {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = recentSearchesAdapter
        binding?.recyclerView?.setHasFixedSize(true)

        binding?.recyclerView?.let { recyclerView ->
            val itemDecoration =
                FlexibleItemDecoration(requireContext())
            itemDecoration.withDivider(R.drawable.recycle_divider, R.layout.item_flexible_cell_view)
            itemDecoration.withDrawOver(true)
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any argument that is missing, of another type or fails to unparcel falls back to a
        // default: empty text, TRAILS, or a new SearchFilter.
        arguments?.let { args ->
            searchText = args.getString(BundleKey.SEARCH_TEXT.key) ?: ""

            // getParcelable(String, Class) is only available from API 33
            val argsExploreType: ExploreType? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(BundleKey.EXPLORE_TYPE.key, ExploreType::class.java)
                } else {
                    // On older APIs the untyped getter is used, and the safe cast turns a value of
                    // another type into null.
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(BundleKey.EXPLORE_TYPE.key) as? ExploreType
                }
            } catch (e: Exception) {
                Log.e(args.TAG, e.toString())
                null
            }
            exploreType = argsExploreType ?: ExploreType.TRAILS

            val argsSearchFilter: SearchFilter? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(BundleKey.SEARCH_FILTER.key, SearchFilter::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(BundleKey.SEARCH_FILTER.key) as? SearchFilter
                }
            } catch (e: Exception) {
                Log.e(args.TAG, e.toString())
                null
            }
            searchFilter = argsSearchFilter ?: SearchFilter()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
    }

    /**
     * Registering here, before the first build, means any later history change triggers a rebuild.
     * The listener is removed only in onDestroy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)

        initRecyclerView(savedInstanceState)
        // The first build uses the values read from arguments in onCreate.
        updateSearchHistories(exploreType, searchText, searchFilter)
    }

    fun updateSearchHistories(
        exploreType: ExploreType,
        searchText: String,
        searchFilter: SearchFilter
    ) {
        // The stored text is compared with the new one before the fields are overwritten, so this
        // must stay above the assignments. The result is passed to the banner as
        // searchTextChanged. Example: stored "lake" and new "lake" give false, while new "lakes"
        // gives true.
        val exploreTypeChanged = this.searchText != searchText
        this.exploreType = exploreType
        this.searchText = searchText
        this.searchFilter = searchFilter
        // The fields are updated before this block. A later rebuild from the preference listener
        // therefore sees the newest inputs.
        checkIfFragmentAttached {
            val itemList = mutableListOf<IFlexible<*>>()
            // A blank text such as "  " gives no route planner row. Otherwise this row comes first
            // and switches to the route planner tab when tapped, while the text appears only in
            // its title.
            if (searchText.isNotBlank()) {
                // Plan a route with the search text
                itemList.add(
                    CellViewFlexibleItem(
                        title = this@SearchHistoryFragment.safeGetString(R.string.explore_search_results_view_item_title_plan_using_route_planner,
                            searchText
                        ),
                        context = this,
                        coverDrawable = getDrawable(R.drawable.ic_pen_tool),
                        listener = {
                            this@SearchHistoryFragment.switchTabInMainActivity(
                                R.id.menu_item_route_planner
                            )
                        }
                    )
                )
            }

            // Search History
            val clearSearchHistoryIcon = this@SearchHistoryFragment.requireContext().getDrawable(
                R.drawable.ic_times
            )?.apply {
                // One tinted drawable instance is shared as the trailing icon of every history
                // row.
                setTint(
                    this@SearchHistoryFragment.requireContext().getColor(R.color.text_body_secondary)
                )
            }
            // Read afresh on each build, so the rows follow the stored order of entries.
            val searchHistories = PreferencesHelper.searchHistoriesInExplore

            // Each stored entry becomes a row. Tapping the row sends its text to the delegate.
            // Tapping the trailing icon writes back the stored list without that entry;
            // List.remove drops only the first equal entry, so a duplicate stays. That write fires
            // SharedPreferenceChangeListener, which calls this method again to redraw.
            itemList.addAll(
                searchHistories.map { searchHistory ->
                    CellViewFlexibleItem(
                        title = searchHistory,
                        context = this@SearchHistoryFragment.requireContext(),
                        coverDrawable = this@SearchHistoryFragment.requireContext().getDrawable(
                            R.drawable.ic_clock
                        ),
                        accessoryDrawable = clearSearchHistoryIcon,
                        item = TextViewHeaderItem(
                            this@SearchHistoryFragment.safeGetString(R.string.explore_search_results_view_section_header_search_history
                            )
                        ),
                        listener = {
                            searchHistoryDelegate?.search(searchHistory)
                        },
                        accessoryListener = {
                            val remainingHistories =
                                PreferencesHelper.searchHistoriesInExplore.toMutableList()
                            remainingHistories.remove(searchHistory)
                            PreferencesHelper.searchHistoriesInExplore = remainingHistories
                        }
                    )
                }
            )

            // Banner
            itemList.add(
                ComposableFlexibleItem(
                    composable = {
                        BannerView(
                            banner = Banner.RecentSearchesView(
                                searchFilter = searchFilter,
                                searchText = searchText,
                                exploreType = exploreType,
                                searchTextChanged = exploreTypeChanged
                            ),
                            modifier = Modifier.padding(
                                dimensionResource(R.dimen.spacing_x_large)
                            )
                        )
                    }
                )
            )

            // The banner is always appended last. The data set swap is posted to the RecyclerView,
            // and the empty-state check runs after it in the same posted task, so the check sees
            // the new item count.
            binding?.recyclerView?.post {
                recentSearchesAdapter.updateDataSet(itemList)

                updateEmptyStateView()
            }
        }
    }

    /**
     * The message and button are always hidden, so the empty state shows only its title. The list
     * container and the empty view are toggled so exactly one is visible, based on the adapter's
     * mainItemCount.
     */
    private fun updateEmptyStateView() {
        binding?.emptyStateView?.textViewMessage?.visibility = View.GONE
        binding?.emptyStateView?.buttonCta?.visibility = View.GONE

        if (recentSearchesAdapter.mainItemCount <= 0) {
            binding?.recyclerViewContainer?.visibility = View.GONE

            binding?.emptyStateView?.textViewTitle?.text = safeGetString(R.string.recent_searches_view_empty_state_view_title_no_search_history
            )
            binding?.emptyStateView?.root?.visibility = View.VISIBLE
        } else {
            binding?.recyclerViewContainer?.visibility = View.VISIBLE

            binding?.emptyStateView?.root?.visibility = View.GONE
        }
    }

    /**
     * It is an inner class so it can read the fragment's stored inputs. Keys other than the search
     * histories key are ignored, and a null key matches no branch.
     */
    inner class SharedPreferenceChangeListener :
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences,
            key: String?
        ) {
            when (key) {
                PreferenceKey.SEARCH_HISTORIES_IN_EXPLORE.key -> {
                    updateSearchHistories(exploreType, searchText, searchFilter)
                }
            }
        }
    }
}
