/*
 * Fixed source values used as UTM parameters on links.
 */
package net.evvoro.evvoro.presentation.analytics.enums

enum class UTMSource(val value: String) {
    LOCAL_NOTIFICATION("loca_notificaiton"),
    APP_SETTING("app_setting"),
    ME_TAB_QUESTION_PORTAL("me_tab_question_portal"),
}
