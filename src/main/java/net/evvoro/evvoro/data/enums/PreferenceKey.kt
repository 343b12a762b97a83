/*
 * Lists named keys, each wrapping one fixed string. toString returns that string, so string
 * templates and toString calls yield the key rather than the constant name. The key string, not
 * the constant name, is the identifier: renaming a constant keeps its key, while editing a key
 * string turns it into a different key.
 */
package net.evvoro.evvoro.data.enums

/**
 * key is the only data per constant. Every key string in this list is distinct, and a new entry
 * must keep it so, or two constants become indistinguishable by key.
 */
enum class PreferenceKey(
    val key: String
) {

    ABOUT("pref_about"),
    ACCOUNT_SETTING("pref_account_setting"),
    ACTIVITY_PRIVACY("pref_activity_privacy"),
    ACTIVITY_TRACKING_TIMES("activity_tracking_times"),
    ACTIVITY_TYPE("pref_activity_type"),
    BACK_UP_ALL_ACTIVITIES("pref_back_up_all_activities"),
    COMMUNITY_GUIDELINES("pref_community_guidelines"),
    CONTACTS_SEARCH_USER_QUERIES("pref_contacts_search_user_queries"),
    CONTACT_IDS("pref_contact_ids"),
    CONTACT_US("pref_contact_us"),
    COPYRIGHT("pref_copyright"),
    CURRENT_HIKE_ID("pref_current_hike_id"),
    DATUM("pref_datum"),
    DELETE_CACHE_DATA("pref_delete_cache_data"),
    DEVICES_CONNECTION("pref_devices_connection"),
    /**
     * The EXPUNGED_ keys, like many LAST_, NUM_ and IS_ keys, have no pref_ prefix, so a key
     * cannot be rebuilt from its constant name.
     */
    EXPUNGED_HIKES("expunged_hikes"),
    EXPUNGED_RECORDS("expunged_records"),
    EXPUNGED_STORAGE_URLS("expunged_storage_urls"),
    EXPUNGED_TRACK_POINTS("expunged_track_points"),
    EXPUNGED_TRACK_SEGMENTS("expunged_track_segments"),
    FACEBOOK("pref_facebook"),
    FAQ("pref_faq"),
    FCM_TOKEN("pref_fcm_token"),
    FEATURE_REQUESTS("pref_feature_requests"),
    FIREBASE_INSTALLATION_ID("firebase_installation_id"),
    FREE_ONBOARDING_TASKS("free_onboarding_tasks"),
    GRID("pref_grid"),
    EVVORO_FORUM("pref_evvoro_forum"),
    EVVORO_PRO_STUDENT_PLAN("pref_evvoro_pro_student_plan"),
    EVVORO_PRO_TEAM("pref_evvoro_pro_team"),
    IMAGE_EXPORTED("pref_image_exported"),
    INCREASE_FONT_SIZE_ON_THE_MAP("pref_increase_font_size_on_the_map"),
    INSTAGRAM("pref_instagram"),
    IS_CELLULAR_SIGNAL_POI_SEARCHED("is_cellular_signal_poi_searched"),
    IS_FREE_ONBOARDING_TASKS_ENTRY_VISIBLE("is_free_onboarding_tasks_entry_visible"),
    IS_PRO_ONBOARDING_TASKS_ENTRY_VISIBLE("is_pro_onboarding_tasks_entry_visible"),
    /**
     * The key string has a suffix absent from the constant name; changing that suffix yields a new
     * key while every reference to the constant stays the same.
     */
    IS_WHATS_NEW_SHOWN("pref_is_whats_new_shown_17_8"),
    IS_SAFETY_WATCH_BANNER_VISIBLE("is_safety_watch_banner_visible"),
    LAST_ANDROID_HEALTH_DATA_IMPORT_TIME("last_android_health_data_import_time"),
    LAST_GET_UNREAD_NOTIFICATIONS_TIME("last_get_unread_notifications_time"),
    LAST_PRICING_VIEW_PRESENT_TIME("last_pricing_view_present_time"),
    LAST_PRO_REVIEW_PROMPT_DATE("last_pro_review_prompt_date"),
    LAST_REALTIME_HIKE("pref_last_realtime_hike"),
    LAST_REALTIME_POINT_TIME("pref_last_realtime_point_time"),
    LAST_SAFETY_WATCH_TIME("last_safety_watch_time"),
    LAST_SEARCHED_CONTACTS_IDS("pref_last_searched_contacts_ids"),
    LAST_SESSION_RENEWAL_TIME("pref_last_session_renewal_time"),
    LAST_VERIFICATION_CODE_SENT_TIME("last_verification_code_sent_time"),
    LAST_USER("pref_last_user"),
    LAST_WEATHER("last_weather"),
    LEAVE_A_POSITIVE_REVIEW("pref_leave_a_positive_review"),
    LEAVE_A_PRO_REVIEW("pref_leave_a_pro_review"),
    LOG_OUT("pref_log_out"),
    MEASURE_SYSTEM("pref_measure_system"),
    MEDIUM("pref_medium"),
    NUM_FOLLOWERS("num_followers"),
    NUM_FOLLOWINGS("num_followings"),
    NUM_UNREAD_NOTIFICATIONS("num_unread_notifications"),
    OFF_ROUTE_ALERT("pref_off_route_alert"),
    ONBOARDING_STAGE("pref_onboarding_stage"),
    ONBOARDING_STEP("pref_onboarding_step"),
    PRIVACY_POLICY("pref_privacy_policy"),
    PRO_EXPIRED_AT("pro_expired_at"),
    REALTIME_POINT_SEND_INTERVAL("realtime_point_send_interval"),
    REFERENCE_HIKE_ID("pref_reference_hike_id"),
    RESTORE_PURCHASES("pref_restore_purchases"),
    SEARCH_HISTORIES_IN_EXPLORE("pref_search_histories_in_explore"),
    SHOULD_FREE_ONBOARDING_TASKS_VIEW_AUTO_PRESENT("should_free_onboarding_tasks_view_auto_present"),
    /**
     * The constant name mixes case while its key is all lowercase; references must spell the name
     * exactly as written.
     */
    SHOULD_Pro_MAPS_PRO_ONBOARDING_TASK_PRESENT("should_pro_maps_pro_onboarding_task_present"),
    SHOULD_ROUTE_PLANNER_PRO_ONBOARDING_TASK_PRESENT("should_route_planner_pro_onboarding_task_present"),
    TERMS_OF_SERVICE("pref_terms_of_service"),
    THREADS("pref_threads"),
    TIP_VISIBLES("tip_visibles"),
    TOTAL_VERIFICATION_CODE_RESENT("total_verification_code_resent"),
    TRACKING_REMINDER_DATE("pref_tracking_reminder_date"),
    TRACK_STATE("pref_track_state"),
    UPLOAD_HIKE_IDS("pref_upload_hike_ids"),
    USER("pref_user"),
    VERSION("pref_evvoro_version"),
    /**
     * The semicolon ends the constant list so that the toString override can follow.
     */
    VISIBLE_PRO_BADGES("visible_pro_badges");

    /**
     * Overriding toString leaves name and valueOf unchanged: valueOf("pref_user") throws,
     * valueOf("USER") returns USER, so lookup by key needs a search over values() comparing key.
     */
    override fun toString(): String {
        return this.key
    }

}
