/*
 * Shows the account screen inside a navigating bottom sheet and closes the sheet when a login
 * message arrives. getRootFragment builds each root as an AccountFragment created with true and
 * makes this sheet its fragmentNavigation, so navigation from the account screen goes through this
 * container. The EventBus subscription is active only between onStart and onStop.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import androidx.fragment.app.Fragment

import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.account.AccountFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountRootFragment(override val numberOfRootFragments: Int = 1): NavigationBottomSheetDialogFragment() {


    override fun getRootFragment(index: Int): Fragment {
        return AccountFragment.newInstance(true).apply {
            fragmentNavigation = this@AccountRootFragment
        }
    }

    /**
     * Because the subscription is sticky, a MessageLogin posted before registration is still
     * delivered once the sheet starts. dismissAllowingStateLoss lets the sheet close even after
     * its state has been saved.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent) {
            is MessageEvent.MessageLogin ->
                dismissAllowingStateLoss()
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().safeRegister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().safeUnregister(this)
    }

    companion object {
        fun newInstance(): AccountRootFragment {
            return AccountRootFragment()
        }
    }
}
