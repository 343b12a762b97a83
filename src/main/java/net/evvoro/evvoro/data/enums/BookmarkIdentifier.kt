/*
 * Marks the bookmarks that the app itself places on the map. Such a bookmark is named with the
 * id, so init finds the identifier again from a bookmark's title.
 */
package net.evvoro.evvoro.data.enums

import androidx.annotation.StringRes
import java.util.UUID
import net.evvoro.evvoro.R

enum class BookmarkIdentifier(val id: UUID, @StringRes val stringID: Int) {
    START_HIKE_POINT(UUID.fromString("00000000-0000-0000-0000-00000000b001"), R.string.bookmark_title_start_point),
    FINISH_HIKE_POINT(UUID.fromString("00000000-0000-0000-0000-00000000b002"), R.string.bookmark_title_finish_point);

    companion object {
        /** Null for any title that is not an identifier's id. */
        fun init(title: String): BookmarkIdentifier? = entries.find { it.id.toString() == title }
    }
}
