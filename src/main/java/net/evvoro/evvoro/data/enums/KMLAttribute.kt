/*
 * Gives KML attribute names, which can only be read through toString because value is private.
 */
package net.evvoro.evvoro.data.enums

enum class KMLAttribute(private val value: String) {
    POSTSCRIPT("postscript"),
    IMAGE("image"),
    KEYWORDS("keywords"),
    SPEED("speed"),
    WEATHER("weather"),
    SPEEDS("speeds");

    override fun toString(): String {
        return value
    }
}
