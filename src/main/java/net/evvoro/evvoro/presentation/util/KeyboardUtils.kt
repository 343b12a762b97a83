/*
 * Shows, hides and checks the soft keyboard of the activity that a context belongs to.
 */
package net.evvoro.evvoro.presentation.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import net.evvoro.evvoro.presentation.util.extensions.getActivity

/**
 * Every function resolves the activity through getActivity. isKeyboardShowing and hideKeyboard do
 * nothing and return early when the context has none. showKeyboard works on the view it is given.
 */
object KeyboardUtils {
    /** False when the context has no activity window. */
    fun isKeyboardShowing(context: Context): Boolean {
        val decorView = context.getActivity()?.window?.decorView ?: return false
        // Root insets are null while the decor view is not attached, and the == true comparison
        // turns that null into false.
        return ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    fun hideKeyboard(context: Context) {
        val activity = context.getActivity() ?: return
        // When no view has focus, the decor view's window token is used instead, so the keyboard
        // can still be hidden for the activity's window.
        val view = activity.currentFocus ?: activity.window.decorView
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        // showSoftInput may be ignored for a view without input focus, so focus is requested
        // first.
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
