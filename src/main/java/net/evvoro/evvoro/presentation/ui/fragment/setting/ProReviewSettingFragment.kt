/*
 * A two-tab pager of Pro reviews: "my review" at position 0 and community reviews at position 1,
 * each page a ProReviewFragment. onViewCreated sets the title and then calls
 * bindViewWithTabLayout, which fills the tab labels, attaches the pager adapter and the
 * TabLayoutMediator, and adds a listener that styles the tabs. The selected tab's label is bolded
 * and the unselected one has its styles removed, both applied through SpannableString.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.FragmentTabViewPagerBinding
import net.evvoro.evvoro.presentation.enums.ProReviewTabIndex
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.extensions.bold
import net.evvoro.evvoro.presentation.util.extensions.removeAllStyles
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

/**
 * Pro Review
 */
class ProReviewSettingFragment : BaseFragment<FragmentTabViewPagerBinding>() {

    /**
     * Filled in bindViewWithTabLayout before the mediator attaches, because configureTab reads
     * labels from it by position.
     */
    private var tabs: List<String> = listOf()

    private fun bindViewWithTabLayout() {
        // The label order must match createFragment: index 0 is ME and index 1 is OTHERS.
        tabs = listOf(
            safeGetString(R.string.general_my_review),
            safeGetString(R.string.pro_review_page_index_community_reviews)
        )
        binding?.apply {
            val pager = viewPager
            pager.adapter = ProReviewViewPagerAdapter(this@ProReviewSettingFragment, tabs)
            // Swiping is disabled, so pages change only through tab taps.
            pager.isUserInputEnabled = false

            // On attach, the mediator calls configureTab once for each adapter position to set
            // that tab's label.
            TabLayoutMediator(
                tabLayout,
                pager
            ) { tab, position ->
                configureTab(this@ProReviewSettingFragment, tab, position)
            }.attach()
        }

        // Added after attach, so these callbacks handle later selection changes; the first label's
        // bold comes from configureTab.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text = ((tab?.text as? SpannableString)?.bold())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.text = ((tab?.text as? SpannableString)?.removeAllStyles())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No operation
            }
        })
    }

    /**
     * The item count is taken from the labels list, which gives 2 pages; any position other than 0
     * maps to OTHERS.
     */
    inner class ProReviewViewPagerAdapter(fragment : Fragment, private val tabs : List<String>) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = tabs.size
        override fun createFragment(position : Int) : Fragment {
            return if (position == 0) {
                ProReviewFragment.newInstance(ProReviewTabIndex.ME)
            } else {
                ProReviewFragment.newInstance(ProReviewTabIndex.OTHERS)
            }
        }
    }

    companion object {
        fun newInstance(): ProReviewSettingFragment = ProReviewSettingFragment()

        /**
         * Example: position 0 gets the bolded first label and position 1 gets the second label
         * unstyled, which matches the initially selected first tab.
         */
        fun configureTab(fragment : ProReviewSettingFragment, tab : TabLayout.Tab, position : Int) {
            val tabText = SpannableString(fragment.tabs[position])
            tab.text = if (position == 0) tabText.bold() else tabText
        }
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.pro_review_paging_view_navigation_title_reviews_for_evvoro_pro))
        bindViewWithTabLayout()
    }

    /**
     * attachToParent is false because the fragment machinery adds the returned view to the
     * container.
     */
    override fun getViewBinding(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : FragmentTabViewPagerBinding {
        return FragmentTabViewPagerBinding.inflate(inflater, container, false)
    }
}
