/*
 * Shows the sign-up or sign-in screen as a Compose AccountView hosted in a fragment. newInstance
 * stores the mode in the arguments bundle, onCreate reads it back into isSignUp, and Composable
 * passes it to the view together with the base class's content padding.
 */
package net.evvoro.evvoro.presentation.ui.fragment.account

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.account.AccountView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

class AccountFragment : ComposableBaseFragment() {

    /**
     * Sign-up mode unless the arguments say otherwise. It is read once in onCreate, before any
     * view content is composed.
     */
    private var isSignUp : Boolean = true

    override fun isActionBarVisible() = false

    @Composable
    override fun Composable(contentPadding : PaddingValues) {
        AccountView(
            isSignUp,
            modifier = Modifier.padding(contentPadding)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key also yields true, so a fragment built without newInstance opens in
            // sign-up mode.
            isSignUp = it.getBoolean(BundleKey.IS_SIGN_UP.key, true)
        }
    }

    companion object {
        fun newInstance(isSignUp : Boolean) : AccountFragment {
            return AccountFragment().apply {
                arguments = Bundle().apply {
                    this.putBoolean(BundleKey.IS_SIGN_UP.key, isSignUp)
                }
            }
        }
    }
}
