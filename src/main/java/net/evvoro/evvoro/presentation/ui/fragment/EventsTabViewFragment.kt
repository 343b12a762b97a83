/*
 * Shows the events tabs as pages of a ViewPager2, each page a progress web view loading that tab's
 * default URI. The tab to open first arrives as a parcelable argument read in onCreate. After the
 * view is built, a TabLayoutMediator links tabs and pager, and the pager then jumps to that tab.
 * Tab titles are SpannableStrings that are bold while selected and unstyled otherwise.
 */
package net.evvoro.evvoro.presentation.ui.fragment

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
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.databinding.FragmentTabViewPagerBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.EventsTab
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.bold
import net.evvoro.evvoro.presentation.util.extensions.removeAllStyles

/**
 * A fragment containing a [ViewPager2] which shows a tab in each page
 */
class EventsTabViewFragment : BaseFragment<FragmentTabViewPagerBinding>() {
    companion object {
        fun newInstance(eventsTab: EventsTab) = EventsTabViewFragment().apply {
            arguments = Bundle().apply {
                safePutParcelable(BundleKey.EVENTS_TAB, eventsTab)
            }
        }
    }
    override fun isActionBarVisible(): Boolean =
        false

    /**
     * Stays EVENTS when no argument was given or it could not be read.
     */
    private var selectedEventsTab = EventsTab.EVENTS
    /**
     * Page order follows the declaration order of EventsTab, so a tab's page index is its position
     * in this list.
     */
    private val tabs = EventsTab.entries

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val key = BundleKey.EVENTS_TAB
            var eventsTab: EventsTab? = null
            try {
                // API 33 and later use the typed getParcelable; older versions use the untyped
                // call with a safe cast, which yields null for any other type.
                eventsTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(key.key, EventsTab::class.java)
                } else {
                    it.getParcelable<Parcelable>(key.key) as? EventsTab
                }
            } catch (e: Exception) {
                // A failed read is only logged, and the fallback below still applies.
                Log.e(it.TAG, e.toString())
            }
            selectedEventsTab = eventsTab ?: EventsTab.EVENTS
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewWithTabLayout()
        // Posted to run later on the UI thread rather than during view creation; showPage ignores
        // an index outside the tabs, such as -1.
        binding?.root?.post {
            showPage(tabs.indexOf(selectedEventsTab))
        }
    }

    private fun bindViewWithTabLayout() {
        binding?.apply {
            val adapter = EventsViewPagerAdapter(this@EventsTabViewFragment, tabs)
            viewPager.adapter = adapter
            // Swiping is disabled, so pages change through tab taps or showPage.
            viewPager.isUserInputEnabled = false
            // Only the first tab starts bold, matching the page shown at position 0; the listener
            // below moves the bold style when the selection changes.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position -> tab.text = getTabText(position, isSelected = position == 0) }.attach()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Restyles the SpannableString built by getTabText.
                    tab?.text = (tab?.text as? SpannableString)?.bold()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.text = (tab?.text as? SpannableString)?.removeAllStyles()
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * A [ViewPager2.Adapter] which creates [ProgressWebViewFragment] fragments for each page
     */
    inner class EventsViewPagerAdapter(
        fragment: Fragment,
        private val tabs: List<EventsTab>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment {
            // Each page is a new ProgressWebViewFragment for the tab at that index, titled with
            // the tab's string resource.
            val eventsTab = tabs[position]
            val url = eventsTab.defaultUri.toString()
            val webViewOptions = WebViewOptions(
                safeGetString(eventsTab.getStringID()),
                false,
                false,
                false
            )
            return ProgressWebViewFragment.newInstance(url, webViewOptions)
        }
    }

    /**
     * Builds a tab title from the tab's string resource and bolds it when isSelected is true; it
     * returns a SpannableString so the listener can restyle it.
     */
    private fun getTabText(index: Int, isSelected: Boolean): SpannableString {
        val tab = tabs[index]
        val text = SpannableString(safeGetString(tab.getStringID()))
        return if (isSelected) {
            text.bold()
        } else {
            text
        }
    }

    private fun showPage(index: Int) {
        // Guards against indexOf returning -1 and against any index past the last tab.
        if (index in tabs.indices) {
            binding?.viewPager?.setCurrentItem(index)
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the view
     * itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentTabViewPagerBinding.inflate(inflater, container, false)
}
