/*
 * Watches a Compose state that holds the highlighted map feature and, for each new value, resets
 * the title to the elevation profile's name and updates the highlight source state. A non-null
 * feature is handed to the source state, and a null one makes it receive GeoJSONData.DEFAULT. When the feature
 * carries both a time and a description property, the title becomes the time, formatted in the
 * point's local time zone, followed by the description. The snapshotFlow collection never ends by
 * itself, so this call suspends until the calling coroutine is cancelled.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.common.extensions.toDate
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.remote.dto.MapboxData
import net.evvoro.evvoro.domain.common.TimeZoneManager
import net.evvoro.evvoro.presentation.util.DateUtils
import java.time.LocalDateTime

/**
 * Collects the latest highlight feature and updates the title and the highlight data source of the Mapbox view with it.
 */
suspend fun CoroutineScope.collectHighlightFeature(
    highlightFeature: MutableState<Feature?>,
    data: MapboxData,
    title: MutableState<String?>,
    highlightGeoJsonSourceState: GeoJsonSourceState
) {
    // snapshotFlow re-reads highlightFeature.value after snapshot changes and emits only when the
    // value differs from the last one, so assigning an equal feature again does not re-run the
    // block.
    snapshotFlow { highlightFeature.value }
        .collect { feature ->
            title.value = data.elevationProfileData.name
            // The title was reset just before, so a feature without a time or a description shows
            // only the profile name.
            feature?.also {
                highlightGeoJsonSourceState.data = GeoJSONData(it)

                // Format time
                it.getStringProperty(XMLTag.TIME.key)?.let { timeString ->
                    val date = LocalDateTime.parse(timeString).toDate()
                    // The time has already been parsed with LocalDateTime.parse, which needs ISO
                    // local date-time text without an offset. If the description is missing, that
                    // parsed time is dropped and the title is left unchanged.
                    it.getStringProperty(XMLTag.DESCRIPTION.key)?.let { description ->
                        val dateFormat = it.geometry()?.let { geometry ->
                            if (geometry is Point) {
                                // For a point, the time zone is looked up from its latitude and
                                // longitude; if no format is returned for that zone, the default
                                // format is used instead.
                                DateUtils.timeFormat(
                                    TimeZoneManager.getTimeZone(
                                        LocationUtils.initLocation(
                                            geometry.latitude(),
                                            geometry.longitude()
                                        )
                                    )
                                ) ?: DateUtils.timeFormat()
                            } else {
                                // Non-point geometries such as lines, and features with no
                                // geometry at all, use the default format.
                                DateUtils.timeFormat()
                            }
                        } ?: DateUtils.timeFormat()
                        // Example: if the format yields 08:30 and the description is Summit, the
                        // title becomes "08:30 | Summit".
                        title.value = "${dateFormat.format(date)} | $description"
                    }
                }
            } ?: kotlin.run { highlightGeoJsonSourceState.data = GeoJSONData.DEFAULT }
        }
}
