/*
 * Fixed campaign values used as UTM parameters on links.
 */
package net.evvoro.evvoro.presentation.analytics.enums

enum class UTMCampaign(val value: String) {
    AFTER_ACTIVATION("after_activation"),
    APP_SETTING("app_setting"),
    CRM_BOTTOMSHEET("CRM_bottomsheet"),
}
