/*
 * Observes a LiveData for a single value: the observer detaches itself before passing on the first
 * value it receives, so later changes never reach the callback.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (data: T) -> Unit) {
    observe(owner, object : Observer<T> {

        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}
