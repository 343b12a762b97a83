/*
 * Holds the string constants used as query parameter keys for remote requests: search filters,
 * location, time and paging keys, activity feed kinds, content kinds and status filters. Because
 * they are const, each use is inlined as the literal string.
 */
package net.evvoro.evvoro.data.remote.dto

/**
 * Only a companion object is declared, so the keys are referenced as QueryKey.NAME without
 * creating an instance.
 */
class QueryKey {
    companion object {
        const val QUERY = "query"

        const val ACTIVITY_TYPES = "activity-types"
        const val DATE_RANGE = "date-range"
        const val DISTANCE = "distance"
        const val DURATIONS = "durations"
        const val RISK_LEVELS = "risk-levels"
        const val PERIOD = "period"
        const val REGIONS = "regions"
        const val RATINGS = "ratings"
        const val SCENES = "scenes"
        const val CATEGORY = "category"

        const val COUNTRY_CODE = "country-code"

        /**
         * Keys for time windows, coordinates and paging, where limit and offset page through
         * results.
         */
        const val MONTH = "month"
        const val START = "start"
        const val END = "end"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
        const val ORDER = "order"

        const val LATEST_ACTIVITY = "latest-activity"
        const val POPULAR_ACTIVITY = "popular-activity"
        const val FOLLOWING_ACTIVITY = "following-activity"
        const val CLAPPED_ACTIVITY = "clapped-activity"
        const val JOINED_ACTIVITY = "joined-activity"
        const val LATEST_LOCAL_ACTIVITY = "latest-local-activity"

        /**
         * Content-kind keys, each a hyphenated lowercase string like the other keys.
         */
        const val ADVERTISEMENT = "advertisement"
        const val CURATION = "curation"
        const val USER_STORY = "user-story"
        const val PATHS = "paths"
        const val EVENT = "event"
        const val GEAR_LIST = "gear-list"

        const val EXCLUDES = "excludes"
        const val FITNESS_LEVELS = "fitness-levels"
        const val STATUS = "status"
        const val COUNT = "count"
    }

}
