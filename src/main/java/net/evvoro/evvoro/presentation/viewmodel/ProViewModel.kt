/*
 * Keeps an observable isPro flag in step with User.isPro. It reads the flag once at construction
 * and reads it again whenever a login, logout or user-change event arrives on the event bus.
 * Events reach it only between subscribe and unsubscribe. Because the subscription is sticky, the
 * latest such event is also delivered at registration.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProViewModel : EvvoroViewModel() {
    var isPro by mutableStateOf(User.isPro)
        private set

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Any other event type leaves isPro unchanged.
        when (event) {
            is MessageEvent.MessageLogin, is MessageEvent.MessageLogout, is MessageEvent.MessageUserDidChange -> {
                isPro = User.isPro
            }

            else -> {}
        }
    }

    /**
     * Registering also delivers any sticky event already posted, which refreshes isPro at once.
     */
    fun subscribe() {
        EventBus.getDefault().safeRegister(this)
    }

    /**
     * After this call, isPro keeps its last value until the next subscribe.
     */
    fun unsubscribe() {
        EventBus.getDefault().safeUnregister(this)
    }
}
