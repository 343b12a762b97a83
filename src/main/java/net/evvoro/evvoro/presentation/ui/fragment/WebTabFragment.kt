/*
 * Shows a Compose tab strip above a ViewPager2 in which each page is a ProgressWebViewFragment
 * that loads one tab's URI. Tabs arrive as (title, Uri) pairs. newInstance stores them in the
 * arguments as string pairs, and onCreate turns the strings back into Uris. onCreateView draws the
 * strip from the titles, and onViewCreated attaches the pager adapter with swiping turned off, so
 * the page changes only when a tab is picked. selectedIndex is Compose state shared by select and
 * TabView.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.io.Serializable
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.databinding.FragmentComposeViewPagerBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.TabView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable

class WebTabFragment :
    BaseFragment<FragmentComposeViewPagerBinding>() {

    companion object {
        fun newInstance(tabs: List<Pair<String, Uri>>): WebTabFragment {
            val tabFragment = WebTabFragment()
            tabFragment.arguments = Bundle().apply {
                // Each Uri is stored as its string, and the list is copied into an ArrayList so
                // the whole value can go through the Serializable bundle path; onCreate parses the
                // strings back.
                safePutSerializable(BundleKey.TABS, ArrayList(tabs.map { Pair(it.first, it.second.toString()) }))
            }
            return tabFragment
        }
    }

    /**
     * Stays empty when there is no tabs argument or it can't be read, which leaves the strip and
     * the pager with no items.
     */
    private var tabs = emptyList<Pair<String, Uri>>()

    /**
     * This is Compose state, so a value set by select is picked up by TabView when it recomposes.
     */
    private var selectedIndex = mutableIntStateOf(0)

    /**
     * Keeps its own reference to the list it is given, built from the fragment's tabs in
     * onViewCreated.
     */
    inner class WebTabViewPagerAdapter(fragment: Fragment, private var tabs: List<Pair<String, Uri>>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            return ProgressWebViewFragment.newInstance(tabs[position].second.toString(), WebViewOptions("", false))
        }

        // Ids come from each pair's hashCode, and containsItem checks against the same values, so
        // FragmentStateAdapter can match saved page state to the current tabs; two equal pairs get
        // the same id.
        override fun getItemId(position: Int): Long {
           return tabs[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return tabs.map{ it.hashCode().toLong() }.contains(itemId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            if (bundle.containsKey(BundleKey.TABS.key)) {
                var tabsValue: Serializable? = null
                try {
                    // From API 33 the typed getter is used; below that only the untyped getter is
                    // available.
                    tabsValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(BundleKey.TABS.key, Serializable::class.java)
                    } else {
                        bundle.getSerializable(BundleKey.TABS.key)
                    }
                } catch (e: Exception) {
                    Log.e(bundle.TAG, e.toString())
                }
                val tabsArray = (tabsValue as List<Pair<String, String>>?).orEmpty()
                tabs = tabsArray.map{ Pair(it.first, Uri.parse(it.second)) }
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called first because the base class sets up binding here; composeView and viewPager are
        // reached through binding afterwards.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding?.composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EvvoroTheme {
                    TabView(
                        tabs = tabs.map{ it.first },
                        selectedIndex = selectedIndex,
                        tabDidSelect = { index -> binding?.viewPager?.setCurrentItem(index) }
                    )
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewPager2
        binding?.viewPager?.adapter = WebTabViewPagerAdapter(this, tabs)
        // With swiping turned off, onTabSelected is the only path in this class that changes the
        // page.
        binding?.viewPager?.isUserInputEnabled = false
    }

    fun select(index: Int) {
        if (index in 0 until tabs.size) {
            // Only the Compose state is updated here; this method doesn't touch viewPager.
            selectedIndex.intValue = index
        }
    }
}
