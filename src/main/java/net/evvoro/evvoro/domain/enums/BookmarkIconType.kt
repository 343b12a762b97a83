/*
 * Bookmark icon kinds; `type` is the integer passed to FrameworkAdapter.createBookmark.
 */
package net.evvoro.evvoro.domain.enums

enum class BookmarkIconType(val type: Int) {
    START(0),
    FINISH(1),
    NONE(2)
}
