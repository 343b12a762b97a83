/*
 * Hosts four community tabs: a Compose tab strip above a view pager whose pages are chosen by tab
 * label. The label list is filled in onCreateView and then handed to the pager adapter in
 * onViewCreated, so that order is required. A tab tap moves the pager through setCurrentTab, while
 * select only moves the strip's highlight. A scroll-to-top event becomes a message aimed at
 * whichever page is current.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.greenrobot.eventbus.EventBus
import java.util.Date
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.minus
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.databinding.FragmentComposeViewPagerBinding
import net.evvoro.evvoro.presentation.ui.compose.component.TabView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.OnlineActivitiesFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class CommunityTabFragment : BaseFragment<FragmentComposeViewPagerBinding>() {
    companion object {
        fun newInstance() = CommunityTabFragment()
    }

    /**
     * Holds the localized labels in this order: followings, nearby, highlights, mine. The adapter
     * and onMessageEvent both decide what kind a page is by comparing against these strings.
     */
    private var tabs: List<String> = listOf()
    /**
     * This is Compose state read by TabView, so writing it through select recomposes the strip
     * with the new highlight.
     */
    private val selectedIndex = mutableIntStateOf(0)

    @Composable
    private fun composeTheme() {
        EvvoroTheme {
            renderTabView()
        }
    }

    @Composable
    private fun renderTabView() {
        return TabView(tabs = tabs, selectedIndex = selectedIndex, tabDidSelect = ::setCurrentTab)
    }

    /**
     * Changes the pager page only and does not write selectedIndex itself.
     */
    private fun setCurrentTab(index: Int) {
        this.binding?.viewPager?.setCurrentItem(index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Must run before onViewCreated builds the adapter, which would otherwise receive an empty
        // list and show no pages.
        this.tabs = listOf(
            safeGetString(R.string.community_tab_view_text_followings),
            safeGetString(R.string.general_nearby_activities),
            safeGetString(R.string.community_tab_view_text_highlights),
            safeGetString(R.string.general_my_activities)
        )

        this.binding?.composeView?.let { composeView ->
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                composeTheme()
            }
        }

        return view
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only a visible instance reacts, so a hidden tab host ignores scroll-to-top requests.
        if (event is MessageEvent.MessageScrollToTop && this.isVisible) {
            // Falls back to index 0 when binding is gone. Example: with the pager on page 2, the
            // label matches highlights and the highlights scroll message is sent. Page 0,
            // followings, reaches the else branch and sends the feeds message.
            when (tabs[binding?.viewPager?.currentItem ?: 0]) {
                safeGetString(R.string.general_my_activities) -> EventBus.getDefault()
                    .post(MessageEvent.MessageScrollToTopOnlineActivitiesView(activitySource = ActivitySource.Mine))
                safeGetString(R.string.community_tab_view_text_highlights) -> EventBus.getDefault()
                    .post(MessageEvent.MessageScrollToTopCommunityHighlightsView)
                // Uses the last known location with a null startEndFilter, unlike the nearby page
                // the adapter creates.
                safeGetString(R.string.general_nearby_activities) -> EventBus.getDefault()
                    .post(MessageEvent.MessageScrollToTopOnlineActivitiesView(activitySource = ActivitySource.Nearby(LocationHelper.getLastLocation(), periods = null)))
                else -> EventBus.getDefault().post(MessageEvent.MessageScrollToTopFeedsView)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentComposeViewPagerBinding {
        return FragmentComposeViewPagerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter keeps the list passed here, so reassigning tabs later does not reach it.
        binding?.viewPager?.adapter =
            CommunityViewPagerAdapter(this, this.tabs)

        // disable feeds view swipe
        this.binding?.viewPager?.isUserInputEnabled = false
    }

    inner class CommunityViewPagerAdapter(fragment: Fragment, private var tabs: List<String>) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment
            // The first matching label wins. Any label that is none of the three named ones, here
            // the followings tab, becomes a FeedsFragment.
            when (tabs[position]) {
                this@CommunityTabFragment.safeGetString(R.string.general_my_activities) -> {
                    fragment = OnlineActivitiesFragment.newInstance(activitySource = ActivitySource.Mine)
                }
                this@CommunityTabFragment.safeGetString(R.string.community_tab_view_text_highlights) -> {
                    fragment = CommunityHighlightsFragment.newInstance()
                }
                this@CommunityTabFragment.safeGetString(R.string.general_nearby_activities) -> {
                    // Builds the nearby page with a date range that ends now and starts at
                    // Date().minus(1, 1).
                    fragment = OnlineActivitiesFragment.newInstance(activitySource = ActivitySource.Nearby(LocationHelper.getLastLocation(), listOf(Date().minus(1, 1), Date())))
                }
                else -> {
                    fragment = FeedsFragment.newInstance()
                }
            }
            return fragment
        }

        override fun getItemCount(): Int {
            return this.tabs.size
        }
    }

    fun select(index: Int) {
        // Out-of-range indices are ignored, including any call made while tabs is still empty.
        if (index >= 0 && index < this.tabs.size) {
            this.selectedIndex.intValue = index
        }
    }
}
