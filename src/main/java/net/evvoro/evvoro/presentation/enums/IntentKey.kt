/*
 * Maps each intent extra to the string key used in Intent bundles, so senders and receivers share
 * one spelling; changing a key string breaks readers using the old one.
 */
package net.evvoro.evvoro.presentation.enums

enum class IntentKey(val key: String) {
    ALARM("alarm"),
    ALARM_DATA("alarm_data"),
    AUTO_TRIGGER("auto_trigger"),
    CALLER_PACKAGE("callerPackage"),
    DATA("data"),
    DASHBOARD_ACTIVITY_TYPE("dashboard_activity_type"),
    DASHBOARD_METRIC("dashboard_metric"),
    DASHBOARD_PERIOD("dashboard_period"),
    DEEP_LINK_URI("deeplinkUri"),
    ERROR_CODE("errorCode"),
    /**
     * Matches the platform's standard share-stream extra name.
     */
    EXTRA_STREAM("android.intent.extra.STREAM"),
    HAS_AUTHORITY("hasAuthority"),
    IS_MICROPHONE_ENABLED("is_microphone_enabled"),
    PRICING_SOURCE("pricing_source"),
    RESULT_CODE("result_code"),
    SMS_BODY("sms_body"),
    START_OR_PAUSE_TRACKING("start_or_pause_tracking"),
    URL("url"),
}
