/*
 * Offline maps screen: hosts the OfflineMapsTabViewFragment pager as a child, opened on the
 * given page.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.FragmentContainerViewBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment

class OfflineMapsRootFragment : BaseFragment<FragmentContainerViewBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            val index = arguments?.getInt(BundleKey.OFFLINE_MAPS_PAGE_INDEX.key) ?: OfflineMapsPageIndex.DOWNLOADED.index
            val page = OfflineMapsPageIndex.entries.firstOrNull { it.index == index } ?: OfflineMapsPageIndex.DOWNLOADED
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, OfflineMapsTabViewFragment.newInstance(page))
                .commitNow()
        }
    }

    companion object {
        fun newInstance(offlineMapsPageIndex: OfflineMapsPageIndex = OfflineMapsPageIndex.DOWNLOADED) =
            OfflineMapsRootFragment().apply {
                arguments = Bundle().apply { putInt(BundleKey.OFFLINE_MAPS_PAGE_INDEX.key, offlineMapsPageIndex.index) }
            }
    }
}
