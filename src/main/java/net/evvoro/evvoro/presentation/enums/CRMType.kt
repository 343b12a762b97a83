/*
 * Describes the help options shown in a CRM view, and each entry supplies its own texts, icon and
 * optional link. Every property is an exhaustive when over this, so a new entry fails to compile
 * until each property handles it. The companion's availableEntries checks stored preferences and
 * the user's Pro status to decide whether the onboarding tasks entry is offered.
 */
package net.evvoro.evvoro.presentation.enums

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User

enum class CRMType {
    /**
     * availableEntries returns entries in declaration order, because it only filters them and
     * never sorts.
     */
    SUPPORT_CENTER_FAQ, FORUM, ONBOARDING_TASKS, CUSTOMER_SERVICE;

    @get:StringRes
    val ctaStringID: Int
        get() =
            when (this) {
                SUPPORT_CENTER_FAQ -> {
                    R.string.crm_view_button_title_faq
                }

                FORUM -> {
                    R.string.crm_view_button_title_forum
                }

                ONBOARDING_TASKS -> {
                    R.string.crm_view_button_title_onboarding_tasks
                }

                CUSTOMER_SERVICE -> {
                    R.string.crm_view_button_title_contact_support
                }
            }

    @get:StringRes
    val descriptionStringID: Int
        get() =
            when (this) {
                SUPPORT_CENTER_FAQ -> {
                    R.string.crm_view_item_description_faq
                }

                FORUM -> {
                    R.string.crm_view_item_description_forum
                }

                ONBOARDING_TASKS -> {
                    R.string.crm_view_item_description_onboarding_tasks
                }

                CUSTOMER_SERVICE -> {
                    R.string.crm_view_item_description_contact_support
                }
            }

    @get:DrawableRes
    val drawableID: Int
        get() =
            when (this) {
                SUPPORT_CENTER_FAQ -> {
                    R.drawable.ic_question_circle
                }

                FORUM -> {
                    R.drawable.ic_users
                }

                ONBOARDING_TASKS -> {
                    R.drawable.ic_restart
                }

                CUSTOMER_SERVICE -> {
                    R.drawable.ic_headphones
                }
            }

    @get:StringRes
    val requiredTimeStringID: Int?
        get() =
            when (this) {
                SUPPORT_CENTER_FAQ -> {
                    R.string.crm_view_required_time_faq
                }

                FORUM -> {
                    R.string.crm_view_required_time_forum
                }

                ONBOARDING_TASKS -> null

                CUSTOMER_SERVICE -> {
                    R.string.crm_view_required_time_contact_support
                }
            }

    @get:StringRes
    val titleStringID: Int
        get() =
            when (this) {
                SUPPORT_CENTER_FAQ -> {
                    R.string.crm_view_item_title_faq
                }

                FORUM -> {
                    R.string.crm_view_item_title_forum
                }

                ONBOARDING_TASKS -> {
                    R.string.crm_view_item_title_onboarding_tasks
                }

                // CUSTOMER_SERVICE shares its title with the pro review ending view's contact
                // support button, so editing that string changes both places.
                CUSTOMER_SERVICE -> {
                    R.string.pro_review_ending_view_button_contact_support
                }
            }

    /**
     * Only the FAQ and forum entries point at support center website pages, each built by
     * appending a fixed path to the site's base url; the other two return null.
     */
    val uri: Uri?
        get() =
            when (this) {
                SUPPORT_CENTER_FAQ -> {
                    Uri.parse("${UrlString.SUPPORT_CENTER_WEBSITE.url}/249896-常見問題")
                }

                FORUM -> {
                    Uri.parse("${UrlString.SUPPORT_CENTER_WEBSITE.url}/510199-Trailnotes-論壇")
                }

                ONBOARDING_TASKS, CUSTOMER_SERVICE -> null
            }

    companion object {
        /**
         * This is a getter, not a stored list, so a change in preferences or Pro status shows on
         * the next read.
         */
        val availableEntries: List<CRMType>
            get() =
                if (PreferencesHelper.isFreeOnboardingTasksEntryVisible() && (PreferencesHelper.isProOnboardingTasksEntryVisible() || !User.isPro())) {
                    entries.filter { it != ONBOARDING_TASKS }
                } else {
                    entries
                }
    }
}
