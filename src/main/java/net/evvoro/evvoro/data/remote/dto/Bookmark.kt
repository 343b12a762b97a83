/*
 * Holds a bookmark's name, description, color, icon type and Location without Gson annotations;
 * every field has a default, and the location comes from LocationUtils.initLocation(0.0, 0.0).
 */
package net.evvoro.evvoro.data.remote.dto

import android.location.Location
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.domain.enums.BookmarkIconType
import net.evvoro.evvoro.presentation.enums.PredefinedColor

data class Bookmark(
    val name: String = "",
    val description: String = "",
    val color: PredefinedColor = PredefinedColor.RED,
    val location: Location = LocationUtils.initLocation(0.0, 0.0),
    val iconType: BookmarkIconType = BookmarkIconType.NONE,
)
