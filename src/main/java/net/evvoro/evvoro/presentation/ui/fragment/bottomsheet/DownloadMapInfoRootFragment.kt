/*
 * Hosts DownloadMapInfoFragment as the single root page of a navigation bottom sheet that cannot
 * be dragged.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle

import androidx.fragment.app.Fragment

import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.DownloadMapInfoFragment

class DownloadMapInfoRootFragment(
    override val numberOfRootFragments: Int = 1,
) : NavigationBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dragging is switched off once, at creation.
        isDraggable = false
    }

    /**
     * Ignores index and returns a new DownloadMapInfoFragment on each call, linked back to this
     * host for navigation.
     */
    override fun getRootFragment(index: Int): Fragment {
        return DownloadMapInfoFragment.newInstance().also { baseFragment ->
            baseFragment.fragmentNavigation = this
        }
    }

    companion object {
        fun newInstance() = DownloadMapInfoRootFragment()
    }
}
