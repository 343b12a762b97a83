/*
 * Prepares map objects for display by resolving their location, title and subtitle. The user's own
 * position is handled apart from other objects, using the last fix cached by LocationHelper.
 * Titles that match a BookmarkIdentifier are shown as its localized string.
 */
package net.evvoro.evvoro.data.map.extensions

import android.content.Context
import android.location.Location
import app.quadetix.sdk.bookmarks.data.MapObject
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.data.enums.BookmarkIdentifier
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import kotlin.math.roundToInt

fun MapObject.getBookmarkIdentifier() = BookmarkIdentifier.init(title)

/**
 * For my position this returns the cached last fix, which may be null. Every other object gets a
 * Location built from its lat and lon.
 */
val MapObject.location: Location? get() {
    return if (isMyPosition()) {
        LocationHelper.getLastLocation()
    } else {
        LocationUtils.initLocation(lat, lon)
    }
}

/**
 * Only my position gets a computed subtitle: the elevation label plus the altitude, passed through
 * roundToInt and formatted at LOW precision in the current measure system.
 */
fun MapObject.subtitle(context: Context): String {
    if (!isMyPosition) return subtitle

    // When there is no last fix, the stored subtitle is kept.
    return LocationHelper.getLastLocation()?.let {
        return context.getString(R.string.general_elevation) + " " + MeasureSystemManager.formatMeters(
            it.altitude.roundToInt().toDouble(),
            MeasureSystemFormat.LOW,
        ).getFormattedString()
    } ?: subtitle
}

/**
 * Uses the identifier's string resource when the raw title matches one; otherwise the raw title is
 * shown.
 */
fun MapObject.title(context: Context): String = getBookmarkIdentifier()?.let { context.getString(it.stringID) } ?: title
