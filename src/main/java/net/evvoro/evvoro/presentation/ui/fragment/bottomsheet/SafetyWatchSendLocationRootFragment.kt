/*
 * Carries one flag, isForSafe, from newInstance through the fragment arguments into a field in
 * onCreate. It then passes the flag to SafetyWatchSendLocationFragment.newInstance when the root
 * page is requested, and links that page back to this sheet through fragmentNavigation. Until
 * onCreate runs, the flag is false.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchSendLocationFragment

/**
 * A fragment which serves as the root fragment for the safety watch send location bottom sheet.
 */
class SafetyWatchSendLocationRootFragment(
    override val numberOfRootFragments: Int = 1
) : NavigationBottomSheetDialogFragment() {

    /**
     * Stays false when no arguments are set, and getBoolean also gives false for an absent key.
     */
    private var isForSafe : Boolean = false

    /**
     * The position is ignored; each call builds a new page from the current flag.
     */
    override fun getRootFragment(position: Int): Fragment {
        return SafetyWatchSendLocationFragment.newInstance(isForSafe).also {
            it.fragmentNavigation = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            isForSafe = bundle.getBoolean(BundleKey.IS_FOR_SAFE.key)
        }
    }

    companion object {
        /**
         * Create a new instance of SafetyWatchSendLocationRootFragment
         *  @param isForSafe - flag which indicates if the location is sent as a safe message
         */
        fun newInstance(
            isForSafe: Boolean
        ): SafetyWatchSendLocationRootFragment {
            return SafetyWatchSendLocationRootFragment().apply {
                arguments = Bundle().apply {
                    // Always written, so onCreate reads the caller's value.
                    putBoolean(
                        BundleKey.IS_FOR_SAFE.key,
                        isForSafe
                    )
                }
            }
        }
    }
}
