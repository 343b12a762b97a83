/*
 * Hosts a two-page pager of follower and following lists, where each page is a FollowsFragment for
 * one FollowType. The type to open is read from the arguments in onCreate. onViewCreated then
 * builds the pager and tab labels and posts a jump to that type's page. Tab labels combine each
 * type's value with its localized name and are bold when selected. The last tab's label is rebuilt
 * whenever the NUM_FOLLOWINGS preference changes, with the listener registered in onViewCreated
 * and removed in onDestroy. A menu item pushes FollowUsersFragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.databinding.FragmentTabViewPagerBinding
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.profile.FollowsFragment
import net.evvoro.evvoro.presentation.util.extensions.bold
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.removeAllStyles
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class FollowsTabViewFragment : BaseFragment<FragmentTabViewPagerBinding>() {

    @Suppress("PropertyName")
    companion object {
        /**
         * Stores the type as a parcelable under BundleKey.FOLLOW_TYPE. onCreate reads it back and
         * falls back to FOLLOWER when it is missing or unreadable.
         */
        fun newInstance(followType: FollowType): FollowsTabViewFragment {
            val fragment = FollowsTabViewFragment()
            val args = Bundle()
            args.safePutParcelable(
                key = BundleKey.FOLLOW_TYPE,
                parcelable = followType
            )
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("RemoveRedundantQualifierName")
    private inner class SharedPreferenceChangeListener :
        android.content.SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Only NUM_FOLLOWINGS is handled, and any other key, including a null key, falls through
         * the when with no effect. The last tab's label is rebuilt, and the selected flag keeps it
         * bold when that tab is the one currently shown. With the two-entry tabs list, index is 1.
         */
        override fun onSharedPreferenceChanged(sharedPreferences: android.content.SharedPreferences, key: String?) {
            when (key) {
                net.evvoro.evvoro.data.enums.PreferenceKey.NUM_FOLLOWINGS.key -> {
                    val index = tabs.lastIndex
                    binding?.tabLayout?.getTabAt(index)
                        ?.setText(getTabText(index, binding?.tabLayout?.selectedTabPosition == index))
                }
            }
        }
    }

    /** Members */
    
    private var selectedFollowType = FollowType.FOLLOWER
    /**
     * Built when the instance is constructed, so it captures the initial FOLLOWER before onCreate
     * can change selectedFollowType. The list is always FOLLOWER then FOLLOWING, and the
     * preference listener relies on FOLLOWING being last.
     */
    private var tabs = listOf(
        selectedFollowType,
        FollowType.FOLLOWING
    )

    /** Listener */

    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    /** View Pager */

    private inner class FollowsViewPagerAdapter(
        fragment: Fragment,
        private var tabs: List<FollowType>
    ) : FragmentStateAdapter(fragment) {

        // Page count follows the list handed in at construction, which bindViewWithTabLayout
        // passes as the fragment's own tabs.
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Position maps directly to a list entry, so position 0 yields the FOLLOWER page and
            // position 1 the FOLLOWING page.
            return FollowsFragment.newInstance(tabs[position])
        }

    }

    private fun bindViewWithTabLayout() {
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        viewPager?.adapter = FollowsViewPagerAdapter(this, tabs)
        // Swiping between pages is turned off.
        viewPager?.isUserInputEnabled = false
        if (tabLayout != null && viewPager != null) {
            // Runs only when both views exist. Each tab gets its label from getTabText, with
            // position 0 bold because the pager starts on its first page.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getTabText(position, position == 0)
            }.attach()
        }
        // Keeps bold styling on whichever tab is selected and strips it from the tab being left.
        // The as? cast yields null for anything that is not a SpannableString.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text = (tab.text as? SpannableString)?.bold()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.text = (tab.text as? SpannableString)?.removeAllStyles()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Builds the label as the type's value, a space, then its localized string, so a value of 12
     * gives text starting with "12 ". Bold is applied only when selected, so an unselected label
     * carries no style. tabIndex must be a valid index into tabs.
     */
    private fun getTabText(tabIndex: Int, selected: Boolean): SpannableString {
        val tab = tabs[tabIndex]
        val text = tab.getValue().toString() + " " + safeGetString(tab.getStringID())
        var spannableString = SpannableString(text)
        if (selected) {
            spannableString = spannableString.bold()
        }
        return spannableString
    }

    private fun showPage(pageIndex: Int) {
        // Out-of-range indexes are ignored, which also covers indexOf returning -1 when the type
        // is not in tabs.
        if (pageIndex >= 0 && pageIndex < tabs.size) {
            binding?.viewPager?.setCurrentItem(pageIndex)
        }
    }

    /** Lifecycle Override */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, selectedFollowType keeps its FOLLOWER default.
        arguments?.let {
            selectedFollowType = try {
                // Android 13 and later use the typed getParcelable. Older versions use the
                // deprecated untyped call with a safe cast, so a value of the wrong type yields
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(BundleKey.FOLLOW_TYPE.key, FollowType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(BundleKey.FOLLOW_TYPE.key) as? FollowType
                }
            } catch (exception: Exception) {
                // Any exception while reading is logged and turned into null, so the elvis
                // operator falls back to FOLLOWER.
                Log.e(it.TAG, exception.toString())
                null
            } ?: FollowType.FOLLOWER
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTabViewPagerBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return FragmentTabViewPagerBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in onViewCreated, so it stays active from view creation
        // until the fragment itself is destroyed.
        net.evvoro.evvoro.data.local.prefs.PreferencesHelper.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here so that tab labels follow NUM_FOLLOWINGS changes while the view exists.
        net.evvoro.evvoro.data.local.prefs.PreferencesHelper.registerOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )

        /** Menu */
        menuProvider =
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    checkIfFragmentAttached {
                        menuInflater.inflateWithTint(
                            menuRes = R.menu.menu_follows,
                            menu = menu,
                            context = this
                        )
                    }
                }

                override fun onPrepareMenu(menu: Menu) {}

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.menu_item_follow -> {
                            // Opens the user search screen. true marks the item as handled, and
                            // other ids return false.
                            fragmentNavigation?.pushFragment(FollowUsersFragment.newInstance())
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                override fun onMenuClosed(menu: Menu) {}
            }

        // Sets the adapter and tab labels before the posted page jump below, which needs the
        // adapter in place.
        bindViewWithTabLayout()

        // Posting defers the jump until the root's queued work runs, after the pager has its
        // adapter. The index comes from the type read in onCreate, so FOLLOWING opens page 1.
        binding?.root?.post {
            showPage(
                pageIndex = tabs.indexOf(selectedFollowType)
            )
        }
    }
}
