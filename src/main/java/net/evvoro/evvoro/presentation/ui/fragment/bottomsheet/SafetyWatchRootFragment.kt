/*
 * Stores a SafetyWatchSegmentIndex as its Int index in the arguments and converts it back in
 * onCreate. It then opens SafetyWatchFragment on that segment as the sheet's root page, with this
 * sheet as its fragmentNavigation. The field stays PLAN until onCreate has run.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.domain.enums.SafetyWatchSegmentIndex
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchFragment

class SafetyWatchRootFragment(override val numberOfRootFragments: Int = 1) :
    NavigationBottomSheetDialogFragment() {
    private var segmentIndex: SafetyWatchSegmentIndex = SafetyWatchSegmentIndex.PLAN

    /**
     * The position is not read; every call builds a new SafetyWatchFragment for the stored
     * segment.
     */
    override fun getRootFragment(position: Int): Fragment {
        return SafetyWatchFragment.newInstance(segmentIndex = segmentIndex).also { it.fragmentNavigation = this }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // An absent key falls back to PLAN.index before the value is converted through
        // SafetyWatchSegmentIndex.init.
        arguments?.let { bun ->
            segmentIndex = SafetyWatchSegmentIndex.init(
                bun.getInt(
                    BundleKey.SAFETY_WATCH_SEGMENT_INDEX.key,
                    SafetyWatchSegmentIndex.PLAN.index
                )
            )
        }
        // Applied after the arguments are read and regardless of what they hold.
        isDraggable = false
    }

    companion object {
        /**
         * Create a new instance of the SafetyWatchRootFragment
         * @param segmentIndex the index of the segment to load
         * @return an instance of the SafetyWatchRootFragment
         */
        fun newInstance(
            segmentIndex: SafetyWatchSegmentIndex = SafetyWatchSegmentIndex.PLAN
        ) : SafetyWatchRootFragment {
            val fragment = SafetyWatchRootFragment()
            val bundle = Bundle()
            // The enum travels as its Int index, which onCreate turns back into an enum through
            // init.
            bundle.putInt(
                BundleKey.SAFETY_WATCH_SEGMENT_INDEX.key,
                segmentIndex.index
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
