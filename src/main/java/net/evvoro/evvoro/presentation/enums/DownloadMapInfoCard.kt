/*
 * Describes the two info cards about offline maps, pairing each with a screenshot drawable, a
 * title string and a body text string.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class DownloadMapInfoCard {
    NO_OFFLINE_MAP,
    OFFLINE_MAPS;

    @get:DrawableRes
    val drawableID: Int get() {
        // None of these when expressions has an else branch, so a new card constant needs a
        // drawable, a title and a text before the code compiles.
        return when (this) {
            NO_OFFLINE_MAP -> R.drawable.ic_no_offline_maps_creenshot
            OFFLINE_MAPS -> R.drawable.ic_offline_maps_screenshot
        }
    }

    @get:StringRes
    val titleStringID: Int get() {
        return when (this) {
            NO_OFFLINE_MAP -> R.string.download_map_info_view_map_card_title_no_offline_map
            OFFLINE_MAPS -> R.string.download_map_info_view_map_card_title_offline_maps
        }
    }

    @get:StringRes
    val textStringID: Int get() {
        return when (this) {
            NO_OFFLINE_MAP -> R.string.download_map_info_view_map_card_text_no_offline_map
            OFFLINE_MAPS -> R.string.download_map_info_view_map_card_text_offline_maps
        }
    }

}
