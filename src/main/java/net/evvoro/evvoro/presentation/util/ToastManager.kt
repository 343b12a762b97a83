/*
 * Shows short toasts, one at a time: a new toast cancels the one still on screen.
 */
package net.evvoro.evvoro.presentation.util

import android.content.Context
import android.widget.Toast

object ToastManager {
    private var toast: Toast? = null

    fun show(context: Context, text: String) {
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).also { it.show() }
    }
}
