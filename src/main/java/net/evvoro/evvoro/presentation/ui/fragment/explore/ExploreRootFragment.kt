/*
 * Root of the Explore tab: hosts the ExploreTabFragment pager as a child and opens one of its
 * pages when MainActivity passes on a MessageExplore.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.FragmentContainerViewBinding
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment

class ExploreRootFragment : BaseFragment<FragmentContainerViewBinding>() {

    private val exploreTabFragment get() = childFragmentManager.findFragmentById(R.id.fragment_container_view) as? ExploreTabFragment

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (exploreTabFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, ExploreTabFragment.newInstance())
                .commitNow()
        }
    }

    override fun isActionBarVisible(): Boolean = false

    /** Selects the pager page [index] and, inside it, the tab [tabIndex]. */
    fun showExplorePager(index: Int, tabIndex: Int?) {
        exploreTabFragment?.select(index, tabIndex)
    }

    companion object {
        fun newInstance() = ExploreRootFragment()
    }
}
