/*
 * Holds the column-name strings as constants, grouped by the record kind they belong to, so that
 * other code can refer to a name through one shared symbol instead of repeating the literal. Each
 * value is a const val, so it is a compile-time constant and can be used inside annotation
 * arguments.
 */
package net.evvoro.evvoro.data.local.room.entity

/**
 * A singleton object with no state; its members are only read and never change at run time.
 */
object Column {
    //共通
    const val ID = "id"
    const val NAME = "name"
    const val DESCRIPTION = "description"
    const val POSTSCRIPT = "postscript"
    const val COVER_PATH = "cover_path"
    const val COVER_URL = "cover_url"
    const val REPRESENTATIVE_POINT = "representative_point"
    const val TAGS = "tags"
    const val ACTIVITY_TYPE = "activity_type"
    const val DATE = "date"
    const val DISTANCE = "distance"
    const val ELEVATION_GAIN = "elevation_gain"
    const val DURATION = "duration"
    const val START = "start"
    const val END = "end"
    const val UUID = "uuid"
    const val OWNER_ID = "owner_id"
    const val PRIVACY = "privacy"
    const val CREATED_AT = "created_at"
    const val UPDATED_AT = "updated_at"
    const val UPDATE_SEQUENCE_NUMBER = "update_sequence_number"
    const val RECORD_MEDIA_PATH = "record_media_path"
    const val TRACK_IMAGE_URL = "track_image_url"
    const val TEAM_MEMBER_IDS = "team_member_ids"
    const val MIME_TYPE = "mime_type"
    const val IS_OWNER = "is_owner"
    const val USER_ID = "user_id"
    const val LOAD_WEIGHTS = "load_weights"
    const val RPE_SCALE = "rpe_scale"
    const val PAGE_VIEW = "page_view"
    const val GEAR_LIST_ID = "gear_list_id"
    const val SYNC_URL = "sync_url"

    //Activity
    const val ROUTE_INFORMATION = "route_information"
    const val DEVICE = "device"

    //Desired Activity
    const val FITNESS_LEVEL = "fitness_level"

    //Hike
    const val TRAIL_ID = "trail_id"
    const val HIKE_ID = "hike_id"
    const val SOURCE = "source"
    const val WEATHER = "weather"

    //Location
    const val TRACK_SEGMENT_ID = "track_segment_id"
    const val TRACK_SEGMENT_UUID = "track_segment_uuid"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val ALTITUDE = "altitude"
    const val HIGHEST_ELEVATION = "highest_elevation"
    const val HORIZONTAL_ACCURACY = "horizontal_accuracy"
    const val VERTICAL_ACCURACY = "vertical_accuracy"
    const val SPEED = "speed"
    const val COURSE = "course"

    //Record Media
    const val ENCODED_ID = "encoded_id"
    const val HIKE_UUID = "hike_uuid"
    const val LOCAL_IDENTIFIER = "local_identifier"
    /**
     * Unlike the others, this value is camel case, so any stored name that must match it has to
     * use that exact spelling.
     */
    const val RECORD_DESCRIPTION = "recordDescription"


    //Track
    const val IMPORTED = "imported"
    const val RECORD_ID = "record_id"
    const val LOCATION_ID = "location_id"

    //User
    const val PATHNAME = "pathname"
    const val IS_EDITOR_PICK = "is_editor_pick"
    const val EMAIL = "email"
    const val MOBILE_PHONE = "mobile_phone"
    const val LOCALE = "locale"
}
