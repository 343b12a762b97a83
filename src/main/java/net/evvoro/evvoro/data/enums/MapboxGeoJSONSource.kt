/*
 * Builds Mapbox GeoJSON source IDs for lines, waypoints and a highlighted waypoint.
 */
package net.evvoro.evvoro.data.enums

enum class MapboxGeoJSONSource {
    LINES,
    WAYPOINTS,
    HIGHLIGHT_WAYPOINT;

    /**
     * Appends i to a per-kind prefix, for example WAYPOINTS.id(2) gives "waypoints-source-2", so
     * different kinds or indices never share an ID.
     */
    fun id(i: Int): String {
        return when (this) {
            LINES -> "lines-source-$i"
            WAYPOINTS -> "waypoints-source-$i"
            HIGHLIGHT_WAYPOINT -> "highlight-waypoint-source-$i"
        }
    }
}
