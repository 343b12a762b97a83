/*
 * Root of the Me tab: hosts the profile screen (ProfileFragment) as a child.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.FragmentContainerViewBinding
import net.evvoro.evvoro.presentation.ui.fragment.profile.ProfileFragment

class MeFragment : BaseFragment<FragmentContainerViewBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an empty container gets a new ProfileFragment. After recreation the child manager
        // restores the earlier one itself, and replacing it would throw away that restored
        // instance and its state.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, ProfileFragment.newInstance())
                .commitNow()
        }
    }

    override fun isActionBarVisible(): Boolean = false

    companion object {
        fun newInstance() = MeFragment()
    }
}
