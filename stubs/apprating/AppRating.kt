// Stand-in for awesome-app-rating (com.suddenh4x.ratingdialog): options, the builder and the rating, store and feedback dialogs.
package com.suddenh4x.ratingdialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.suddenh4x.ratingdialog.buttons.RateButton
import com.suddenh4x.ratingdialog.dialog.DialogOptions
import com.suddenh4x.ratingdialog.dialog.DialogType
import com.suddenh4x.ratingdialog.preferences.PreferenceUtil

object AppRating {
    class Builder {
        lateinit var ctx: Activity
        var dialogOptions = DialogOptions()
        var reviewManager: ReviewManager? = null

        /** Google's in-app review when chosen (its outcome goes to the complete listener), else the rating dialog. */
        fun show() {
            val options = dialogOptions
            if (options.useGoogleInAppReview) {
                val manager = reviewManager ?: ReviewManagerFactory.create(ctx)
                manager.requestReviewFlow().addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        manager.launchReviewFlow(ctx, request.result).addOnCompleteListener { options.googleInAppReviewCompleteListener?.invoke(it.isSuccessful) }
                    } else {
                        options.googleInAppReviewCompleteListener?.invoke(false)
                    }
                }
            } else {
                (ctx as? FragmentActivity)?.let { DialogManager.showRatingDialog(options, DialogType.RATING_OVERVIEW, it) }
            }
        }
    }
}

object DialogManager {
    /** The stars given in the last rating dialog. */
    var selectedRating = 0f

    fun showRatingDialog(options: DialogOptions, type: DialogType, activity: FragmentActivity) {
        val prefs = PreferenceUtil.get(activity)
        val builder = AlertDialog.Builder(activity)
        options.icon?.let { builder.setIcon(it) }
        fun title(id: Int?) = id?.let { builder.setTitle(it) }
        fun button(button: RateButton, positive: Boolean, action: () -> Unit) {
            val text = button.textId ?: return
            if (positive) builder.setPositiveButton(text) { _, _ -> action(); button.listener?.invoke() }
            else builder.setNegativeButton(text) { _, _ -> action(); button.listener?.invoke() }
        }
        when (type) {
            DialogType.RATING_OVERVIEW -> {
                title(options.titleTextId)
                options.messageTextId?.let { builder.setMessage(it) }
                val bar = RatingBar(activity).apply { numStars = 5; stepSize = 0.5f }
                builder.setView(bar)
                button(options.confirmButton, true) {
                    selectedRating = bar.rating
                    val next = when {
                        selectedRating >= options.ratingThreshold.ordinal / 2f -> DialogType.RATING_STORE
                        options.useCustomFeedback -> DialogType.FEEDBACK_CUSTOM
                        else -> DialogType.FEEDBACK_MAIL
                    }
                    if (next != DialogType.RATING_STORE) prefs.edit().putBoolean("dialog_agreed", true).apply()
                    showRatingDialog(options, next, activity)
                }
                button(options.rateLaterButton, false) {
                    prefs.edit().putBoolean("dialog_show_later", true).putLong("timestamp", System.currentTimeMillis()).putInt("launch_times", 0).apply()
                }
            }
            DialogType.RATING_STORE -> {
                title(options.titleTextId)
                button(options.confirmButton, true) {
                    prefs.edit().putBoolean("dialog_agreed", true).apply()
                    openStore(activity)
                }
                button(options.rateLaterButton, false) {}
            }
            DialogType.FEEDBACK_MAIL -> {
                title(options.feedbackTitleTextId)
                button(options.mailFeedbackButton, true) {
                    // With no mail settings in these options, this opens a bare mailto: address
                    // with no recipient, subject or body, and a missing mail app is swallowed by
                    // runCatching; awesome-app-rating fills the recipient, subject and text from
                    // the mail settings the app supplies.
                    runCatching { activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))) }
                }
                button(options.noFeedbackButton, false) {}
            }
            DialogType.FEEDBACK_CUSTOM -> {
                title(options.feedbackTitleTextId)
                val input = EditText(activity)
                builder.setView(input)
                options.customFeedbackButton.textId?.let { text ->
                    builder.setPositiveButton(text) { _, _ -> options.customFeedbackButton.customFeedbackListener?.invoke(input.text.toString()) }
                }
                button(options.noFeedbackButton, false) {}
            }
        }
        builder.show()
    }

    private fun openStore(context: Context) {
        val uri = Uri.parse("market://details?id=${context.packageName}")
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }
}
