/*
 * Lists the steps of a free trial timeline and, for each step, the title, optional description,
 * optional icon, color and optional text decoration used to draw it. Every value comes from an
 * exhaustive when over the constant, so adding a step means filling in every property.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.annotation.ColorRes
import androidx.compose.ui.text.style.TextDecoration
import net.evvoro.evvoro.R

enum class FreeTrialTimelineNode {
    INSTALL,
    TRIAL_START,
    TRIAL_ENDING_REMIND,
    TRIAL_END,
    SUBSCRIPTION_START;

    val titleStringID: Int
        get() = when(this) {
            INSTALL -> R.string.pro_timeline_view_title_install_app
            TRIAL_START -> R.string.pro_timeline_view_title_start_trial
            TRIAL_ENDING_REMIND -> R.string.pro_timeline_view_title_remind_trial_period
            TRIAL_END -> R.string.pro_timeline_view_title_trial_end
            SUBSCRIPTION_START -> R.string.pro_timeline_view_title_start_subscribe
        }

    /**
     * Null only for SUBSCRIPTION_START, so callers must allow for a missing description.
     */
    val descriptionStringID: Int?
        get() = when(this) {
            INSTALL -> R.string.pro_timeline_view_description_install_app
            TRIAL_START -> R.string.pro_timeline_view_description_start_trial_with_key_features
            TRIAL_ENDING_REMIND -> R.string.pro_timeline_view_description_remind_trial_period
            TRIAL_END -> R.string.pro_timeline_view_description_trial_end
            SUBSCRIPTION_START -> null
        }

    /**
     * Also null only for SUBSCRIPTION_START, which has neither icon nor description.
     */
    val drawableID: Int?
        get() = when(this) {
            INSTALL -> R.drawable.ic_check
            TRIAL_START -> R.drawable.ic_lock
            TRIAL_ENDING_REMIND -> R.drawable.ic_bell
            TRIAL_END -> R.drawable.ic_star
            SUBSCRIPTION_START -> null
        }

    /**
     * The first two steps use the brand red color and the remaining three a tertiary text color.
     */
    @get:ColorRes
    val colorID: Int
        get() = when(this) {
            INSTALL -> R.color.brand_red_primary
            TRIAL_START -> R.color.brand_red_primary
            TRIAL_ENDING_REMIND -> R.color.text_body_tertiary
            TRIAL_END -> R.color.text_body_tertiary
            SUBSCRIPTION_START -> R.color.text_body_tertiary
        }

    /**
     * Non-null only for INSTALL; every other step gets no decoration.
     */
    val textDecoration: TextDecoration?
        get() = when(this) {
            INSTALL -> TextDecoration.LineThrough
            else -> null
        }
}
