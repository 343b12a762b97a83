/*
 * Registers and unregisters EventBus subscribers so that repeats do nothing: registration is
 * skipped when the subscriber is already in typesBySubscriber, and unregistration is skipped when
 * it is not. The registering itself is EventBus's own register, which finds the subscriber's
 * @Subscribe methods by reflection, and unregister, which removes every subscription it holds.
 */
package net.evvoro.evvoro.presentation.util.extensions

import org.greenrobot.eventbus.EventBus

fun EventBus.safeRegister(subscriber: Any) {
    // An object that is already registered returns here silently, so calling this twice for the
    // same subscriber registers it once.
    if (!isRegistered(subscriber)) {
        register(subscriber)
    }
}

fun EventBus.safeUnregister(subscriber: Any) {
    // An object that was never registered returns here quietly, with no warning logged.
    if (isRegistered(subscriber)) {
        unregister(subscriber)
    }
}
