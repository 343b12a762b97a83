// Stand-in for awesome-app-rating (com.suddenh4x.ratingdialog): dialog buttons, a text and an optional click action.
package com.suddenh4x.ratingdialog.buttons

open class RateButton(var textId: Int? = null, var listener: (() -> Unit)? = null)

class CustomFeedbackButton(var textId: Int? = null, var customFeedbackListener: ((String) -> Unit)? = null)
