/*
 * Shows the Pro onboarding flow as a fullscreen navigation sheet whose one root page is the
 * welcome fragment, registered with this sheet for navigation; the sheet cannot be dragged,
 * back-pressed or dismissed by its own button, and its toolbar is hidden.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingWelcomeFragment

class ProOnboardingRootFragment(override val numberOfRootFragments: Int = 1) :
    NavigationBottomSheetDialogFragment() {
    companion object {
        fun newInstance(): ProOnboardingRootFragment {
            return ProOnboardingRootFragment()
        }
    }


    override fun getRootFragment(index: Int): Fragment {
        val homeFragment = ProOnboardingWelcomeFragment.newInstance()
        // Add the listener
        homeFragment.fragmentNavigation = this
        return homeFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags are set in onCreate, before any view exists, so the sheet starts out
        // fullscreen and locked.
        presentation = Presentation.FULLSCREEN
        isDraggable = false
        canDismissByBackPress = false
        isDismissButtonVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view; if binding is null the safe calls simply
        // skip hiding the toolbar.
        binding?.toolbar?.visibility = View.GONE
    }

}
