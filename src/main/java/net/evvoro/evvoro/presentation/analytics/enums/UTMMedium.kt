/*
 * Fixed medium values used as a UTM parameter on links.
 */
package net.evvoro.evvoro.presentation.analytics.enums

enum class UTMMedium(val value: String) {
    APP_WEB("app_web"),
}
