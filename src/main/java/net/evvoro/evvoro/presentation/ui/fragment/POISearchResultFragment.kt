/*
 * Runs the offline place search screen: text typed into the toolbar SearchView goes to
 * setSearchText, which cancels and restarts a SearchEngine search, and POISearchListener feeds the
 * engine's answers back through setSearchResults and setSearching. Every change to searchText,
 * searchResults or isSearching funnels into updateSearchResults, which rebuilds the whole adapter
 * list and then refreshes the banner header and which of progress, list or empty state is visible.
 * Tapping an entry either refills the query, sets selectedResultIndex or selectedLocation (which
 * triggers showSelectedResultOnMap), or calls showAllSearchResultsOnMap. Both map paths record the
 * query in SearchRecents and hand control back to the parent MapRootFragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.search.SearchEngine
import app.quadetix.sdk.search.SearchListener
import app.quadetix.sdk.search.SearchRecents
import app.quadetix.sdk.search.SearchResult
import app.quadetix.sdk.util.Language
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getDatum
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.databinding.FragmentPoiSearchResultBinding
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.DraggableAnchor
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerView
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsRootFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.CellViewFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.ComposableFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.POIFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.TextViewHeaderItem
import net.evvoro.evvoro.presentation.util.KeyboardUtils
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.contentView
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the search state between engine callbacks; the view binding can be null, so every view
 * access goes through binding?.
 */
class POISearchResultFragment : BaseFragment<FragmentPoiSearchResultBinding>() {
    /**
     * One instance is both added to SearchEngine in onViewCreated and the target of its result
     * callbacks.
     */
    private val searchListener = POISearchListener()
    /**
     * Set when the user picks a parsed coordinate; while non-null, showSelectedResultOnMap skips
     * the pro check, and it is reset to null after each use.
     */
    private var selectedLocation: Location? = null

    private var searchView: SearchView? = null
    /**
     * Last text reported by the SearchView; setSearchText compares against it to skip repeated
     * queries, and starting empty makes the first list show recents and categories.
     */
    private var searchText = ""
    /**
     * Replaced wholesale on each engine update; indices into this list, not adapter positions, are
     * what SearchEngine.showResult receives.
     */
    private var searchResults: List<SearchResult> = emptyList()
    /**
     * True from a started SearchEngine.search until onResultsEnd; while true the rebuilt list
     * stays empty and only the progress indicator shows.
     */
    private var isSearching: Boolean = false
    /**
     * Int.MAX_VALUE is the "nothing selected" sentinel tested by setSelectedResultIndex and
     * showSelectedResultOnMap.
     */
    private var selectedResultIndex = Int.MAX_VALUE

    /**
     * Main items are swapped by updateDataSet, while the banner lives separately as a scrollable
     * header.
     */
    private val searchResultsAdapter = FlexibleAdapter<IFlexible<*>>(emptyList(), null)
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()
    /**
     * True when searchText equals one of the localized CATEGORIES titles; passed to both
     * SearchEngine.search and searchInteractive.
     */
    private var isSearchCategory = false

    companion object {
        fun newInstance() = POISearchResultFragment()

        /**
         * Caps both how many recents are listed and how many addRecentSearch keeps.
         */
        private const val MAX_SEARCH_RECENTS = 7

        /**
         * String resource ids resolved at use time, so the same list drives the suggested category
         * cells and the isSearchCategory match in setSearchText.
         */
        private val CATEGORIES = listOf(
            R.string.offline_search_category_peak,
            R.string.offline_search_category_path,
            R.string.offline_search_category_mountains_lodging,
            R.string.offline_search_category_campground,
            R.string.offline_search_category_cellular_signal,
            R.string.offline_search_category_sights,
            R.string.offline_search_category_viewpoint,
            R.string.offline_search_category_water,
            R.string.offline_search_category_water_body,
            R.string.offline_search_category_waterfall,
            R.string.offline_search_category_national_park,
            R.string.offline_search_category_nature_reserve,
            R.string.offline_search_category_fire_station,
            R.string.offline_search_category_bus,
            R.string.offline_search_category_train,
            R.string.offline_search_category_metro,
            R.string.offline_search_category_parking,
            R.string.offline_search_category_gas,
            R.string.offline_search_category_ferry, R.string.offline_search_category_toilet,
        )
    }

    override fun isActionBarVisible(): Boolean = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPoiSearchResultBinding {
        return FragmentPoiSearchResultBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister the listener when the fragment is destroyed
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    override fun onDestroyView() {
        SearchEngine.removeListener(searchListener)
        super.onDestroyView()
    }

    /**
     * Login, logout and user changes can flip User.isPro, which decides whether the banner shows
     * and what it shows.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        when (event) {
            is MessageEvent.MessageLogin, is MessageEvent.MessageLogout, is MessageEvent.MessageUserDidChange -> {
                updateProBanner()
            }
            else -> {}
        }
    }

    override fun onTabTransaction(tabIndex: Int) {
        super.onTabTransaction(tabIndex)

        // Visibility depends on Utils.allDownloadedCountries(), so it is re-evaluated whenever
        // tabs switch.
        updateViewVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and unregistered in onDestroy, so banner updates follow preference
        // writes for the fragment's whole life.
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)

        // Recents are only refreshed once platform and core are up; otherwise the list uses
        // whatever SearchRecents already holds.
        if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
            SearchRecents.refresh()
        }

        // Added before the toolbar and the first list build so any search started from the
        // SearchView reports back here.
        SearchEngine.addListener(searchListener)

        initToolbar()
        initRecyclerView(savedInstanceState)

        // Renders the initial state: with searchText empty this is recents plus categories.
        updateSearchResults()
    }

    /**
     * Public entry that only sets the SearchView query; the SearchView then reports the text
     * through the callbacks registered in initToolbar, and nothing happens if the toolbar was not
     * set up yet.
     */
    fun updateSearchText(searchText: String, submit: Boolean) {
        searchView?.setQuery(searchText, submit)
    }

    /**
     * Switches the parent MapRootFragment to tab 0 with the current text; if the parent is another
     * type the switch is skipped, and the panel-hiding event is posted only for non-blank text.
     */
    private fun goBackToMap() {
        (parentFragment as? MapRootFragment)?.showTab(0, searchText)

        if (searchText.isNotBlank()) {
            EventBus.getDefault().post(MessageEvent.MessageUpdateStartActivityPanelAnchor(DraggableAnchor.HIDDEN))
        }
    }

    private fun initRecyclerView(savedInstanceState: Bundle?) {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = searchResultsAdapter
        binding?.recyclerView?.setHasFixedSize(true)

        // Dividers are drawn only around the cell and POI item layouts listed here, not around
        // headers or the banner.
        binding?.recyclerView?.addItemDecoration(
            FlexibleItemDecoration(requireContext()).apply {
                withDivider(
                    R.drawable.recycle_divider,
                    R.layout.item_flexible_cell_view,
                    R.layout.item_flexible_poi,
                )

                withDrawOver(true)
            }
        )
    }

    private fun initToolbar() {
        binding?.toolbar?.inflateMenu(R.menu.menu_poi_search_result)

        // Clearing the query first routes an empty text through setSearchText, which cancels the
        // engine and empties the results before returning to the map.
        binding?.toolbar?.menu?.findItem(R.id.menu_item_back)?.setOnMenuItemClickListener {
            updateSearchText("", false)
            goBackToMap()
            true
        }
        binding?.toolbar?.menu?.findItem(R.id.menu_item_support)?.setOnMenuItemClickListener {
            // The support path segment is URL-encoded as UTF-8 before being appended to the
            // support-center base URL.
            Uri.parse(
                UrlString.SUPPORT_CENTER_WEBSITE.url + "/" + URLEncoder.encode(
                    "772841-\u5982\u4f55\u5728\u5730\u5716\u4e0a\u641c\u5c0b\u7279\u5b9a\u5730\u9ede",
                    StandardCharsets.UTF_8.toString()
                )
            ).open(requireContext(), fragmentNavigation)
            true
        }

        searchView = binding?.toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView as SearchView
        // The search field is capped at 300 pixels less than the activity content width.
        searchView!!.maxWidth = requireActivity().contentView.width - 300
        searchView!!.setUp(
            requireActivity(),
            safeGetString(R.string.map_view_search_bar_placeholder_search_place_or_coordinates),
            searchText,
            false,
            onQueryTextSubmit = { s ->
                if (s != null) {
                    // Submitting first syncs searchText, which restarts the search only when the
                    // text differs from the last value.
                    setSearchText(s)
                }

                if (searchResults.isNotEmpty()) {
                    showAllSearchResultsOnMap()
                } else {
                    // With no results, the raw text is tried as a coordinate with no coordinate
                    // system; a match is shown at once through setSelectedLocation, with no pro
                    // check.
                    val location = LocationUtils.initLocation(string = searchText, datumName = null)
                    if (location != null) {
                        setSelectedLocation(location)
                    }
                }
            },
            onQueryTextChange = { s ->
                if (s != null) {
                    // Every text change goes to setSearchText, so each keystroke that alters the
                    // text cancels and restarts the engine search.
                    setSearchText(s)
                }
            }
        )

        KeyboardUtils.showKeyboard(requireContext(), searchView!!)
    }

    private fun updateSearchResults() {
        // The rebuild only runs through checkIfFragmentAttached, whose block supplies the Context
        // used for drawables and colors.
        checkIfFragmentAttached { updateSearchResultsFor(this) }
    }

    /**
     * Builds the list from scratch on every call; while isSearching is true no items are added, so
     * the adapter is emptied and updateViewVisibility shows progress.
     */
    private fun updateSearchResultsFor(context: Context) {
        val items = mutableListOf<IFlexible<*>>()

        if (!isSearching) {
            if (searchText.isBlank()) {
                // One tinted clear icon is shared by every recent-search cell.
                val clearAccessoryIcon = context.getDrawable(R.drawable.ic_times)?.apply {
                    setTint(context.getColor(R.color.text_body_secondary))
                }

                // Lists at most MAX_SEARCH_RECENTS entries: with 10 recents, indices 0 to 6 are
                // shown.
                for (index in 0 until minOf(SearchRecents.getSize(), MAX_SEARCH_RECENTS)) {
                    // This local shadows the field, so each cell's handlers capture the text of
                    // its own recent entry.
                    val searchText = SearchRecents.get(index)!!

                    items.add(
                        CellViewFlexibleItem(
                            title = searchText,
                            context = requireContext(),
                            coverDrawable = requireContext().getDrawable(R.drawable.ic_clock),
                            accessoryDrawable = clearAccessoryIcon,
                            item = TextViewHeaderItem(
                                title = safeGetString(R.string.explore_search_results_view_section_header_search_history)
                            ),
                            listener = View.OnClickListener {
                                // Tapping a recent puts it back into the SearchView, which starts
                                // a new search for it.
                                updateSearchText(searchText, false)
                            },
                            accessoryListener = View.OnClickListener {
                                // Removing a recent rebuilds the list right away so the cell
                                // disappears.
                                SearchRecents.remove(searchText)
                                updateSearchResults()
                            }
                        )
                    )
                }

                // Suggested categories always follow the recents when the text is blank.
                items.addAll(
                    CATEGORIES.map { category ->
                        val title = safeGetString(category)

                        CellViewFlexibleItem(
                            title = title,
                            context = requireContext(),
                            item = TextViewHeaderItem(
                                title = safeGetString(R.string.poi_search_results_view_section_header_suggested_categories)
                            ),
                            listener = View.OnClickListener {
                                // Tapping a category sets its title as the query, which
                                // setSearchText then recognizes as a category search.
                                updateSearchText(title, false)
                            }
                        )
                    }
                )
            } else {
                // Determine if the search text is a coordinate.
                val datum = searchText.getDatum()
                // A coordinate item is added only when getDatum finds a datum and the text parses
                // with it.
                val location = LocationUtils.initLocation(
                    searchText,
                    datum
                )

                if (datum != null && location != null) {
                    // Add user-searched coordinate to search results.
                    val userSearchedCoordinateSearchResult = SearchResult(
                        searchText.trim(),
                        null,
                        location.latitude,
                        location.longitude,
                        intArrayOf(),
                        intArrayOf()
                    )
                    items.add(
                        POIFlexibleItem(
                            searchResult = userSearchedCoordinateSearchResult,
                            context = requireContext(),
                            headerItem = TextViewHeaderItem(
                                title = safeGetString(R.string.general_search_results)
                            ),
                            listener = View.OnClickListener {
                                // Tapping the coordinate item shows that point directly instead of
                                // an engine result.
                                setSelectedLocation(location)
                            }
                        )
                    )
                } else {
                    // Suggest that the user might want to be in TWD97 or TWD67 coordinate system.
                    val coordinateSystemSuggestions = listOf("TWD97", "TWD67")

                    // Each of TWD97 and TWD67 that parses the text adds one item labeled with its
                    // name, so zero, one or two suggestions appear.
                    for (suggestion in coordinateSystemSuggestions) {
                        val suggestedLocation = LocationUtils.initLocation(
                            searchText,
                            suggestion
                        )

                        if (suggestedLocation != null) {
                            // Add user-searched coordinate to search results.
                            val userSearchedCoordinateSearchResult = SearchResult(
                                "$suggestion (" + searchText.trim() + ')',
                                null,
                                suggestedLocation.latitude,
                                suggestedLocation.longitude,
                                intArrayOf(),
                                intArrayOf()
                            )
                            items.add(
                                POIFlexibleItem(
                                    searchResult = userSearchedCoordinateSearchResult,
                                    context = requireContext(),
                                    headerItem = TextViewHeaderItem(
                                        title = safeGetString(R.string.general_search_results)
                                    ),
                                    listener = View.OnClickListener {
                                        setSelectedLocation(suggestedLocation)
                                    }
                                )
                            )
                        }
                    }
                }

                // Add search results.
                var addedShowAllSearchedResultsItem = false

                // Engine results follow any coordinate items, grouped under headers by their type.
                searchResults.forEachIndexed { index, searchResult ->
                    when (searchResult.type) {
                        // Types 0 and 1 are listed under the suggestions header, and tapping one
                        // refines the query to its name instead of opening it on the map.
                        0, 1 -> {
                            val suggestionItem = POIFlexibleItem(
                                searchResult = searchResult,
                                context = requireContext(),
                                headerItem = TextViewHeaderItem(
                                    title = safeGetString(R.string.poi_search_results_view_section_header_search_suggestions)
                                ),
                                listener = View.OnClickListener {
                                    updateSearchText(searchResult.name, false)
                                }
                            )
                            items.add(
                                suggestionItem
                            )

                        }
                        2 -> {
                            // This header object is shared by the show-all item and every type-2
                            // result so they sort under one section.
                            val poiSearchResultHeaderItem = TextViewHeaderItem(
                                title = safeGetString(R.string.general_search_results)
                            )

                            // Before the first type-2 result a single show-all item is inserted;
                            // the flag keeps it to one, and without type-2 results it never
                            // appears.
                            if (!addedShowAllSearchedResultsItem) {
                                // Its coordinates are 0.0 and are never read, since tapping it
                                // calls showAllSearchResultsOnMap.
                                val showAllSearchResults = SearchResult(
                                    safeGetString(R.string.poi_search_results_view_text_display_search_results_on_map, searchText),
                                    safeGetString(R.string.poi_search_results_view_text_display_search_results_on_map, searchText),
                                    0.0,
                                    0.0,
                                    intArrayOf(),
                                    intArrayOf()
                                )

                                items.add(
                                    POIFlexibleItem(
                                        searchResult = showAllSearchResults,
                                        context = requireContext(),
                                        headerItem = poiSearchResultHeaderItem,
                                        listener = View.OnClickListener {
                                            showAllSearchResultsOnMap()
                                        }
                                    )
                                )
                                addedShowAllSearchedResultsItem = true
                            }

                            items.add(
                                POIFlexibleItem(
                                    searchResult = searchResult,
                                    context = requireContext(),
                                    headerItem = poiSearchResultHeaderItem,

                                    listener = View.OnClickListener {
                                        // A result whose name parses as a coordinate is shown as
                                        // that point; otherwise its index in searchResults is
                                        // selected, so with results of types 0, 2, 2 tapping the
                                        // last passes index 2.
                                        val location = LocationUtils.initLocation(
                                            string = searchResult.name,
                                            datumName = null
                                        )

                                        if (location != null) {
                                            // The name contains coordinate pattern.
                                            setSelectedLocation(location)
                                        } else {
                                            setSelectedResultIndex(index)
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }

        // Replaces only the main items; the banner header is rebuilt next by updateProBanner.
        searchResultsAdapter.updateDataSet(items)

        // Banner and visibility are refreshed after the data set changes, since visibility reads
        // mainItemCount.
        updateProBanner()
        updateViewVisibility()
    }

    private fun updateProBanner() {
        // Removing all headers before re-adding keeps repeated calls from stacking banners.
        searchResultsAdapter.removeAllScrollableHeaders()
        
        // The banner stays unless the user is pro and has already run the cellular signal search.
        if (!User.isPro || !PreferencesHelper.isCellularSignalPOISearched()) {
            val scrollableHeader = ComposableFlexibleItem {
                BannerView(
                    Banner.OfflineSearchView(User.isPro) {
                        // Tapping the banner searches the cellular signal category and sets the
                        // preference, whose change listener calls this method again and drops the
                        // banner for pro users.
                        updateSearchText(safeGetString(R.string.offline_search_category_cellular_signal), false)
                        PreferencesHelper.setCellularSignalPOISearched(true)
                    },
                    Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                )
            }
            searchResultsAdapter.addScrollableHeader(scrollableHeader)
        }
    }
    
    private fun updateViewVisibility() {
        // The call-to-action button is hidden by default; only the no-downloaded-maps branch shows
        // it.
        binding?.emptyStateView?.buttonCta?.visibility = View.GONE

        // Branches are checked in order: searching, then any main items, then missing maps, then
        // no matches; mainItemCount excludes scrollable headers, so the banner alone does not
        // count as content.
        if (isSearching) {
            binding?.circularProgress?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
            binding?.emptyStateView?.root?.visibility = View.GONE
        } else if (searchResultsAdapter.mainItemCount > 0) {
            binding?.circularProgress?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.emptyStateView?.root?.visibility = View.GONE
        } else if (searchText.isNotBlank() && (Utils.allDownloadedCountries().isEmpty())) {
            binding?.circularProgress?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE

            binding?.emptyStateView?.textViewTitle?.text = safeGetString(R.string.offline_maps_view_empty_state_view_title_no_downloaded_offline_maps)
            binding?.emptyStateView?.textViewMessage?.text = safeGetString(R.string.poi_search_results_table_view_empty_state_view_message_download_maps_to_search_poi_and_explore_in_offline)

            binding?.emptyStateView?.buttonCta?.text = safeGetString(R.string.poi_search_results_table_view_empty_state_view_button_download_offline_maps)
            binding?.emptyStateView?.buttonCta?.setOnClickListener {
                fragmentNavigation?.pushFragment(OfflineMapsRootFragment.newInstance())
            }

            binding?.emptyStateView?.buttonCta?.visibility = View.VISIBLE
            binding?.emptyStateView?.root?.visibility = View.VISIBLE
        } else {
            // Remaining case is a finished search that produced no items, shown with the searched
            // text in the title.
            binding?.circularProgress?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE

            binding?.emptyStateView?.textViewTitle?.text = safeGetString(
                R.string.poi_search_results_view_empty_state_view_title_sorry_no_matched_results_for_your_search,
                searchText
            )

            binding?.emptyStateView?.textViewMessage?.text =
                safeGetString(R.string.poi_search_results_view_empty_state_view_message_try_changing_your_search_text_or_download_map_of_desired_area)

            binding?.emptyStateView?.root?.visibility = View.VISIBLE
        }
    }

    /**
     * Logs the search even for non-pro users, who are sent to the pricing screen and go no
     * further.
     */
    private fun showAllSearchResultsOnMap() {
        AnalyticsManager.logEvent(
            event = AnalyticsEvent.POI_SEARCH,
            parameters = mapOf(AnalyticsEventParameter.SEARCH_TEXT.value to
                searchText)
        )

        if (!User.isPro) {
            checkIfFragmentAttached {
                startPricingActivity(
                    source = PricingSource.OFFLINE_SEARCH
                )
            }
            return
        }

        // The pending search is cancelled, an interactive search is started for the same text, and
        // the query, recents and viewport are updated before returning to the map.
        SearchEngine.cancel()
        searchInteractive()
        SearchEngine.setQuery(searchText)
        addSearchRecent()
        SearchEngine.updateViewportWithLastResults()

        goBackToMap()
    }

    /**
     * Needs either a selected index or a location; without both it returns before logging
     * anything.
     */
    private fun showSelectedResultOnMap() {
        if (selectedResultIndex == Int.MAX_VALUE && selectedLocation == null) {
            return
        }

        AnalyticsManager.logEvent(
            event = AnalyticsEvent.POI_SEARCH,
            parameters = mapOf(AnalyticsEventParameter.SEARCH_TEXT.value to
                searchText)
        )

        // Only engine results require pro; a selected coordinate is shown for every user.
        if (!User.isPro && selectedLocation == null) {
            requireContext().startPricingActivity(
                source = PricingSource.OFFLINE_SEARCH
            )
            return
        }

        SearchEngine.cancel()
        SearchEngine.setQuery(searchText)
        addSearchRecent()
        // The index takes precedence when both a result index and a location are set.
        if (selectedResultIndex != Int.MAX_VALUE)  {
            SearchEngine.showResult(selectedResultIndex)
        } else if (selectedLocation != null) {
            FrameworkAdapter.showLocation(selectedLocation!!)
        }

        goBackToMap()

        // Selection is reset last; the setters only act on a non-sentinel index or non-null
        // location, so resetting does not call back into this method.
        searchInteractive()
        setSelectedResultIndex(Int.MAX_VALUE)
        setSelectedLocation(null)
    }

    private fun addSearchRecent() {
        checkIfFragmentAttached {
            addRecentSearch(this)
        }
    }

    /**
     * Removing before adding means any existing entry for the text is replaced by the new add.
     */
    private fun addRecentSearch(context: Context) {
        SearchRecents.remove(searchText)
        SearchRecents.add(searchText, context)
        // Trims from the end down to MAX_SEARCH_RECENTS, so with 9 entries indices 8 then 7 are
        // removed, leaving 7; a failing removal is logged and the loop continues.
        if (SearchRecents.getSize() > MAX_SEARCH_RECENTS) {
            for (index in  SearchRecents.getSize() - 1 downTo MAX_SEARCH_RECENTS) {
                try {
                    SearchRecents.remove(SearchRecents.get(index))
                } catch (exception: Exception) {
                    Log.e(context.TAG, exception.toString())
                }
            }
        }
    }

    private fun searchInteractive() {
        val appContext = context
        // Uses the keyboard locale when attached, falling back to the default locale when detached
        // or when none is found.
        var keyboardUILocale = if (appContext != null) Language.getKeyboardLocale(appContext) else null
        if (keyboardUILocale == null) {
            keyboardUILocale = Language.getDefaultLocale()
        }
        SearchEngine.searchInteractive(
            searchText,
            isSearchCategory,
            keyboardUILocale,
            System.nanoTime(),
            true
        )
    }

    /**
     * Rebuilds immediately, but while isSearching is still true the rebuilt list stays empty.
     */
    private fun setSearchResults(searchResults: List<SearchResult>) {
        this.searchResults = searchResults
        updateSearchResults()
    }

    private fun setSearchText(searchText: String) {
        // The text is always stored, but an unchanged value returns before the engine is touched,
        // so repeating the same text keeps the current results.
        val isSearchTextChanged = this.searchText != searchText
        this.searchText = searchText
        if (!isSearchTextChanged) {
            return
        }
        SearchEngine.cancel()

        // Titles are resolved in the current language, so only an exact match of a localized
        // category title counts as a category search.
        val categoryTitles = CATEGORIES.map { safeGetString(it) }
        isSearchCategory = categoryTitles.contains(searchText)

        if (searchText.isNotBlank()) {
            // Without a last location, or with an empty one, the search is told it has no position
            // and gets 0.0 for latitude and longitude.
            val lastLocation = LocationHelper.getLastLocation()

            // The return value of SearchEngine.search becomes isSearching, so a search that did
            // not start leaves the flag false.
            setSearching(
                SearchEngine.search(
                    requireContext(),
                    searchText,
                    isSearchCategory,
                    System.nanoTime(),
                    lastLocation != null && !lastLocation.isEmpty(),
                    lastLocation?.latitude ?: 0.0,
                    lastLocation?.longitude ?: 0.0
                )
            )
        } else {
            // Blank text clears the results without issuing a search, which brings back recents
            // and categories.
            setSearchResults(emptyList())
        }
    }

    /**
     * Only a non-null location triggers showing; passing null just clears the selection.
     */
    private fun setSelectedLocation(selectedLocation: Location?) {
        this.selectedLocation = selectedLocation

        if (selectedLocation != null) {
            showSelectedResultOnMap()
        }
    }

    /**
     * Rebuilds only when the flag actually flips, so repeated calls with the same value do
     * nothing.
     */
    private fun setSearching(isSearching: Boolean) {
        val isSearchingChanged = this.isSearching != isSearching

        this.isSearching = isSearching
        if (isSearchingChanged) {
            updateSearchResults()
        }
    }

    /**
     * Only a real index triggers showing; the sentinel just clears the selection.
     */
    private fun setSelectedResultIndex(selectedResultIndex: Int) {
        this.selectedResultIndex = selectedResultIndex

        if (this.selectedResultIndex != Int.MAX_VALUE) {
            showSelectedResultOnMap()
        }
    }

    /**
     * Reacts only to the cellular-signal-searched key, the one preference that changes the banner.
     */
    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            if (key == PreferenceKey.IS_CELLULAR_SIGNAL_POI_SEARCHED.key) {
                updateProBanner()
            }
        }
    }

    /**
     * Timestamps are ignored; each update replaces searchResults, and onResultsEnd clears
     * isSearching, which triggers the rebuild that finally shows the results.
     */
    inner class POISearchListener : SearchListener {
        override fun onResultsUpdate(results: Array<SearchResult>, timestamp: Long) {
            setSearchResults(results.toList())
        }

        override fun onResultsEnd(timestamp: Long) {
            setSearching(false)
        }
    }
}
