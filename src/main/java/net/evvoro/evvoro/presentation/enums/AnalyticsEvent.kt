/*
 * A fixed set of analytics events, each carrying its event name string in eventName. Constant
 * names and strings often differ: IAP_OFFER_CLICK carries "tap_buy", and the imported-activities
 * entries shorten to "imp_act". Renaming a constant leaves eventName unchanged, while editing a
 * string changes what every reader of eventName gets. Entries are grouped by feature under comment
 * headings, and their order only sets ordinals and the order of entries.
 */
package net.evvoro.evvoro.presentation.enums

enum class AnalyticsEvent(val eventName: String) {
    // File

    GPX_EXPORT("gpx_export"),
    /**
     * Import and export come in pairs for each file format, except CSV, which has only an import
     * event.
     */
    GPX_IMPORT("gpx_import"),
    KML_EXPORT("kml_export"),
    KML_IMPORT("kml_import"),
    GEO_JSON_EXPORT("geo_json_export"),
    GEO_JSON_IMPORT("geo_json_import"),
    CSV_IMPORT("csv_import"),

    // Activities

    ACTIVITY_SHARE("activity_share"),
    ACTIVITY_UPLOAD("activity_upload"),

    // Activity

    RECORD_TIMELINE_ADD_RECORD_BUTTON_CLICK("record_timeline_add_record_button_click"),
    /**
     * Every eventName in the enum is distinct, so a string maps back to exactly one constant. A
     * new entry that reuses an existing string would lose that.
     */
    RECORD_SHOW_ON_MAP("record_show_on_map"),
    RECORD_ADD_PHOTO_BUTTON_CLICK("record_add_photo_button_click"),
    PHOTO_FILTER_APPLY("photo_filter_apply"),
    RECORD_ADD("record_add"),
    RECORD_MULTIPLE_PHOTOS_ADD("record_multiple_photos_add"),

    // Pro

    ACTIVITY_IMPORT_LIMIT_REACH("activity_import_limit_reach"),
    /**
     * These limit-reach events are separate from the IAP button and pricing-view events further
     * down, which cover the same features under other strings.
     */
    ACTIVITY_PHOTO_RECORDS_LIMIT_REACH("activity_photo_records_limit_reach"),

    // Common
    SCREEN_VIEW("screen_view"),
    /**
     * Strings are lowercase with underscores throughout. In most groups a string is simply the
     * constant name lowercased.
     */
    APP_OPEN("app_open"),
    TEXT_COPY("text_copy"),
    ALERT_VIEW("alert_view"),

    // Activity Details

    ACTIVITY_VIEW("activity_view"),

    // User

    LOGIN("login"),
    SIGN_UP("sign_up"),

    // Activity

    ACTIVITY_START("activity_start"),
    TRACKING_PAUSE("tracking_pause"),
    ACTIVITY_STOP("activity_stop"),
    ADD_RECORD_BUTTON_CLICK("add_record_button_click"),
    ADD_RECORD_WITH_LOCATION_BUTTON_CLICK("add_record_with_location_button_click"),
    ACTIVITY_SHOW_ON_MAP("activity_show_on_map"),
    ISOLINE_MAP_TURN_ON("isoline_map_turn_on"),
    START_POINT_REMINDER_BUTTON_CLICK("start_point_reminder_button_click"),
    END_POINT_REMINDER_BUTTON_CLICK("end_point_reminder_button_click"),
    DIRECTION_BUTTON_CLICK("direction_button_click"),
    WEATHER_FORECAST_BUTTON_CLICK("weather_forecast_button_click"),
    POI_SEARCH("poi_search"),

    // PRO

    PRO_ONBOARDING_TASKS_BANNER_CLICK("pro_onboarding_tasks_banner_click"),
    PRO_ONBOARDING_TASK_PLANNING("pro_onboarding_task_planning"),
    PRO_ONBOARDING_TASK_START_ACTIVITY("pro_onboarding_task_start_activity"),
    PRO_ONBOARDING_TASK_EXPLORE_BY_MYSELF("pro_onboarding_task_explore_by_myself"),

    // Free

    FREE_ONBOARDING_TASKS_BANNER_CLICK("free_onboarding_tasks_banner_click"),

    // Tutorials

    TUTORIAL_BEGIN("tutorial_begin"),
    /**
     * Begin, complete and hidden are three separate strings, one for each tutorial outcome.
     */
    TUTORIAL_COMPLETE("tutorial_complete"),
    TUTORIAL_HIDDEN("tutorial_hidden"),

    // Safety Watch

    SAFETY_WATCH_START("safety_watch_start"),
    SAFETY_WATCH_SMS_BUTTON_CLICK("safety_watch_sms_button_click"),
    SAFETY_WATCH_MESSAGE_SHARE_BUTTON_CLICK("safety_watch_message_share_button_click"),

    // IAP
    IAP_BUTTON_CLICK_FROM_3D_MAP("tap_buy_iap_from_3d_map"),
    IAP_BUTTON_CLICK_FROM_3D_FLYOVER("tap_buy_iap_from_3d_flyover"),
    IAP_BUTTON_CLICK_FROM_EVVORO_PRO_MAPS("tap_buy_iap_from_pro_maps"),
    IAP_BUTTON_CLICK_FROM_DELETE_TRACKING_POINTS("tap_buy_iap_from_delete_tracking_points"),
    IAP_BUTTON_CLICK_FROM_START_POINT_REMINDER("tap_buy_iap_from_start_point_reminder"),
    IAP_BUTTON_CLICK_FROM_END_POINT_REMINDER("tap_buy_iap_from_end_point_reminder"),
    IAP_BUTTON_CLICK_FROM_ACTIVITY_PRIVACY("tap_buy_iap_from_activity_privacy"),
    IAP_BUTTON_CLICK_FROM_ACTIVITY_EXPORTS("tap_buy_iap_from_activity_exports"),
    IAP_BUTTON_CLICK_FROM_ACTIVITY_IMPORTS("tap_buy_iap_from_activity_imports"),
    IAP_BUTTON_CLICK_FROM_ACTIVITY_ON_MAP("tap_buy_iap_from_activity_on_map"),
    IAP_BUTTON_CLICK_FROM_PHOTO_FILTERS("tap_buy_iap_from_photo_filters"),
    IAP_BUTTON_CLICK_FROM_OFF_ROUTE_ALERT("tap_buy_iap_from_off_route_alert"),
    IAP_BUTTON_CLICK_FROM_UNLIMITED_PHOTO_UPLOADS("tap_buy_iap_from_unlimited_photo_uploads"),
    IAP_BUTTON_CLICK_FROM_UNLIMITED_MAPS("tap_buy_iap_from_unlimited_maps"),
    IAP_BUTTON_CLICK_FROM_UNLIMITED_GEAR_LISTS("tap_buy_iap_from_unlimited_gear_lists"),
    IAP_BUTTON_CLICK_FROM_UNLIMITED_IMPORTED_ACTIVITIES("tap_buy_iap_from_unlimited_imp_act"),
    IAP_BUTTON_CLICK_FROM_GEAR_CATEGORY_CUSTOMIZATION("tap_buy_iap_from_gear_cat_custom"),
    IAP_BUTTON_CLICK_FROM_SAFETY_WATCH("tap_buy_iap_from_safety_watch"),
    IAP_BUTTON_CLICK_FROM_DAILY_ACTIVITY_ANALYSIS("tap_buy_iap_from_daily_activity_analysis"),
    IAP_BUTTON_CLICK_FROM_OFFLINE_SEARCH("tap_buy_iap_from_offline_search"),
    IAP_BUTTON_CLICK_FROM_LAUNCH("tap_buy_iap_from_launch"),
    IAP_BUTTON_CLICK_FROM_URL("tap_buy_iap_from_url"),
    IAP_BUTTON_CLICK_FROM_ONBOARDING("tap_buy_iap_from_onboarding"),
    IAP_BUTTON_CLICK_FROM_WHATS_NEW("tap_buy_iap_from_whats_new"),
    IAP_BUTTON_CLICK_FROM_PROFILE_PRO_BANNER("tap_buy_iap_from_profile_pro_banner"),
    IAP_BUTTON_CLICK_FROM_BANNER("tap_buy_iap_from_banner"),
    IAP_BUTTON_CLICK_FROM_UNKNOWN("tap_buy_iap_from_unknown"),
    /**
     * These two strings, tap_buy and view_iap, carry no source suffix, unlike the button-click
     * entries above them.
     */
    IAP_OFFER_CLICK("tap_buy"),
    IAP_OFFER_VIEW("view_iap"),

    // IAP View

    MAP_3D_TO_PRICING_VIEW("map_3d_to_pricing"),
    FLYOVER_3D_TO_PRICING_VIEW("flyover_3d_to_pricing"),
    EVVORO_PRO_MAPS_TO_PRICING_VIEW("pro_maps_to_pricing"),
    DELETE_TRACKING_POINTS_TO_PRICING_VIEW("delete_tracking_points_to_pricing"),
    START_POINT_REMINDER_TO_PRICING_VIEW("start_point_reminder_to_pricing"),
    END_POINT_REMINDER_TO_PRICING_VIEW("end_point_reminder_to_pricing"),
    ACTIVITY_PRIVACY_TO_PRICING_VIEW("activity_pricing_to_pricing"),
    ACTIVITY_EXPORTS_TO_PRICING_VIEW("activity_exports_to_pricing"),
    ACTIVITY_IMPORTS_TO_PRICING_VIEW("activity_imports_to_pricing"),
    ACTIVITY_ON_MAP_TO_PRICING_VIEW("activity_on_map_to_pricing"),
    PHOTO_FILTERS_TO_PRICING_VIEW("photo_filters_to_pricing"),
    OFF_ROUTE_ALERT_TO_PRICING_VIEW("off_route_alert_to_pricing"),
    UNLIMITED_PHOTO_UPLOADS_TO_PRICING_VIEW("unlimited_photo_uploads_to_pricing"),
    UNLIMITED_MAPS_TO_PRICING_VIEW("unlimited_maps_to_pricing"),
    UNLIMITED_GEAR_LISTS_TO_PRICING_VIEW("unlimited_gear_lists_to_pricing"),
    UNLIMITED_IMPORTED_ACTIVITIES_TO_PRICING_VIEW("unlimited_imp_act_to_pricing"),
    GEAR_CATEGORY_CUSTOMIZATION_TO_PRICING_VIEW("gear_cat_custom_to_pricing"),
    SAFETY_WATCH_TO_PRICING_VIEW("safety_watch_to_pricing"),
    DAILY_ACTIVITY_ANALYSIS_TO_PRICING_VIEW("daily_activity_analysis_to_pricing"),
    OFFLINE_SEARCH_TO_PRICING_VIEW("offline_search_to_pricing"),
    LAUNCH_TO_PRICING_VIEW("launch_to_pricing"),
    URL_TO_PRICING_VIEW("url_to_pricing"),
    ONBOARDING_TO_PRICING_VIEW("onboarding_to_pricing"),
    WHATS_NEW_TO_PRICING_VIEW("whats_new_to_pricing"),
    PROFILE_PRO_BANNER_TO_PRICING_VIEW("profile_pro_banner_to_pricing"),
    BANNER_TO_PRICING_VIEW("banner_to_pricing"),
    UNKNOWN_TO_PRICING_VIEW("unknown_to_pricing"),

    // Gear

    GEAR_LIST_ADD_BUTTON_CLICK("gear_list_add_button_click"),
    GEAR_CATEGORY_ADD_BUTTON_CLICK("gear_category_add_button_click"),
    GEAR_CATEGORY_EDIT_BUTTON_CLICK("gear_category_edit_button_click"),
    GEAR_ADD_BUTTON_CLICK("gear_add_button_click"),

  // Maps

    EVVORO_PRO_MAPS_DOWNLOAD("evvoro_pro_maps_download"),

  // Track Editor

    TRACK_EDITOR_BUTTON_CLICK("track_editor_button_click"),
    TRACK_EDITOR_MODE_ENABLE_PRO("track_editor_mode_enable_pro"),
    TRACK_EDITOR_DELETE_TRACK("track_editor_delete_track"),

  // Sharing

    ACTIVITY_TRACK_IMAGE_SHARE("activity_track_image_share"),
    /**
     * Sharing splits into track-image and custom-image events. The Save group below repeats that
     * split with _save strings.
     */
    ACTIVITY_CUSTOM_IMAGE_SHARE("activity_custom_image_share"),

  // Save

    ACTIVITY_TRACK_IMAGE_SAVE("activity_track_image_save"),
    ACTIVITY_CUSTOM_IMAGE_SAVE("activity_custom_image_save"),

  // 3D

    MAP_3D_BUTTON_CLICK("map_3d_button_click"),
    /**
     * These button clicks are separate from the 3D IAP and pricing entries above, which use other
     * strings.
     */
    FLYOVER_3D_BUTTON_CLICK("flyover_3d_button_click"),

  // Health
    HEALTH_CONNECT("health_connect"),
    /**
     * As the last entry, this has no trailing semicolon, since the enum declares no members after
     * its entries.
     */
    HEALTH_DISCONNECT("health_disconnect")
}
