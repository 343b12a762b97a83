// Stand-in for awesome-app-rating (com.suddenh4x.ratingdialog): what the rating dialogs show and when they may appear.
package com.suddenh4x.ratingdialog.dialog

import android.graphics.drawable.Drawable
import com.suddenh4x.ratingdialog.buttons.CustomFeedbackButton
import com.suddenh4x.ratingdialog.buttons.RateButton
import com.suddenh4x.ratingdialog.preferences.RatingThreshold

enum class DialogType { RATING_OVERVIEW, RATING_STORE, FEEDBACK_MAIL, FEEDBACK_CUSTOM }

class DialogOptions {
    var icon: Drawable? = null
    var titleTextId: Int? = null
    var messageTextId: Int? = null
    var feedbackTitleTextId: Int? = null
    val confirmButton = RateButton()
    val rateLaterButton = RateButton()
    val mailFeedbackButton = RateButton()
    val noFeedbackButton = RateButton()
    val customFeedbackButton = CustomFeedbackButton()
    /** Ratings at or above ordinal / 2 stars go to the store; below, to feedback. */
    var ratingThreshold = RatingThreshold.THREE_AND_A_HALF
    var useCustomFeedback = false
    var useGoogleInAppReview = false
    var googleInAppReviewCompleteListener: ((Boolean) -> Unit)? = null
    var customCondition: (() -> Boolean)? = null
    var customConditionToShowAgain: (() -> Boolean)? = null
    /** Whether showing by conditions counts as one more app launch. */
    var countAppLaunch = true
}
