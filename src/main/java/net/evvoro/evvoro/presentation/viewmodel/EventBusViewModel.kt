/*
 * Bridges the default EventBus to one callback: subscribe stores the handler and registers, sticky
 * MessageEvents arrive on the main thread and are forwarded, and unsubscribe undoes both.
 */
package net.evvoro.evvoro.presentation.viewmodel

import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventBusViewModel : EvvoroViewModel() {
    private var handleEvent: ((MessageEvent) -> Unit)? = null

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        handleEvent?.invoke(event)
    }

    fun subscribe(handleEvent: (MessageEvent) -> Unit) {
        // The handler is set before registering because EventBus delivers pending sticky events
        // during registration.
        this.handleEvent = handleEvent
        EventBus.getDefault().safeRegister(this)
    }

    fun unsubscribe() {
        EventBus.getDefault().safeUnregister(this)
        handleEvent = null
    }
}
