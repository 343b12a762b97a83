/*
 * Shows a snackbar on a view with app colors and an optional action button. The wrapper comes from
 * i_2.h, its content layout's message and action views are restyled, the action is set up or
 * hidden, and i() is called last, after all configuration.
 */
package net.evvoro.evvoro.presentation.util

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View

import com.google.android.material.snackbar.SnackbarContentLayout

import net.evvoro.evvoro.R

import si.i_2

object SnackbarManager {

    const val LONG_DURATION = 10000
    const val NORMAL_DURATION = 6000

    fun show(
        view: View,
        text: String,
        actionText: String? = null,
        listener: View.OnClickListener? = null
    ) {
        val snackBarWrapper = i_2.h(view, text)
        val snackBarView = snackBarWrapper.i

        // The duration depends only on actionText. For example, "Undo" with a null listener gets
        // the long duration but a hidden button.
        snackBarWrapper.k =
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
            snackBarWrapper.D = true
            actionButton.visibility = View.VISIBLE
            actionButton.text = actionText
            // After the caller's listener runs, f(1) is invoked on the wrapper.
            actionButton.setOnClickListener {
                listener.onClick(it)
                snackBarWrapper.f(1)
            }
        } else {
            // Clearing the listener keeps an earlier click handler from firing on a hidden button.
            actionButton.visibility = View.GONE
            actionButton.setOnClickListener(null)
            snackBarWrapper.D = false
        }

        snackBarWrapper.i()
    }
}
