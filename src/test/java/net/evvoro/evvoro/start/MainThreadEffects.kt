@file:Suppress("INVISIBLE_REFERENCE")

package net.evvoro.evvoro.start

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestDispatcher

/**
 * Where a compose rule runs the app's Compose effects: on the main thread, as a window's recomposer does on a device.
 * On the main thread an effect goes on at once, as with the rule's own dispatcher (delays keep the rule's clock); one
 * resumed from another thread is posted to the main thread. The rule's own dispatcher is unconfined: such an effect
 * went on in that thread (the IO workers where the app's flows emit) and sent Compose's apply notifications from there,
 * several threads at once, which deadlocks the snapshot observers.
 */
class MainThreadEffects : TestDispatcher() {
    override val scheduler = TestCoroutineScheduler()
    private val main = Handler(Looper.getMainLooper())

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (Looper.myLooper() === main.looper) block.run() else main.post(block)
    }
}
