/*
 * Hosts an explore screen with three pager tabs (community, official trails, posts) built from
 * title and URI pairs, and shows onboarding popover tips over the first two. onViewCreated
 * registers a preference listener, builds the tab list and adapter through updateData, then wires
 * the pager to the tab layout. When the location request completes, updateData runs again and the
 * adapter refreshes only the pages whose pair changed. Tip presentation can be triggered by view
 * creation, tab transactions, an event-bus message or a preference change, and a flag keeps
 * overlapping triggers from running the sequence twice. Selecting a tab bolds its title and posts
 * the matching explore type on the event bus.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.databinding.FragmentExploreTabBinding
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.WebTabFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.appendingLocation
import net.evvoro.evvoro.presentation.util.extensions.appendingNearby
import net.evvoro.evvoro.presentation.util.extensions.bold
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.createPopoverTip
import net.evvoro.evvoro.presentation.util.extensions.removeAllStyles
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import org.greenrobot.eventbus.EventBus

class ExploreTabFragment : BaseFragment<FragmentExploreTabBinding>() {
    /**
     * Only shouldAutoPresent is read, in onViewCreated, to decide whether tips wait for the
     * onboarding view to be dismissed.
     */
    private val freeOnboardingTaskViewModel by lazy {
        FreeOnboardingTaskViewModel()
    }
    /**
     * Created from the host activity on first access. If there is no activity at that moment, the
     * lazy value stays null for the fragment's lifetime and that tip is never shown.
     */
    private val trailTabTip by lazy {
        activity?.createPopoverTip(TipElement.TRAIL_TAB)
    }
    private val communityTabTip by lazy {
        activity?.createPopoverTip(TipElement.COMMUNITY_TAB)
    }
    /**
     * Held in a field so the same instance is registered in onViewCreated and unregistered in
     * onDestroy.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()
    /**
     * Created by the first updateData call and reused afterwards; later calls only push new tabs
     * into it.
     */
    private lateinit var exploreTabViewPagerAdapter: ExploreTabViewPagerAdapter
    /**
     * Order must match INDEX_COMMUNITY, INDEX_TRAILS and INDEX_POSTS, because the mediator reads
     * tab titles from here by position.
     */
    private var tabs: List<Pair<String, Uri>> = listOf()
    /**
     * True while a tip coroutine is running, so repeated triggers are ignored until it finishes.
     */
    private var areTipsScheduled = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentExploreTabBinding = FragmentExploreTabBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)

        // Must run before bindViewWithTabLayout, which reads the lateinit adapter and would throw
        // if it were not yet created.
        updateData()

        bindViewWithTabLayout()

        // The completion callback rebuilds the tab URIs so they carry the newly obtained location.
        checkIfFragmentAttached {
            LocationHelper.requestCurrentLocationIfNeed(
                context = this,
                onSuccess = { updateData() }
            )
        }

        // If onboarding tasks are auto-presented, tips are deferred until the dismissal event
        // handled in onMessageEvent.
        if (!freeOnboardingTaskViewModel.shouldAutoPresent) presentPopoverTipsIfVisible()
    }

    override fun onDestroy() {
        super.onDestroy()

        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        when (event) {
            is MessageEvent.MessageAutoPresentedFreeOnboardingTasksViewDidDismiss -> presentPopoverTipsIfVisible()
            else -> Unit
        }
    }

    override fun onTabTransaction(tabIndex: Int) {
        super.onTabTransaction(tabIndex)

        presentPopoverTipsIfVisible()
    }

    fun select(tabIndex: Int, subIndex: Int? = null) {
        binding?.viewPager?.currentItem = tabIndex

        // Without a subIndex, only the top-level page changes.
        subIndex?.let { index ->
            // Let the pager settle on the new page before selecting inside it
            binding?.viewPager?.postDelayed({
                // The first resumed child is taken as the page just shown, since
                // FragmentStateAdapter resumes only the current page.
                val currentTabFragment = childFragmentManager
                    .fragments
                    .firstOrNull { it.isResumed }

                when (tabIndex) {
                    // If the page is not of the expected type yet, the cast yields null and
                    // nothing is selected; the posts tab has no inner selection.
                    INDEX_COMMUNITY -> (currentTabFragment as? CommunityTabFragment)?.select(index)
                    INDEX_TRAILS -> (currentTabFragment as? WebTabFragment)?.select(index)
                }
            }, DelayMillis.SHORT.delay)
        }
    }

    private fun bindViewWithTabLayout() {
        binding?.run {
            viewPager.adapter = exploreTabViewPagerAdapter
            // Swiping is disabled, so pages change only through the tab layout or select.
            viewPager.isUserInputEnabled = false

            // Titles are set as SpannableString so the selection listener can cast them back and
            // restyle them. Position 0 starts bold because it is the tab selected at first.
            TabLayoutMediator(
                tabLayout,
                viewPager,
            ) { tab, position ->
                SpannableString(tabs[position].first).let { spannableString ->
                    tab.text =
                        if (position == 0) {
                            spannableString.bold()
                        } else spannableString
                }
            }.attach()

            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.text = (tab?.text as? SpannableString)?.bold()

                        when (tab?.position) {
                            // Clearing the tip element's flag makes later
                            // presentPopoverTipsIfVisible calls skip the tip for the tab the user
                            // already opened.
                            INDEX_COMMUNITY -> TipElement.COMMUNITY_TAB.setVisible(false)
                            INDEX_TRAILS -> TipElement.TRAIL_TAB.setVisible(false)
                        }
                        // Any position outside the three indexes falls back to TRAILS.
                        val exploreType = when (tab?.position) {
                            INDEX_COMMUNITY -> ExploreType.ACTIVITIES
                            INDEX_TRAILS -> ExploreType.TRAILS
                            INDEX_POSTS -> ExploreType.POSTS
                            else -> ExploreType.TRAILS
                        }
                        EventBus.getDefault().post(MessageEvent.MessageUpdateExploreType(exploreType))
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // Strips the bold from the tab being left, so only the selected title is
                        // bold.
                        tab?.text = (tab?.text as? SpannableString)?.removeAllStyles()
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                }
            )
        }
    }

    private fun presentPopoverTipsIfVisible() {
        // Posted to the tab layout so that it runs after layout, when the tab views have positions
        // to anchor the tips to.
        binding?.tabLayout?.post {
            if (isVisible && !areTipsScheduled) {
                areTipsScheduled = true

                lifecycleScope.launch {
                    // The trail tip is shown before the community tip, and the red indicator
                    // appears with it. The community tip is reached only after awaitAlignBottom
                    // returns for the trail tip.
                    if (TipElement.TRAIL_TAB.isVisible && trailTabTip?.isShowing != true) {
                        binding
                            ?.tabLayout
                            ?.getTabAt(INDEX_TRAILS)
                            ?.let { trailTab ->
                                binding?.redIndicatorPointAnimationView?.isVisible = true

                                trailTabTip?.awaitAlignBottom(trailTab.view)
                            }
                    }

                    if (TipElement.COMMUNITY_TAB.isVisible && communityTabTip?.isShowing != true) {
                        binding
                            ?.tabLayout
                            ?.getTabAt(INDEX_COMMUNITY)
                            ?.let { communityTab ->
                                communityTabTip?.awaitAlignBottom(communityTab.view)
                            }
                    }

                    // The indicator stays only while the trail tip is still showing.
                    if (trailTabTip?.isShowing != true) {
                        binding?.redIndicatorPointAnimationView?.isVisible = false
                    }
                    areTipsScheduled = false
                }
            }
        }
    }

    private fun updateData() {
        val activitiesTitle = safeGetString(R.string.general_community)
        // Every tab URI gets the location query through appendingLocation, so a location change
        // alters all three pairs.
        val activitiesUri = ExploreType.ACTIVITIES
            .uri
            .appendingLocation()
        val trailsTitle = safeGetString(R.string.general_official_trails)
        val trailsUri = ExploreType.TRAILS
            .uri
            .appendingLocation()
        val communityPageTitle = safeGetString(R.string.explore_paging_view_page_title_blog)
        // The posts tab is built from a fixed base URI with a "posts" path segment rather than
        // from an ExploreType.
        val communityPageUri = Uri
            .parse("https://trails.example")
            .buildUpon()
            .appendPath("posts")
            .build()
            .appendingLocation()

        val newTabs = listOf(
            Pair(activitiesTitle, activitiesUri),
            Pair(trailsTitle, trailsUri),
            Pair(communityPageTitle, communityPageUri)
        )
        tabs = newTabs

        // The adapter already set on the current pager is updated in place; a recreated view gets
        // a new adapter, which bindViewWithTabLayout attaches to the new pager.
        if (::exploreTabViewPagerAdapter.isInitialized && binding?.viewPager?.adapter === exploreTabViewPagerAdapter) {
            exploreTabViewPagerAdapter.updateTabs(newTabs)
        } else {
            exploreTabViewPagerAdapter = ExploreTabViewPagerAdapter(
                fragment = this,
                tabs = newTabs
            )
        }
    }

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            when (key) {
                // Only changes to the tip-visibility key re-run the tips. A null key matches no
                // branch.
                PreferenceKey.TIP_VISIBLES.key -> presentPopoverTipsIfVisible()
            }
        }
    }

    inner class ExploreTabViewPagerAdapter(
        fragment: Fragment,
        private var tabs: List<Pair<String, Uri>>
    ) : FragmentStateAdapter(fragment) {
        /**
         * Finds the positions whose new title and URI pair did not exist in the old list. For
         * example, if only the trails URI gained a location, changedIndexes is [1]. The tab count
         * stays at three, so change notifications are the only ones sent.
         */
        fun updateTabs(tabs: List<Pair<String, Uri>>) {
            val changedIndexes = tabs.mapIndexedNotNull { index, tab ->
                if (this.tabs.contains(tab)) {
                    null
                } else {
                    index
                }
            }

            // Assigned before notifying, so the adapter callbacks read the new list.
            this.tabs = tabs

            changedIndexes.forEach { notifyItemChanged(it) }
        }

        /**
         * The item id is the hash of the title and URI pair, so a changed URI yields a new id and
         * FragmentStateAdapter replaces that page's fragment.
         */
        override fun getItemId(position: Int) = tabs[position].hashCode().toLong()

        /**
         * Must agree with getItemId, so fragments whose id no longer matches any current tab are
         * dropped.
         */
        override fun containsItem(itemId: Long): Boolean {
            return tabs
                .map { it.hashCode().toLong() }
                .contains(itemId)
        }

        override fun getItemCount(): Int = tabs.size

        /**
         * Chooses the page by comparing the title with the current string resources. The community
         * and trails pages ignore the pair's URI. The trails page builds its own nearby and
         * all-trails sub-tabs. Any other title opens the pair's URI in a web view with GPS
         * exposure turned off.
         */
        override fun createFragment(position: Int): Fragment {
            val currentTab = tabs[position]

            return when (currentTab.first) {
                this@ExploreTabFragment.safeGetString(R.string.general_community) -> CommunityTabFragment.newInstance()
                this@ExploreTabFragment.safeGetString(R.string.general_official_trails) -> WebTabFragment.newInstance(
                    listOf(
                        Pair(
                            this@ExploreTabFragment.safeGetString(R.string.general_nearby_trails),
                            ExploreType.TRAILS
                                .uri
                                .appendingNearby()
                        ),
                        Pair(
                            this@ExploreTabFragment.safeGetString(R.string.general_all_trails),
                            ExploreType.TRAILS
                                .uri
                                .appendingLocation()
                        )
                    )
                )
                else -> ProgressWebViewFragment.newInstance(
                    currentTab.second.toString(),
                    WebViewOptions(
                        shouldExposeGPS = false
                    )
                )
            }
        }
    }

    companion object {
        fun newInstance() = ExploreTabFragment()

        /**
         * Positions match the order of newTabs in updateData.
         */
        const val INDEX_COMMUNITY = 0

        const val INDEX_TRAILS = 1

        const val INDEX_POSTS = 2
    }
}
