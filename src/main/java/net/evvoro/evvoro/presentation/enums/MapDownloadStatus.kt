/*
 * Tracks the onboarding offline-map download state and maps it to the button label and optional
 * image caption for that state. Both methods branch on the status first and then on the flags
 * passed in, so callers supply the step position and pro status.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

enum class MapDownloadStatus {
    UNKNOWN,
    LOCATE_TIME_OUT,
    DOWNLOADING,
    CANCELED,
    COMPLETED,
    ;

    /**
     * isLastStep wins over hasNextStep: DOWNLOADING with isLastStep false and hasNextStep true
     * gives general_continue, while both false gives the continue-next-step label.
     */
    fun buttonTitleStringID(isLastStep: Boolean, hasNextStep: Boolean): Int {
        return when (this) {
            UNKNOWN -> R.string.onboarding_download_map_view_button_title_download_first_offline_map
            LOCATE_TIME_OUT, DOWNLOADING -> {
                if (isLastStep) R.string.onboarding_finish_view_button_start
                else if (hasNextStep) R.string.general_continue
                else R.string.onboarding_download_map_view_button_title_continue_next_step
            }

            CANCELED -> R.string.onboarding_download_map_view_button_title_continue_download_map

            // COMPLETED ignores hasNextStep and falls back to general_continue when not on the
            // last step.
            COMPLETED -> {
                if (isLastStep) R.string.onboarding_finish_view_button_start
                else R.string.general_continue
            }
        }
    }

    /**
     * Returns null for UNKNOWN, meaning no caption; every other status picks a pro or free
     * wording.
     */
    fun imageNoteStringID(isPro: Boolean): Int? {
        return when (this) {
            UNKNOWN -> null
            LOCATE_TIME_OUT -> {
                if (isPro) R.string.onboarding_download_map_view_image_description_preparing_your_pro_map
                else R.string.onboarding_download_map_view_image_description_preparing_your_map
            }

            DOWNLOADING -> {
                if (isPro) R.string.onboarding_download_map_view_image_description_prepare_to_upgrade
                else R.string.onboarding_download_map_view_image_description_prepare_to_download
            }

            CANCELED -> {
                if (isPro) R.string.onboarding_download_map_view_image_description_not_start_upgrading_yet
                else R.string.onboarding_download_map_view_image_description_not_start_download
            }

            COMPLETED -> {
                if (isPro) R.string.onboarding_download_map_view_image_description_upgrade_successfully
                else R.string.onboarding_download_map_view_image_description_download_successfully
            }
        }
    }
}
