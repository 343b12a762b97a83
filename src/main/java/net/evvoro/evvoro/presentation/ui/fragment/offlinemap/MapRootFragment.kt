/*
 * Root of the Map tab: two stacks in its own FragNav, the map (tab 0) and the place search
 * (tab 1); showTab switches between them and hands over the search text.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.FragmentContainerViewBinding
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.POISearchResultFragment

/**
 * The default of 2 gives FragNav one root for each of INDEX_MAP and INDEX_SEARCH, and
 * getRootFragment builds both.
 */
class MapRootFragment(override val numberOfRootFragments: Int = 2) : BaseFragment<FragmentContainerViewBinding>(),
    FragNavController.RootFragmentListener, FragNavController.TransactionListener {

    /**
     * It is lazy because childFragmentManager is only usable once the fragment is attached, and
     * the first access is in onViewCreated.
     */
    val fragNavController by lazy { FragNavController(childFragmentManager, R.id.fragment_container_view) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragNavController.run {
            rootFragmentListener = this@MapRootFragment
            transactionListener = this@MapRootFragment
            // The map keeps its view while the search is shown.
            fragmentHideStrategy = FragNavController.HIDE
            // allowStateLoss lets tab switches commit after the state is saved instead of
            // throwing.
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder().allowStateLoss(true).build()
            // Called after the listeners and options are set. With a saved bundle it restores the
            // stacks and the current tab; otherwise it opens the map.
            initialize(INDEX_MAP, savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes FragNav's stacks into the bundle that initialize reads back.
        fragNavController.onSaveInstanceState(outState)
    }

    override fun isActionBarVisible(): Boolean = false

    /**
     * Any index other than INDEX_SEARCH, not just 0, builds a MapFragment.
     */
    override fun getRootFragment(index: Int): Fragment =
        if (index == INDEX_SEARCH) POISearchResultFragment.newInstance() else MapFragment.newInstance()

    /**
     * FragNav's tab and fragment events reach the fragment only when it is a BaseFragment.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        (fragment as? BaseFragment<*>)?.onTabTransaction(index)
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        (fragment as? BaseFragment<*>)?.onFragmentTransaction(transactionType)
    }

    /** Shows the map (0) or the search (1) with [searchText]. */
    fun showTab(index: Int, searchText: String) {
        // A fragment that is not added returns before FragNav touches the child manager.
        if (!isAdded) return
        fragNavController.switchTab(index)
        // currentFrag is read after switchTab, so the text goes to the new tab's top fragment. A
        // top fragment of any other type gets nothing.
        when (val fragment = fragNavController.currentFrag) {
            is MapFragment -> fragment.updateSearchText(searchText)
            is POISearchResultFragment -> fragment.updateSearchText(searchText, false)
        }
    }

    companion object {
        const val INDEX_MAP = 0
        const val INDEX_SEARCH = 1

        fun newInstance() = MapRootFragment()
    }
}
