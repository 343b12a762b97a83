/*
 * Gives each value passed through an Android Bundle a fixed string key, so the code that stores a
 * value and the code that reads it agree by using the same entry.
 */
package net.evvoro.evvoro.presentation.enums

/**
 * key is the literal Bundle key, and every entry's string is distinct, so two values in one Bundle
 * cannot overwrite each other.
 */
enum class BundleKey(val key: String) {
    /**
     * Entries are kept in alphabetical order of constant name.
     */
    ACTIVITIES_VIEW_TYPE("activities_view_type"),

    ACTIVITY("activity"),

    ACTIVITY_ID("activity_id"),

    ACTIVITY_SOURCE("activity_source"),

    CAN_SKIP("can_skip"),

    CHECKED_ITEM("checked_item"),

    DASHBOARD_ACTIVITY_TYPE("dashboard_activity_type"),

    DASHBOARD_METRIC("dashboard_metric"),

    DASHBOARD_PERIOD("dashboard_period"),

    DATE("date"),

    DEFAULT_INDEX("default_index"),

    DEFAULT_PACK_WEIGHT("default_pack_weight"),

    DESCRIPTION("description"),

    /**
     * The stored key is detailed_images_data, which is plural unlike the constant name, so any
     * lookup by literal string has to use that spelling.
     */
    DETAILED_IMAGE_DATA("detailed_images_data"),

    DIALOG_LISTENERS("dialog_listeners"),

    DRAWABLE_ID("drawable_id"),

    EMPTY_STATE_TITLE("empty_state_title"),

    EVENTS_TAB("events_tab"),

    EXPLORE_TYPE("explore_type"),

    FINISH_HIKE_FLOW("finish_hike_flow"),

    FOLLOW_TYPE("follow_type"),

    FRAGMENT_NAVIGATION_KEY("fragment_navigation_key"),

    GEAR("gear"),

    GEARS("gears"),

    GEAR_CATEGORIES("gear_categories"),

    GEAR_CATEGORY("gear_category"),

    GEAR_CATEGORY_ID("gear_category_id"),

    GEAR_LIST("gear_list"),

    GEAR_LISTS("gear_lists"),

    GEAR_LIST_CAN_COPY("gear_list_can_copy"),

    GEAR_LIST_ID("gear_list_id"),

    INITIAL_POSITION("initial_position"),

    IS_FOR_SAFE("is_for_safe"),

    IS_FREE_TRIAL_PRO("is_free_trial_pro"),

    IS_PRO_ONBOARDING("is_pro_onboarding"),

    IS_SIGN_UP("is_sign_up"),

    IS_TIME_PICKER_ENABLE("is_time_picker_enable"),

    ITEMS("items"),

    LOCATION("location"),

    MAIN_TAB_INDEX("main_tab_index"),

    MAPBOX_CONTROLS("mapbox_controls"),

    MAPBOX_OPTIONS("mapbox_options"),

    MAP_SOURCE("map_source"),

    MAX_DATE("max_date"),

    MAX_NUMBER("max_number"),

    MESSAGE("message"),

    MIN_DATE("min_date"),

    MIN_NUMBER("min_number"),

    NOTIFICATION_STATUS("notification_status"),

    NUMBER("number"),

    /**
     * This key begins with a capital O, unlike the rest; Bundle keys are case-sensitive, so a
     * literal lookup must match that casing.
     */
    OFFLINE_MAPS_PAGE_INDEX("Offline_maps_page_index"),

    PACK_WEIGHTS("pack_weights"),

    PARENT_COUNTRY_ID("parent_country_id"),

    PEOPLE_IDS("people_ids"),

    PERIODS("periods"),

    PERMISSION("permission"),

    PERSON("person"),

    POSITION("position"),

    PREVIOUS_RECORD_ID("previous_record_id"),

    PRICING_SOURCE("pricing_source"),

    PRO_REVIEW("pro_review"),

    PRO_REVIEW_TAB_INDEX("pro_review_tab_index"),

    REALTIME_HIKE("realtime_hike"),

    REALTIME_POINT_SEND_INTERVAL("realtime_point_send_interval"),

    RECORD_ID("record_id"),

    RECORD_MESSAGE("record_message"),

    ROUTE_ID("route_id"),

    SAFETY_WATCH_SEGMENT_INDEX("safety_watch_segment_index"),

    SEARCH_FILTER("search_filter"),

    /**
     * The same strings appear in AnalyticsEventParameter, but the two enums are separate, so the
     * overlap has no effect on Bundle lookups.
     */
    SEARCH_TEXT("search_text"),

    SHOW_ADDRESS_BOOK("show_address_book"),

    SUBTITLE("subtitle"),

    TABS("tabs"),

    TITLE("title"),

    TRAIL_ID("trail_id"),

    TRAIL_SOURCE("trail_source"),

    UNIT("unit"),

    URL("url"),

    WEATHER("weather")
}
