/*
 * Fixed Uri-related tokens: the content and file schemes, the media types, and the primary volume
 * name.
 */
package net.evvoro.evvoro.data.enums

enum class UriKey(val key: String) {

    AUDIO(key = "audio"),
    CONTENT(key = "content"),
    FILE(key = "file"),
    IMAGE(key = "image"),
    PRIMARY(key = "primary"),
    VIDEO(key = "video");
}
