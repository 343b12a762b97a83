/*
 * Hosts the profile screen as a Compose view inside a fragment. The view gets two callbacks: one
 * pushes a requested fragment through fragmentNavigation, the other shows a requested dialog with
 * parentFragmentManager. Navigation requests do nothing when fragmentNavigation is null.
 */
package net.evvoro.evvoro.presentation.ui.fragment.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.safeShow

class ProfileFragment : ComposableBaseFragment() {

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        ProfileView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            onNavigationTo = { fragmentNavigation?.pushFragment(it) },
            onPresentationRequest = { dialog ->
                checkIfFragmentAttached {
                    dialog.safeShow(parentFragmentManager)
                }
            },
        )
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = ProfileFragment()
    }

}
