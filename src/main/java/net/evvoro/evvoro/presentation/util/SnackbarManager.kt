/*
 * Shows a snackbar on a view with app colors and an optional action button. The wrapper comes from
 * Snackbar.make, its content layout's message and action views are restyled, the action is set up or
 * hidden, and show() is called last, after all configuration.
 */
package net.evvoro.evvoro.presentation.util

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import net.evvoro.evvoro.R

object SnackbarManager {

    const val LONG_DURATION = 10000
    const val NORMAL_DURATION = 6000

    fun show(
        view: View,
        text: String,
        actionText: String? = null,
        listener: View.OnClickListener? = null
    ) {
        val snackBarWrapper = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        val snackBarView = snackBarWrapper.view as ViewGroup

        // The duration depends only on actionText. For example, "Undo" with a null listener gets
        // the long duration but a hidden button.
        snackBarWrapper.duration =
            if (!actionText.isNullOrBlank()) LONG_DURATION else NORMAL_DURATION

        (snackBarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
            view.context.getColor(
                R.color.text_body
            )
        )
        (snackBarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
            view.context.getColor(
                R.color.text_body
            )
        )
        snackBarView.backgroundTintList = ColorStateList.valueOf(
            view.context.getColor(R.color.secondary_system_background)
        )

        val actionButton =
            (snackBarView.getChildAt(0) as SnackbarContentLayout).actionView


        // The checks differ from those above: text of "  " with a listener shows the button but
        // gets the normal duration.
        if (!TextUtils.isEmpty(actionText) && listener != null) {
            snackBarWrapper.setAction(actionText, listener)
            actionButton.visibility = View.VISIBLE
            actionButton.text = actionText
            // After the caller's listener runs, f(1) is invoked on the wrapper.
            actionButton.setOnClickListener {
                listener.onClick(it)
                snackBarWrapper.dismiss()
            }
        } else {
            // Clearing the listener keeps an earlier click handler from firing on a hidden button.
            actionButton.visibility = View.GONE
            actionButton.setOnClickListener(null)
            snackBarWrapper.setAction(null, null)
        }

        snackBarWrapper.show()
    }
}
