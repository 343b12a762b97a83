/*
 * Names the JSON field keys used for hikes, records, track segments and track points. key holds
 * the literal field name, which is what must be written; the entry name does not always match it.
 */
package net.evvoro.evvoro.data.enums

enum class JsonKey(val key: String) {
    ID("id"),
    NAME("name"),
    START("start"),
    END("end"),
    DESCRIPTION("description"),
    POSTSCRIPT("postscript"),
    COVER_URL("coverURL"),
    TAG("tag"),
    TAGS("tags"),
    PAGE_VIEW("pageView"),
    PRIVACY("privacy"),
    USER_ID("userID"),
    /**
     * The entry name says CREATE but the written field is "createdAt".
     */
    CREATE_AT("createdAt"),
    DURATION("duration"),
    DISTANCE("distance"),
    LOAD_WEIGHTS("loadWeights"),
    FITNESS_LEVEL("fitnessLevel"),
    REPRESENTATIVE_POINT("representativePoint"),
    ENCODED_ID("encodedID"),
    HIKE_ID("hikeID"),
    RECORDS("records"),
    TRACK_SEGMENTS("trackSegments"),
    RPE_SCALE("rpeScale"),
    IS_EDITOR_PICK("isEditorPick"),
    IS_OWNER("isOwner"),
    GEAR_LIST_ID("gearListID"),
    PATHNAME("pathname"),
    ELEVATION_GAIN("elevationGain"),
    HIGHEST_ELEVATION("highestElevation"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    ALTITUDE("altitude"),
    HORIZONTAL_ACCURACY("horizontalAccuracy"),
    VERTICAL_ACCURACY("verticalAccuracy"),
    SPEED("speed"),
    COURSE("course"),
    TIMESTAMP("timestamp"),
    UPDATE_SEQUENCE_NUMBER("updateSequenceNumber"),
    /**
     * Shares the key "description" with DESCRIPTION, so a first-match search of entries by key
     * returns DESCRIPTION.
     */
    RECORD_DESCRIPTION("description"),
    WEATHER("weather"),
    DATE("date"),
    LOCATION("location"),
    IMAGE_URLS("imageURLs"),
    /**
     * The field written is "segmentID", not "trackSegmentID".
     */
    TRACK_SEGMENT_ID("segmentID"),
    TRACK_POINTS("trackPoints"),
}
