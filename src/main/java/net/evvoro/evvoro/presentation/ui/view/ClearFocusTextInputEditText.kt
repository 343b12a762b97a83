/*
 * Text input field that gives up focus when the back key reaches it before the input method
 * handles it.
 */
package net.evvoro.evvoro.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class ClearFocusTextInputEditText @JvmOverloads constructor(
    // default style attribute
    context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyle) {

    // Drops the focus when the back key is pressed while the keyboard is shown
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        // The event is still passed to the base class and its result returned unchanged, so
        // clearing focus never consumes the back key by itself.
        return super.onKeyPreIme(keyCode, event)
    }
}
