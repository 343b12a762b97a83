/*
 * Keeps one host name, read through the host property.
 */
package net.evvoro.evvoro.data.enums

enum class Host(
    val host: String
) {
    APPS_FLYER_ONE_LINK_DOMAIN("app.trailjournal.example")
}
