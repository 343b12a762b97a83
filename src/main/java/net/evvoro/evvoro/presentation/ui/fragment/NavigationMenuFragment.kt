/*
 * The profile's navigation menu sheet: the help and support menu (CRMView). A chosen screen is
 * pushed through the activity's navigation and the sheet closes.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.compose.CRMView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme

class NavigationMenuFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // is with the fragment's view, not when the ComposeView leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EvvoroTheme {
                    // If the activity is not a FragmentNavigation, the safe cast gives null:
                    // nothing is pushed, but the sheet still closes. dismissAllowingStateLoss lets
                    // the sheet close after the state is saved without throwing.
                    CRMView(
                        hideBottomSheet = { dismissAllowingStateLoss() },
                        pushFragment = { fragment ->
                            (activity as? BaseFragment.FragmentNavigation)?.pushFragment(fragment)
                            dismissAllowingStateLoss()
                        },
                    )
                }
            }
        }

    companion object {
        fun newInstance() = NavigationMenuFragment()
    }
}
