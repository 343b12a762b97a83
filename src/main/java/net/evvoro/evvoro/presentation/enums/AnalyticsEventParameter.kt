/*
 * Maps each analytics event parameter to the snake_case key string held in value, so callers refer
 * to a parameter by its constant rather than by raw text.
 */
package net.evvoro.evvoro.presentation.enums

/**
 * value is the key itself and must stay as written for that parameter; the entries run in
 * alphabetical order up to PRODUCT_ID.
 */
enum class AnalyticsEventParameter(val value: String) {
    ACCOUNT_CREATED_TIMESTAMP_IN_MS("account_created_timestamp_in_ms"),

    ACTIVITY("activity"),

    ACTIVITY_ID("activity_id"),

    AGE("age"),

    BIRTHDAY_TIMESTAMP_IN_MS("birthday_timestamp_in_ms"),

    CAMPAIGN("campaign"),

    CONTENT_TYPE("content_type"),

    COUNTRY_ID("country_id"),

    GENDER("gender"),

    IMPORT("import"),

    INTERESTED_ACTIVITY_TYPES("interested_activity_types"),

    IS_PRO("is_pro"),

    IS_SPONSOR("is_sponsor"),

    ITEM_ID("item_id"),

    LANGUAGE("language"),

    LAST_LOGIN_TIME("last_login_time"),

    MEDIUM("medium"),

    METHOD("method"),

    NAME("name"),

    RECORD("record"),

    SCREEN_CLASS("screen_class"),

    SCREEN_NAME("screen_name"),

    SEARCH_TEXT("search_text"),

    SOURCE("source"),

    STATE("state"),

    URL("url"),

    PRODUCT_ID("product_id"),

    OFFER_ID("offer_id"),

    OFFER_TAGS("offer_tags")
}
