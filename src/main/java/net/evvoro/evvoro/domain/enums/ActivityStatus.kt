/*
 * Maps each activity status to the string resource for its label and to a hint, marking only
 * tracking and uploaded as success.
 */
package net.evvoro.evvoro.domain.enums

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.Hint

/**
 * Activity status.
 */
enum class ActivityStatus {
    TRACKING,
    NOT_DOWNLOADED,
    NOT_UPLOADED,
    UPLOADING,
    UPLOADED,
    UPLOAD_FAILURE,
    DOWNLOAD_FAILURE;

    val stringID: Int get() {
        return when (this) {
            TRACKING -> R.string.hikes_view_items_text_in_progress
            NOT_DOWNLOADED -> R.string.hikes_view_items_text_data_not_downloaded
            NOT_UPLOADED -> R.string.activity_detail_view_text_click_to_upload
            UPLOADING -> R.string.loading_view_title_uploading
            UPLOADED -> R.string.alert_view_title_upload_complete
            UPLOAD_FAILURE -> R.string.alert_view_title_upload_failed
            DOWNLOAD_FAILURE -> R.string.alert_view_title_download_failed
        }
    }

    val hint: Hint get() {
        return when (this) {
            // Every other status, including not-downloaded and not-uploaded, falls into the danger
            // hint.
            TRACKING, UPLOADED -> Hint.SUCCESS
            else -> Hint.DANGER
        }
    }
}
