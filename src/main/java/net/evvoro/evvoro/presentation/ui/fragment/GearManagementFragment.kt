/*
 * Hosts a two-page ViewPager2, with the user's gears on the first page and gear lists on the
 * second, each tied to a tab through TabLayoutMediator. Both pages start on the page index passed
 * in the arguments. Event-bus messages about added, edited or imported gears, categories and lists
 * are passed on to the matching child page, which is found by its ViewPager2 fragment tag. A
 * toolbar menu opens the import sheet, or a popup for adding a gear or a gear list. Adding a gear
 * list first checks the login state and, for non-Pro users, the free list limit.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentTabViewPagerBinding
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearEditorFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearListEditorFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ImportGearListBottomSheetDialog
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.bold
import net.evvoro.evvoro.presentation.util.extensions.removeAllStyles
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The page fragments are children of this fragment because the adapter is built with this
 * fragment. That is why lookups use childFragmentManager, while bottom sheets are shown on
 * parentFragmentManager.
 */
class GearManagementFragment : BaseFragment<FragmentTabViewPagerBinding>() {

    companion object {
        /**
         * Page positions used by the adapter, the tab order and showPage. Position 0 is also the
         * tab shown bold when the tabs are first built.
         */
        const val INDEX_GEARS = 0
        const val INDEX_GEAR_LISTS = 1

        /**
         * Pass INDEX_GEARS or INDEX_GEAR_LISTS. Any other value is later ignored by the bounds
         * check in showPage.
         */
        fun newInstance(defaultIndex: Int) : GearManagementFragment {
            return GearManagementFragment().apply {
                arguments = Bundle().apply {
                    putInt(BundleKey.DEFAULT_INDEX.key, defaultIndex)
                }
            }
        }
    }

    /**
     * Read in onCreate and applied once in onViewCreated, after the pager is set up.
     */
    private var defaultTabIndex = 0
    /**
     * Tab titles. Their count is the adapter's page count.
     */
    private var tabs = listOf<String>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentTabViewPagerBinding {
        return FragmentTabViewPagerBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // getInt returns 0 when the key is missing, so the Gears page is the fallback.
            defaultTabIndex = getInt(BundleKey.DEFAULT_INDEX.key)
        }
    }

    /**
     * Messages only reach pages that are already created. If a page fragment does not exist yet,
     * findFragmentByTag returns null and the update is skipped.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is MessageEvent.MessageGearListDidAddOrEdit -> {
                // FragmentStateAdapter tags each page "f" plus its item id, and the default id is
                // the position. So "f1" is the gear-lists page and "f0" is the gears page.
                childFragmentManager.findFragmentByTag("f1")?.let { fragment ->
                    (fragment as GearListsFragment).let {
                        val tabLayout = binding?.tabLayout
                        val gearListTab = tabLayout?.getTabAt(INDEX_GEAR_LISTS)
                        val tabView = gearListTab?.view
                        // The update is posted to the gear-list tab's view, so it runs on a later
                        // pass of the main loop rather than during event delivery.
                        tabView?.post {
                            it.addOrEditGearList(event.gearList)
                        }
                    }
                }
            }
            is MessageEvent.MessageGearDidAddOrEdit -> {
                childFragmentManager.findFragmentByTag("f0")?.let { fragment ->
                    (fragment as MyGearsFragment).addOrEditGear(event.gear)
                }
            }
            is MessageEvent.MessageGearCategoryDidAddOrEdit -> {
                childFragmentManager.findFragmentByTag("f0")?.let { fragment ->
                    (fragment as MyGearsFragment).addOrEditGearCategory(event.gearCategory)
                }
            }
            is MessageEvent.MessageGearListDidImport -> {
                // An import changes both pages: its categories and gears go to the gears page, and
                // the new list goes to the gear-lists page.
                childFragmentManager.findFragmentByTag("f0")?.let { fragment ->
                    (fragment as MyGearsFragment).let {
                        event.gearCategories.forEach { category ->
                            it.addOrEditGearCategory(category)
                        }
                        event.gears.forEach { gear ->
                            it.addOrEditGear(gear)
                        }
                    }
                }
                childFragmentManager.findFragmentByTag("f1")?.let { fragment ->
                    (fragment as GearListsFragment).let {
                        val tabLayout = binding?.tabLayout
                        val gearListTab = tabLayout?.getTabAt(INDEX_GEAR_LISTS)
                        val tabView = gearListTab?.view
                        tabView?.post {
                            it.addOrEditGearList(event.gearList)
                        }
                    }
                }
            }
            else -> {
                // making sure only messages of interests are handled, others are filtered and can be ignored.
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title stays the same whichever tab is selected, because nothing here changes it on
        // tab switches.
        setTitle(safeGetString(R.string.gear_management_paging_view_navigation_title_gears))
        bindViewWithTabLayout()
        // The menu inflation is wrapped in checkIfFragmentAttached, so it only runs while the
        // fragment is attached.
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(
                        R.menu.menu_gear_management,
                        menu,
                        this
                    )
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_item_import -> {
                        // Import needs no login check here, unlike the add actions below.
                        ImportGearListBottomSheetDialog(fragmentNavigation).safeShow(parentFragmentManager)
                        return true
                    }
                    R.id.menu_item_add -> {
                        checkIfFragmentAttached {
                            val context = this
                            // The popup is anchored to the toolbar view whose id matches the
                            // tapped menu item, so it opens beside the add button.
                            PopupMenu(context, (requireActivity().findViewById<View>(menuItem.itemId)!!)).apply {
                                menuInflater.inflate(
                                    R.menu.menu_gear_management_add,
                                    menu
                                )
                                setOnMenuItemClickListener { item ->
                                    when (item.itemId) {
                                        R.id.menu_item_add_gear_list -> {
                                            AnalyticsManager.logEvent(AnalyticsEvent.GEAR_LIST_ADD_BUTTON_CLICK)
                                            val fm = parentFragmentManager
                                            // User.authorization receives the alert title, message
                                            // and fragment manager. The editor is opened only when
                                            // it returns true.
                                            if (User.authorization(
                                                    fm,
                                                    safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear_list),
                                                    safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_gear_list),
                                                    context
                                                )
                                            ) {
                                                // The check may complete after a network call. Pro
                                                // users skip the request and always reach the
                                                // editor, because the helper passes false for them.
                                                updateIsFreeGearListLimitExceeded { gearListLimitExceeded ->
                                                    if (!User.isPro && gearListLimitExceeded) {
                                                        context.startPricingActivity(PricingSource.UNLIMITED_GEAR_LISTS)
                                                    } else {
                                                        checkIfFragmentAttached {
                                                            GearListEditorFragment.newInstance().safeShow(parentFragmentManager)
                                                        }
                                                    }
                                                }
                                            }
                                            return@setOnMenuItemClickListener true
                                        }
                                        R.id.menu_item_add_gear -> {
                                            AnalyticsManager.logEvent(AnalyticsEvent.GEAR_ADD_BUTTON_CLICK)
                                            val fm = parentFragmentManager
                                            if (User.authorization(
                                                    fm,
                                                    safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear),
                                                    safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_gear),
                                                    context
                                                )
                                            ) {
                                                GearEditorFragment.newInstance().safeShow(fm)
                                            }
                                            return@setOnMenuItemClickListener true
                                        }
                                        else -> return@setOnMenuItemClickListener false
                                    }
                                }
                                show()
                            }
                        }
                        // The add item is always treated as handled, even when the fragment is
                        // detached and no popup is shown.
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
        }

        // Posting to the root view delays the page switch until after this layout pass, when the
        // adapter and mediator are in place.
        binding?.root?.post {
            showPage(defaultTabIndex)
        }
    }

    /**
     * Non-Pro users fetch up to NUM_GEAR_LISTS lists from offset 0. The limit counts as exceeded
     * when the number returned reaches that limit: with a limit of L, getting back L lists gives
     * true and L−1 gives false. Fetching more than the limit is never needed to decide this.
     */
    private fun updateIsFreeGearListLimitExceeded(completion: ((Boolean) -> Unit)) {
        if (User.isPro.not()) {
            RequestManager.router.getGearLists(
                offset = 0,
                limit = Limit.NUM_GEAR_LISTS.limit
            ).send(onSuccess = { _, _, gearLists ->
                gearLists?.let {
                    // A failed request gives true instead, so a non-Pro user is sent to the
                    // pricing screen when the count cannot be fetched.
                    completion(it.size >= Limit.NUM_GEAR_LISTS.limit)
                }
            }, onError = { _, _, _ ->
                completion(true)
            })
        } else {
            completion(false)
        }
    }

    private fun bindViewWithTabLayout() {
        // The titles are built here, once the fragment is attached, because they need resources.
        tabs = listOf(safeGetString(R.string.general_my_gears), safeGetString(R.string.general_gear_list))
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        viewPager?.adapter = GearManagementViewPagerAdapter(this, tabs)
        // Swiping is turned off, so pages change only through tab taps or showPage.
        viewPager?.isUserInputEnabled = false

        if (tabLayout != null && viewPager != null) {
            // Position 0 starts bold because the first tab is selected when the tabs are first
            // created. The selection listener below keeps the styling in step after that.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val title = SpannableString(tabs[position])
                tab.text = if (position == 0) title.bold() else title
            }.attach()
        }

        // The styling only works while the tab text is a SpannableString, as set by the mediator.
        // Any other text type leaves the cast null and clears the text.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Change selected tab text style
                tab?.text = (tab?.text as? SpannableString)?.bold()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Set unselected tab text style
                tab?.text = (tab?.text as? SpannableString)?.removeAllStyles()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    fun showPage(position: Int) {
        // Out-of-range positions are ignored. With two tabs, position 2 or −1 does nothing. When
        // binding or the adapter is null, the count is 0, so every position is ignored.
        if (position >= 0 && position < (binding?.viewPager?.adapter?.itemCount ?: 0)) {
            binding?.viewPager?.currentItem = position
        }
    }

    /**
     * Takes its page count from the titles list, so adding a page needs a new title and a new
     * createFragment branch.
     */
    inner class GearManagementViewPagerAdapter(fragment: Fragment, private val tabs: List<String>) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Every position other than INDEX_GEARS falls through to the gear-lists page, and so
            // does INDEX_GEAR_LISTS itself.
            return when (position) {
                INDEX_GEARS -> MyGearsFragment.newInstance()
                else -> GearListsFragment.newInstance()
            }
        }
    }
}
