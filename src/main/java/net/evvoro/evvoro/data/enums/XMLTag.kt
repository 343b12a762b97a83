/*
 * Maps each element or attribute name used when reading or writing GPX and KML documents to its
 * exact literal text, which is read through key.
 */
package net.evvoro.evvoro.data.enums

@Suppress("unused")
enum class XMLTag(val key: String) {
    ACTIVITY_TYPE("activitytype"),
    AUTHOR("author"),
    CMT("cmt"),
    COURSE("course"),
    DEVICE("device"),

    DESC("desc"),
    ELEVATION("ele"),

    EXTENSIONS("extensions"),

    FITNESS_LEVEL("fitnesslevel"),

    GPX("gpx"),

    HREF("href"),

    IMAGE("image"),

    KEYWORDS("keywords"),

    LAT("lat"),
    LINK("link"),
    LOAD_WEIGHT("loadweight"),
    LON("lon"),

    METADATA("metadata"),

    NAME("name"),

    POSTSCRIPT("postscript"),

    ROUTE_INFORMATION("routeinformation"),

    /**
     * GPX tracks use the short names trkseg, trk and trkpt, so the constant names differ from
     * their keys.
     */
    SEGMENT("trkseg"),
    SOURCE("source"),
    SPEED("speed"),
    SRC("src"),

    TEXT("text"),
    TIME("time"),
    TRACK("trk"),
    TRAIL_ID("trailid"),
    TRACK_POINT("trkpt"),
    TRACK_IMAGE_URL("trackimageurl"),

    WEATHER("weather"),
    WAY_POINT("wpt"),

    VERSION("version"),
    SCHEMA_LOCATION("schemaLocation"),
    XMLNS("xmlns"),
    GPXHB("gpxhb"),
    XSI("xsi"),

    BEGIN("begin"),

    COORDINATES("coordinates"),
    COURSES("courses"),

    /**
     * The KML names from here on keep that format's capitalization, such as Data, Document and
     * Placemark. Keys must match exactly because XML names are case-sensitive.
     */
    DATA("Data"),
    DESCRIPTION("description"),
    DOCUMENT("Document"),

    END("end"),
    EXTENDEDDATA("ExtendedData"),
    FOLDER("Folder"),

    KML("kml"),

    LINESTRING("LineString"),

    PLACEMARK("Placemark"),
    POINT("Point"),

    SPEEDS("speeds"),

    TIME_SPAN("TimeSpan"),
    TIMESTAMP("TimeStamp"),

    WHEN("when"),

    VALUE("value"),

    ATOM("atom"),

    DESCRIPTIONS("descriptions"),

    COVER("cover"),

    WEATHERS("weathers"),
    IMAGES("images"),
    TIMES("times"),
    LOAD_WEIGHTS("loadweights"),
}

/** The URI that a prefix tag (gpxhb, xsi, atom) is bound to in the written files; any other tag's key stands for itself. */
val XMLTag.namespaceUri: String
    get() = when (this) {
        XMLTag.GPXHB -> "https://outdoor-app.example/xmlschemas/1/5"
        XMLTag.XSI -> "http://www.w3.org/2001/XMLSchema-instance"
        XMLTag.ATOM -> "http://www.w3.org/2005/Atom"
        else -> key
    }
