/*
 * Plays a scripted 3D camera flyover of a hiking track on a Mapbox map, driven one display frame
 * at a time by the Android Choreographer. Each frame runs the current script step, either
 * fly-in-and-rotate, path animation or ending. The fly-in and path steps build their start state
 * lazily on their first frame and report when they finish, which moves the script on. Camera
 * targets are pushed back along the bearing so the camera looks at the track point. The path step
 * also publishes traveled distance, elevation gain, progress and a highlighted point, and holds
 * still while an image waypoint popup is shown. Pause time is subtracted from frame times, and
 * reset rebuilds all per-run state before playback starts.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import android.view.Choreographer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.JsonObject
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.turf.TurfConstants.UNIT_KILOMETERS
import com.mapbox.turf.TurfConstants.UNIT_METERS
import com.mapbox.turf.TurfException
import com.mapbox.turf.TurfMeasurement
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.toDate
import net.evvoro.evvoro.common.extensions.toLocalDateTime
import net.evvoro.evvoro.data.enums.GeoJSONProperty
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.domain.logic.extension.altitudeChanges
import net.evvoro.evvoro.domain.logic.extension.clamped
import net.evvoro.evvoro.domain.logic.extension.requiredAltitude
import net.evvoro.evvoro.domain.logic.extension.segment
import net.evvoro.evvoro.domain.logic.extension.safeLength
import net.evvoro.evvoro.presentation.enums.Flyover3DScript
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.AnimateEasing
import net.evvoro.evvoro.presentation.model.Flyover3DOptions
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.getCameraAltitude

/**
 * Takes the map, a pair of collections (waypoint features first, track line features second),
 * animation options and three callbacks. Implements FrameCallback, so it keeps itself running by
 * re-posting itself from doFrame. Playback starts only after the map reports its first finished
 * render frame (see init and onRenderFrameFinished).
 */
class Map3DFlyoverControlPanelViewModel(
    private val mapboxMap: MapboxMap,
    private val dataset: Pair<FeatureCollection, FeatureCollection>,
    private val flyover3DOptions: Flyover3DOptions,
    private val updateHighlightFeature: (Feature?) -> Unit,
    private val updateAnimatePathProgress: (Double) -> Unit,
    private val fitBounds: (pitch: Double, duration: Long) -> Unit
) : EvvoroViewModel(), Choreographer.FrameCallback {

    /**
     * State for the fly-in step, captured once on its first frame: the start and end camera, with
     * centers whose altitude is relative to baseAltitude, plus the timing used to compute the 0..1
     * factor.
     */
    data class FlyInAndRotateData(
        val startNanos: Long,
        val durationNanos: Long,
        val startCameraOptions: CameraOptions,
        val endCameraOptions: CameraOptions,
        val baseAltitude: Double // minAltitude
    )

    /**
     * State for the path step. animatePopupNanos is non-null while a waypoint popup holds the
     * camera still. accAnimatePopupNanos sums the time already spent in popups, so that time is
     * left out of progress.
     */
    data class AnimatePathData(
        val startNanos: Long,
        val durationNanos: Long,
        val path: LineString,
        val startBearing: Double,
        val startAltitude: Double,
        val baseAltitude: Double, // minAltitude
        val pitch: Double,
        val bearingSpeed: Double,
        var animatePopupNanos: Long? = null,
        var accAnimatePopupNanos: Long = 0
    )

    /**
     * An image waypoint snapped to the track: lineIndex is the index of the nearest segment in the
     * flattened track points, and totalDistanceKmOnLine is the track length in km up to that
     * index.
     */
    data class ImageWaypoint(
        val imageFilePaths: List<String>,
        val time: Date,
        val description: String,
        val lineIndex: Int,
        val totalDistanceKmOnLine: Double
    )

    /**
     * Turns each LineString of the track collection into its own list of Location objects that
     * keep the point altitude; returns null when the collection has no feature list.
     */
    private fun getLineLocations(): List<List<Location>>? {
        val ret = mutableListOf<List<Location>>()
        dataset.second.features()?.mapNotNull { it.geometry() as? LineString }
            ?.forEach { lineString ->
                ret.add(lineString.coordinates().map { point ->
                    LocationUtils.initLocation(point.latitude(), point.longitude()).also { location ->
                        location.altitude = point.altitude()
                    }
                }.toMutableList())
            } ?: return null
        return ret
    }

    /**
     * These accessors read and write Compose MutableState, so any composable that reads them
     * recomposes when a frame updates the value.
     */
    fun getTotalDistance(): Measure {
        return totalDistanceState.value
    }

    fun setTotalDistance(distance: Measure) {
        totalDistanceState.value = distance
    }

    fun getTotalElevationGain(): Measure {
        return totalElevationGainState.value
    }

    fun setTotalElevationGain(elevationGain: Measure) {
        totalElevationGainState.value = elevationGain
    }

    fun isPlaying(): Boolean {
        return isPlayingState.value
    }

    fun setPlaying(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
    }

    fun getCurrentScript(): Flyover3DScript {
        return currentScriptState.value
    }

    private fun setCurrentScript(currentScript: Flyover3DScript) {
        currentScriptState.value = currentScript
    }

    /**
     * Called once per vsync. Each step returns true on its last frame, which switches the script,
     * and the callback is posted again, so the next step starts on the following frame.
     */
    override fun doFrame(frameTimeNanos: Long) {
        // While paused, the frame ends here without posting itself again, so nothing runs until
        // play posts the callback.
        if (pauseNanos > 0) {
            return
        }

        // Removes all paused time from the frame clock, so after resuming the animation continues
        // where it stopped instead of jumping ahead by the pause length.
        val realFrameTimeNanos = frameTimeNanos - accumulatedPauseNanos
        when (getCurrentScript()) {
            Flyover3DScript.FLY_IN_AND_ROTATE -> {
                if (flyInAndRotate(realFrameTimeNanos)) {
                    setCurrentScript(Flyover3DScript.ANIMATE_PATH)
                }
                choreographer.postFrameCallback(this)
            }

            Flyover3DScript.ANIMATE_PATH -> {
                if (animatePath(realFrameTimeNanos)) {
                    setCurrentScript(Flyover3DScript.ENDING)
                }
                choreographer.postFrameCallback(this)
            }

            // Final step: hands the camera to fitBounds for the ending pitch and duration, then
            // stops without posting again, so doFrame is not called after this.
            Flyover3DScript.ENDING -> {
                fitBounds(
                    flyover3DOptions.ending.targetPitch,
                    flyover3DOptions.ending.durationMillis
                )
                stop()
            }
        }
    }

    /**
     * Moves the camera from its current pose to a pose looking at the first track point, with
     * pitch and bearing eased out and altitude eased back in. Returns true once the factor reaches
     * 1.
     */
    private fun flyInAndRotate(frameTime: Long): Boolean {
        if (this.flyInAndRotateData == null) {
            // End pose: target pitch, bearing from the first track point toward the quarter point,
            // and center at the first track point with the computed target altitude. Without track
            // points the center is left unset.
            val endCameraOptions = CameraOptions.Builder()
                .pitch(flyover3DOptions.flyInAndRotate.targetPitch)
                .bearing(getFlyInAndRotateEndBearing())
                .apply {
                    getLinePoints()?.firstOrNull()?.let {
                        center(
                            Point.fromLngLat(
                                it.longitude(),
                                it.latitude(),
                                getFlyInAndRotateTargetAltitude()
                            )
                        )
                    }
                }
                .build()

            // The start pose is read from the live camera on the first frame, and frameTime
            // becomes the start time for all later factors.
            val flyInAndRotateData = FlyInAndRotateData(
                frameTime,
                flyover3DOptions.flyInAndRotate.durationNanos,
                CameraOptions.Builder()
                    .pitch(mapboxMap.cameraState.pitch)
                    .bearing(mapboxMap.cameraState.bearing)
                    .center(
                        Point.fromLngLat(
                            mapboxMap.cameraState.center.longitude(),
                            mapboxMap.cameraState.center.latitude(),
                            mapboxMap.getCameraAltitude()
                        )
                    )
                    .build(),
                endCameraOptions,
                getMinMaxAltitude().first
            )
            this.flyInAndRotateData = flyInAndRotateData
        }

        val flyInAndRotateData = this.flyInAndRotateData!!
        // Clamped to 1, so a late frame lands exactly on the end pose and reports completion.
        val factor =
            min(1.0, (frameTime - flyInAndRotateData.startNanos).toDouble() / flyInAndRotateData.durationNanos.toDouble())
        val cameraBuilder = CameraOptions.Builder().apply {
            val startPitch = flyInAndRotateData.startCameraOptions.pitch
            val endPitch = flyInAndRotateData.endCameraOptions.pitch
            if (startPitch != null && endPitch != null) {
                val diff = endPitch - startPitch
                // Easing applies to the difference: with start pitch 0, end 60 and factor 0.5, the
                // pitch is easeCubicOut(0.5) × 60.
                pitch(AnimateEasing.easeCubicOut(factor) * diff + startPitch)
            }
            val startBearing = flyInAndRotateData.startCameraOptions.bearing
            val endBearing = flyInAndRotateData.endCameraOptions.bearing
            if (startBearing != null && endBearing != null) {
                // The bearing difference is taken as a plain subtraction, so the turn goes through
                // the angles between the two raw values.
                val diff = endBearing - startBearing
                bearing(AnimateEasing.easeCubicOut(factor) * diff + startBearing)
            }

            val startCenter = flyInAndRotateData.startCameraOptions.center
            val endCenter = flyInAndRotateData.endCameraOptions.center
            if (startCenter != null && endCenter != null) {
                val path =
                    LineString.fromLngLats(listOf(startCenter, endCenter))
                // Altitude uses a different easing than the horizontal motion. It is still
                // relative here, and baseAltitude is added only after the camera offset is
                // computed.
                val altitude =
                    AnimateEasing.easeBackIn(factor) * (endCenter.altitude() - startCenter.altitude()) + startCenter.altitude()

                // The horizontal position moves linearly along the straight line between the two
                // centers; along returns null only for an empty path, in which case the center
                // stays unset.
                along(path, factor)?.let {
                    center(Point.fromLngLat(it.longitude(), it.latitude(), altitude))
                }

                // Builds the interim options so computeCameraLocation can offset the target by the
                // eased pitch and bearing. The call also stores the result in cameraCenter, which
                // later seeds the smoothing in the path step.
                val cameraOptions = build()
                val cameraLocation = computeCameraLocation(cameraOptions)
                center(
                    Point.fromLngLat(
                        cameraLocation.longitude(),
                        cameraLocation.latitude(),
                        altitude + flyInAndRotateData.baseAltitude
                    )
                )
            }
        }

        setCamera(cameraBuilder.build())
        // The factor is clamped, so this becomes true on the first frame at or after startNanos +
        // durationNanos.
        return factor >= 1.0 // finished
    }

    /**
     * Flies the camera along the flattened track at a fixed pitch while slowly turning, updates
     * distance, elevation gain, progress and the highlighted point, and stops for popups at image
     * waypoints. Returns true once progress reaches 1.
     */
    private fun animatePath(frameTime: Long): Boolean {
        if (this.animatePathData == null) {
            updateAnimatePathProgress.invoke(0.0)
            val path = getLinePoints() ?: emptyList()
            val length = path.safeLength(UNIT_METERS)
            // Duration comes from length and speed, truncated to whole seconds, with a floor:
            // 12,500 m at 50 m/s gives 250 s unless minDurationNanos is larger.
            val durationNanos = max(
                flyover3DOptions.animatePath.minDurationNanos,
                TimeUnit.SECONDS.toNanos((length / flyover3DOptions.animatePath.meterPerSec).toLong())
            )
            // Starts from the fly-in end pose so the two steps join without a jump. When there is
            // no fly-in data, the same values are recomputed from the options and the track.
            this.animatePathData = AnimatePathData(
                frameTime,
                durationNanos,
                LineString.fromLngLats(path),
                flyInAndRotateData?.endCameraOptions?.bearing ?: getFlyInAndRotateEndBearing(),
                flyInAndRotateData?.endCameraOptions?.center?.requiredAltitude
                    ?: getFlyInAndRotateTargetAltitude(),
                getMinMaxAltitude().first,
                flyInAndRotateData?.endCameraOptions?.pitch ?: flyover3DOptions.flyInAndRotate.targetPitch,
                flyover3DOptions.animatePath.bearingSpeed,
            )
        }

        val animatePathData = this.animatePathData!!
        // This factor is not clamped and ignores popup time, so it only drives the bearing, which
        // keeps changing past the end and during popups.
        val factor =
            (frameTime - animatePathData.startNanos).toDouble() / animatePathData.durationNanos.toDouble()
        var progress = 0.0
        val cameraBuilder = CameraOptions.Builder().apply {
            pitch(animatePathData.pitch)
            // Bearing decreases by bearingSpeed per full duration: with start 90 and speed 30, the
            // bearing is 75 halfway through.
            bearing(animatePathData.startBearing - factor * animatePathData.bearingSpeed)

            // Pausing while a waypoint popup is shown
            val animatePopupNanos = animatePathData.animatePopupNanos
            // While a popup is active the center is not set this frame, so setCamera only changes
            // pitch and bearing and the camera position stays put.
            if (animatePopupNanos != null) {
                val popupSafeTime = frameTime - animatePopupNanos
                // Long division: the quotient reaches 1 only once the elapsed popup time is at
                // least waypointDurationNanos.
                if (popupSafeTime / flyover3DOptions.animatePath.waypointDurationNanos >= 1) {
                    animatePathData.accAnimatePopupNanos = animatePathData.accAnimatePopupNanos + popupSafeTime
                    // Removes the shown waypoint so the same waypoint cannot match again on the
                    // next frames, and adds the popup time to the total so progress resumes where
                    // it stopped.
                    highlightImageWaypoint?.let { imageWaypoints.remove(it) }
                    animatePathData.animatePopupNanos = null
                }
                // Leaves progress at 0.0 for this frame, so a popup frame never reports
                // completion.
                return@apply
            }

            // Progress is clamped to 1 and ignores popup time: after 100 s of a 200 s path with 10
            // s of popups, progress is 0.45.
            progress =
                min(
                    1.0,
                    (frameTime - animatePathData.startNanos - animatePathData.accAnimatePopupNanos).toDouble() / animatePathData.durationNanos.toDouble()
                )

            // Distance comes from progress times total length, not from the camera position, and
            // is converted to the user's long length unit for display.
            val traveledDistance = animatePathData.path.safeLength(UNIT_KILOMETERS) * progress
            setTotalDistance(Measure(traveledDistance, MeasureUnit.KILOMETER).converted(MeasureSystemManager.lengthHighUnit))
            updateAnimatePathProgress(progress)

            // Elevation
            val slicedLinePoints =
                getLineLocations()?.segment(
                    getTotalDistance().converted(MeasureUnit.KILOMETER).number.toDouble()
                ) ?: emptyList()

            // Uses the track locations cut by segment at the traveled km; the second value of
            // getAltitudeChanges on them becomes the displayed gain, formatted in the short unit.
            setTotalElevationGain(
                MeasureSystemManager.formatMeters(
                    slicedLinePoints.altitudeChanges.second,
                    MeasureSystemFormat.LOW
                )
            )

            // The highlighted point is placed at the same progress along the path. The camera
            // targets that point at the fixed start altitude rather than the terrain altitude.
            along(animatePathData.path, progress)?.let { point ->
                val properties = JsonObject()
                // Picks the first waypoint whose lineIndex does not exceed the sliced point count
                // and whose track distance is within 0.1 km of the traveled distance: a waypoint
                // at 3.42 km matches from 3.32 km to 3.52 km.
                slicedLinePoints.flatten().let { slicedPoints ->
                    imageWaypoints.firstOrNull { imageWaypoint ->
                        imageWaypoint.lineIndex <= slicedPoints.size &&
                        abs(imageWaypoint.totalDistanceKmOnLine - getTotalDistance().converted(MeasureUnit.KILOMETER).number.toDouble()) <= 0.1
                    }?.also { imageWaypoint ->
                        val filePath = imageWaypoint.imageFilePaths.firstOrNull()
                        // Only waypoints with an image start a popup pause and become the
                        // highlighted waypoint. Time and description are added either way.
                        if (filePath != null) {
                            highlightImageWaypoint = imageWaypoint
                            properties.addProperty(GeoJSONProperty.IMAGE_FILE_PATH.key, filePath)
                            animatePathData.animatePopupNanos = frameTime
                        }
                        properties.addProperty(
                            XMLTag.TIME.key,
                            DateTimeFormatter.ISO_DATE_TIME.format(
                                imageWaypoint.time.toLocalDateTime()
                            )
                        )
                        properties.addProperty(XMLTag.DESCRIPTION.key, imageWaypoint.description)
                    }
                }

                // Sent every frame; its properties are empty unless a waypoint matched, so only a
                // matching frame carries popup data.
                updateHighlightFeature(Feature.fromGeometry(point, properties))

                // The center here is relative (start altitude only), because computeCameraLocation
                // derives its offset distance from this altitude.
                center(
                    Point.fromLngLat(
                        point.longitude(),
                        point.latitude(),
                        animatePathData.startAltitude
                    )
                )

                // Smoothing is on, so the camera drifts toward each new location instead of
                // snapping, which evens out the turns of the track.
                val cameraLocation = computeCameraLocation(build(), true)
                center(
                    Point.fromLngLat(
                        cameraLocation.longitude(),
                        cameraLocation.latitude(),
                        animatePathData.startAltitude + animatePathData.baseAltitude
                    )
                )
            }
        }

        setCamera(cameraBuilder.build())
        // Only true when the clamped progress reaches 1, which never happens on a popup frame.
        return progress >= 1.0 // finished
    }

    /**
     * Bearing from the first track point to the quarter point; stays 0.0 when either point is
     * missing.
     */
    private fun getFlyInAndRotateEndBearing(): Double {
        var endBearing = 0.0
        getLinePoints()?.firstOrNull()?.let { startPoint ->
            getQuarterPoint()?.let { endPoint ->
                endBearing = TurfMeasurement.bearing(startPoint, endPoint)
            }
        }

        return endBearing
    }

    /**
     * Picks the altitude the fly-in ends at from the track altitude range and fitBoundsAltitude,
     * the camera altitude recorded at the first render. With fitBoundsAltitude 10,000, altitudes
     * 500 to 2,500 and options 2, 0.1 and 0.3, the first branch gives min(10,000, 5,000) = 5,000
     * and the second min(125,000, 3,000) = 3,000, so the result is 5,000.
     */
    private fun getFlyInAndRotateTargetAltitude(): Double {
        val minMaxAltitude = getMinMaxAltitude()
        val altitudeDelta: Double = abs(minMaxAltitude.first - minMaxAltitude.second)
        // Range relative to the fit-bounds altitude; set to 0 when that altitude is not known yet,
        // which then makes the divisor below fall back to a factor of 1.
        val altitudeRatio: Double =
            if (fitBoundsAltitude > 0.0) altitudeDelta / fitBoundsAltitude else 0.0
        // Holds the second value of the pair, which is the highest track altitude.
        val maxAltitude: Double = minMaxAltitude.second

        return max(
            min(
                fitBoundsAltitude,
                maxAltitude * flyover3DOptions.flyInAndRotate.targetAltitudeRatioOfMaxAltitude
            ),
            min(
                maxAltitude / (flyover3DOptions.flyInAndRotate.targetAltitudeMultiplierRatio * (altitudeRatio.takeIf { it > 0.0 }
                    ?: 1.0)),
                fitBoundsAltitude * max(
                    flyover3DOptions.flyInAndRotate.targetAltitudeMaxRatioOfFitBoundsAltitude,
                    altitudeRatio
                )
            )
        )
    }

    /**
     * Returns the camera position that sees the given center at the given pitch and bearing, moved
     * back by altitude / tan(90° − pitch). At pitch 60 and altitude 1,000 m this is 1,000 / tan
     * 30° ≈ 1,732 m. The result is always stored in cameraCenter.
     */
    private fun computeCameraLocation(
        cameraOptions: CameraOptions,
        preventHighAngle: Boolean = false
    ): Point {
        val center = cameraOptions.center ?: mapboxMap.cameraState.center
        // A center without altitude gives no offset distance, so it is returned unchanged.
        if (!center.hasAltitude()) {
            this.cameraCenter = center
            return center
        }

        val bearingDegrees = cameraOptions.bearing ?: mapboxMap.cameraState.bearing
        val bearing = Math.toRadians(bearingDegrees)
        val pitchDegrees = cameraOptions.pitch ?: mapboxMap.cameraState.pitch
        val alpha = Math.toRadians(90 - pitchDegrees)
        // Meters per degree of longitude at this latitude, measured between points half a degree
        // to either side, used to turn the meter offset into degrees.
        val xDistancePerAngle = listOf(
            Point.fromLngLat(center.longitude() - 0.5, center.latitude()),
            Point.fromLngLat(center.longitude() + 0.5, center.latitude()),
        ).safeLength(UNIT_METERS)
        // Meters per degree of latitude, measured the same way.
        val yDistancePerAngle = listOf(
            Point.fromLngLat(center.longitude(), center.latitude() - 0.5),
            Point.fromLngLat(center.longitude(), center.latitude() + 0.5),
        ).safeLength(UNIT_METERS)
        val cameraAltitude = center.altitude()

        // The offset points opposite the bearing: bearing 0 moves the camera south of the target,
        // and bearing 90 moves it west.
        val v1 = (cameraAltitude / tan(alpha) * kotlin.math.sin(-bearing)) / xDistancePerAngle
        val v2 = (cameraAltitude / tan(alpha) * kotlin.math.cos(-bearing)) / yDistancePerAngle
        val location = Point.fromLngLat(center.longitude() + v1, center.latitude() - v2, center.altitude())
        // With smoothing, the new position is 95% of the previous camera position and 5% of the
        // computed one, while altitude comes from the computed point. This only applies when a
        // previous position exists.
        if (preventHighAngle) {
            this.cameraCenter?.let {
                location.let { current ->
                    val blendFactor = .95
                    return Point.fromLngLat(
                        lerp(current.longitude(), it.longitude(), blendFactor),
                        lerp(current.latitude(), it.latitude(), blendFactor),
                        current.altitude()
                    ).also { newCenter -> this.cameraCenter = newCenter }
                }
            }
        }
        return location.also { this.cameraCenter = it }
    }

    /**
     * Linear interpolation: fraction 0 gives start and fraction 1 gives stop.
     */
    private fun lerp(start: Double, stop: Double, fraction: Double): Double {
        return (fraction * stop) + ((1 - fraction) * start)
    }

    /**
     * All track coordinates joined in feature order into one list; null when the collection has no
     * feature list.
     */
    private fun getLinePoints(): List<Point>? {
        return dataset.second.features()
            ?.mapNotNull { feature -> feature.geometry() as? LineString }
            ?.flatMap { lineString -> lineString.coordinates() }
    }

    /**
     * Walks the joined track adding segment lengths until a quarter of the total km is reached,
     * and returns the first point at or past that mark; null for no points or zero length.
     */
    private fun getQuarterPoint(): Point? {
        getLinePoints()?.let { linePoints ->
            val length = linePoints.safeLength(UNIT_KILOMETERS) / 4

            var laneLength = 0.0
            var quarterPoint: Point? = null
            for ((i, p) in linePoints.withIndex()) {
                // A zero total length skips every point, so the result stays null.
                if (length <= 0.0) {
                    continue
                }

                if (i > 0) {
                    linePoints.getOrNull(i - 1)?.let { previousPoint ->
                        laneLength +=
                            TurfMeasurement.distance(previousPoint, p, UNIT_KILOMETERS)
                    }
                }

                if (laneLength >= length) {
                    quarterPoint = p
                    break
                }
            }
            return quarterPoint
        }
        return null
    }

    /**
     * Takes a [LineString] and returns a [Point] at a specified distance along the line.
     *
     * @param path line to travel along
     * @param factor 0.0 as the starting point of the line, 1.0 as the ending point of the line
     * @return point on the line, or null if the line has no coordinates
     */
    private fun along(path: LineString, factor: Double): Point? {
        // Walks segment lengths until the running total passes the target distance, then steps
        // back from that point toward the previous one by the overshoot. With segments of 1 km and
        // 2 km and factor 0.5, the target is 1.5 km: the total reaches 3 km at the third point, so
        // the result is 1.5 km back from it. A factor above 1 returns the last point.
        if (path.coordinates().isEmpty()) {
            return null
        }

        val pathLength = path.safeLength(UNIT_KILOMETERS)
        val lineDistance = factor * pathLength
        val coordinates = path.coordinates()
        var travelled = 0.0
        var coordinate: Point? = null
        for (i in coordinates.indices) {
            val targetDistance = lineDistance

            if (targetDistance >= travelled && i == coordinates.size - 1) {
                break
            } else if (travelled >= targetDistance) {
                // The overshoot is zero or negative. Moving a negative distance along the reverse
                // of the bearing toward the previous point lands back inside the segment.
                val overShot = targetDistance - travelled
                coordinate =
                    if (overShot == 0.0) {
                        coordinates[i]
                    } else {
                        val direction: Double =
                            TurfMeasurement.bearing(coordinates[i], coordinates[i - 1]) - 180
                        TurfMeasurement.destination(
                            coordinates[i],
                            overShot,
                            direction,
                            UNIT_KILOMETERS
                        )
                    }
                break
            } else {
                travelled += TurfMeasurement.distance(
                    coordinates[i], coordinates[i + 1], UNIT_KILOMETERS
                )
            }
        }

        // The loop breaks at the last index without picking a point when the target is at or
        // beyond the total length, so the last coordinate is used.
        if (coordinate == null) {
            coordinate = coordinates[coordinates.size - 1]
        }

        return coordinate
    }

    /**
     * Lowest and highest altitude among track points that have one; (0, 0) when there are none or
     * no feature list.
     */
    private fun getMinMaxAltitude(): Pair<Double, Double> {
        val linePoints = getLinePoints() ?: run { return Pair(0.0, 0.0) }
        val altitudes = mutableListOf<Double>()
        linePoints.forEach {
            if (it.hasAltitude()) {
                altitudes.add(it.altitude())
            }
        }

        if (altitudes.isEmpty()) {
            return Pair(0.0, 0.0)
        }

        return Pair(altitudes.minOrNull()!!, altitudes.maxOrNull()!!)
    }

    /**
     * Rebuilds the image waypoint list by snapping each waypoint Point feature to its nearest
     * place on the joined track. Only features with properties, a Point geometry and a non-empty
     * image path list are kept.
     */
    private fun initImageWaypoints() {
        imageWaypoints.clear()
        getLinePoints()?.takeIf { it.size >= 2 }?.let { linePoints ->
            dataset.first.features()?.forEach { feature ->
                val properties = feature.properties() ?: return@forEach
                val point = feature.geometry() as? Point ?: return@forEach
                if (linePoints.size < 2) {
                    throw TurfException("Turf nearestPointOnLine requires a List of Points made up of at least 2 coordinates.")
                }


                // Start value with infinite distance, so the first real candidate always replaces
                // it.
                var nearestPoint =
                    Feature.fromGeometry(
                        Point.fromLngLat(
                            Double.POSITIVE_INFINITY,
                            Double.POSITIVE_INFINITY
                        )
                    )
                nearestPoint.addNumberProperty("dist", Double.POSITIVE_INFINITY)
                // For each segment, the candidates are both end points and the foot of the
                // perpendicular from the waypoint, if it falls on the segment. The closest
                // candidate so far wins and records the segment index i.
                for (i in 0..linePoints.size - 2) {
                    val start = Feature.fromGeometry(linePoints[i])
                    val stop = Feature.fromGeometry(linePoints[i + 1])
                    start.addNumberProperty(
                        "dist",
                        TurfMeasurement.distance(
                            point,
                            start.geometry() as Point,
                            UNIT_KILOMETERS
                        )
                    )
                    stop.addNumberProperty(
                        "dist",
                        TurfMeasurement.distance(
                            point,
                            stop.geometry() as Point,
                            UNIT_KILOMETERS
                        )
                    )
                    // Half-length of the perpendicular: the larger end distance, so the
                    // perpendicular is long enough to cross the segment when the foot lies on it.
                    val heightDistance =
                        Math.max(
                            start.properties()!!.get("dist").asDouble,
                            stop.properties()!!.get("dist").asDouble
                        )
                    val direction =
                        TurfMeasurement.bearing(
                            start.geometry() as Point,
                            stop.geometry() as Point
                        )
                    // Two points on either side of the waypoint, at right angles to the segment
                    // bearing, form the perpendicular line.
                    val perpendicularPt1 =
                        Feature.fromGeometry(
                            TurfMeasurement.destination(
                                point,
                                heightDistance,
                                direction + 90,
                                UNIT_KILOMETERS
                            )
                        )
                    val perpendicularPt2 =
                        Feature.fromGeometry(
                            TurfMeasurement.destination(
                                point,
                                heightDistance,
                                direction - 90,
                                UNIT_KILOMETERS
                            )
                        )

                    // Intersection of the perpendicular through the point with the current segment
                    val line1StartX = (perpendicularPt1.geometry() as Point).longitude()
                    val line1StartY = (perpendicularPt1.geometry() as Point).latitude()
                    val line1EndX = (perpendicularPt2.geometry() as Point).longitude()
                    val line1EndY = (perpendicularPt2.geometry() as Point).latitude()
                    val line2StartX = (start.geometry() as Point).longitude()
                    val line2StartY = (start.geometry() as Point).latitude()
                    val line2EndX = (stop.geometry() as Point).longitude()
                    val line2EndY = (stop.geometry() as Point).latitude()
                    // Planar line intersection on raw longitude and latitude. A zero denominator
                    // means the lines are parallel and there is no foot point.
                    val denominator =
                        (line2EndY - line2StartY) * (line1EndX - line1StartX) - (line2EndX - line2StartX) * (line1EndY - line1StartY)
                    var intersectPt: Feature? = null
                    if (denominator != 0.0) {
                        val deltaY = line1StartY - line2StartY
                        val deltaX = line1StartX - line2StartX
                        val ratioOnLine1 =
                            ((line2EndX - line2StartX) * deltaY - (line2EndY - line2StartY) * deltaX) / denominator
                        val ratioOnLine2 =
                            ((line1EndX - line1StartX) * deltaY - (line1EndY - line1StartY) * deltaX) / denominator
                        // Both ratios in 0..1 mean the crossing lies within the perpendicular and
                        // within the segment.
                        if (ratioOnLine1 in 0.0..1.0 && ratioOnLine2 in 0.0..1.0) {
                            intersectPt =
                                Feature.fromGeometry(
                                    Point.fromLngLat(
                                        line1StartX + ratioOnLine1 * (line1EndX - line1StartX),
                                        line1StartY + ratioOnLine1 * (line1EndY - line1StartY)
                                    )
                                )
                            intersectPt.addNumberProperty(
                                "dist",
                                TurfMeasurement.distance(
                                    point,
                                    intersectPt.geometry() as Point,
                                    UNIT_KILOMETERS
                                )
                            )
                        }
                    }

                    // Strict comparison keeps the earlier candidate on ties. A stop point still
                    // records index i, not i + 1.
                    if (start.getNumberProperty("dist")!!.toDouble() < nearestPoint.getNumberProperty("dist")!!
                            .toDouble()
                    ) {
                        nearestPoint = start
                        nearestPoint.addNumberProperty("index", i)
                    }
                    if (stop.getNumberProperty("dist")!!.toDouble() < nearestPoint.getNumberProperty("dist")!!
                            .toDouble()
                    ) {
                        nearestPoint = stop
                        nearestPoint.addNumberProperty("index", i)
                    }
                    if (intersectPt != null && intersectPt.getNumberProperty("dist")!!.toDouble() < nearestPoint.getNumberProperty(
                            "dist"
                        )!!.toDouble()
                    ) {
                        nearestPoint = intersectPt
                        nearestPoint.addNumberProperty("index", i)
                    }
                }

                // Requires the index property on the winning candidate before building a waypoint.
                if (nearestPoint.hasProperty(GeoJSONProperty.INDEX.key)) {
                    if (properties.has(GeoJSONProperty.IMAGE_FILE_PATHS.key)) {
                        val paths = properties.getAsJsonArray(GeoJSONProperty.IMAGE_FILE_PATHS.key)
                            .map { it.asString }
                        if (paths.isEmpty()) {
                            return@forEach
                        }
                        // The time must be a local date-time string that LocalDateTime.parse
                        // accepts, otherwise parsing throws.
                        val time = properties.getAsJsonPrimitive(XMLTag.TIME.key).asString
                        val lineIndex = nearestPoint.getNumberProperty(GeoJSONProperty.INDEX.key)!!.toInt()

                        // Distance is measured over the points before lineIndex. A waypoint on the
                        // first segment gives an empty list and is not added.
                        linePoints.subList(0, lineIndex)
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                imageWaypoints.add(
                                    ImageWaypoint(
                                        paths,
                                        LocalDateTime.parse(time).toDate(),
                                        properties.getAsJsonPrimitive(XMLTag.DESCRIPTION.key).asString,
                                        lineIndex,
                                        totalDistanceKmOnLine = it.safeLength(UNIT_KILOMETERS)
                                    )
                                )
                            }
                    }
                }

            }
        }
    }

    /**
     * Sends the options as free camera options: the center becomes the camera location (passed
     * through getClamped when it has an altitude), and a missing pitch or bearing falls back to
     * the current camera state.
     */
    private fun setCamera(cameraOptions: CameraOptions) {
        val freeCameraOptions = mapboxMap.freeCameraOptions

        cameraOptions.center?.let {
            if (it.hasAltitude()) {
                val center =
                    Point.fromLngLat(it.longitude(), it.latitude(), it.altitude())
                freeCameraOptions.setLocation(center.clamped, it.altitude())
            } else {
                freeCameraOptions.setLocation(Point.fromLngLat(it.longitude(), it.latitude()))
            }
        }

        if (cameraOptions.pitch != null || cameraOptions.bearing != null) {
            // Reverses the bearing direction: 30 becomes 330 and 0 stays 0.
            val bearing =
                (360.0 - (cameraOptions.bearing ?: mapboxMap.cameraState.bearing)) % 360.0
            freeCameraOptions.setPitchBearing(
                cameraOptions.pitch ?: mapboxMap.cameraState.pitch,
                bearing
            )
        }
        mapboxMap.setCamera(freeCameraOptions)
    }

    /**
     * isPlaying is true only outside ENDING and when not paused, so the UI reflects both state
     * changes through this single call.
     */
    private fun setPauseNanos(nanos: Long) {
        pauseNanos = nanos
        setPlaying(getCurrentScript() != Flyover3DScript.ENDING && nanos <= 0L)
    }

    fun isStop(): Boolean {
        return getCurrentScript() == Flyover3DScript.ENDING
    }

    /**
     * Removes the pending frame and records when the pause began, which play later uses to extend
     * accumulatedPauseNanos.
     */
    fun pause() {
        choreographer.removeFrameCallback(this)
        setPauseNanos(System.nanoTime())
    }

    /**
     * With reset the run starts from the fly-in. Otherwise the pause span is added to the offset:
     * paused at 10 s and resumed at 13 s adds 3 s, so frame times continue seamlessly.
     */
    fun play(reset: Boolean) {
        if (reset) {
            reset()
        }

        choreographer.postFrameCallback(this)

        if (pauseNanos > 0L) {
            accumulatedPauseNanos += System.nanoTime() - pauseNanos
        }
        setPauseNanos(0L)
    }

    /**
     * Clears everything a run builds lazily, so the next frame captures new start poses and times,
     * and rebuilds the waypoints that earlier popups removed.
     */
    override fun reset() {
        super.reset()
        updateHighlightFeature(null)
        choreographer.removeFrameCallback(this)
        setCurrentScript(Flyover3DScript.FLY_IN_AND_ROTATE)
        // Clearing the last camera position means the first smoothed path frame uses the fly-in
        // result rather than a stale one.
        this.cameraCenter = null
        this.flyInAndRotateData = null
        this.animatePathData = null
        setTotalDistance(Measure(0, MeasureSystemManager.lengthHighUnit))
        setTotalElevationGain(Measure(0, MeasureSystemManager.lengthLowUnit))
        accumulatedPauseNanos = 0L
        setPauseNanos(0L)

        initImageWaypoints()
    }

    /**
     * Ends frame callbacks. Reached from ENDING, this leaves isPlaying false because the script is
     * ENDING.
     */
    fun stop() {
        choreographer.removeFrameCallback(this)
        setPauseNanos(0L)
    }

    /**
     * Compose state read by the control panel: distance in the long unit and elevation gain in the
     * short unit, both 0 until the path step updates them.
     */
    private val totalDistanceState: MutableState<Measure> =
        mutableStateOf(Measure(0, MeasureSystemManager.lengthHighUnit))
    private val totalElevationGainState: MutableState<Measure> =
        mutableStateOf(Measure(0, MeasureSystemManager.lengthLowUnit))
    private val isPlayingState: MutableState<Boolean> =
        mutableStateOf(false)
    private val currentScriptState: MutableState<Flyover3DScript> =
        mutableStateOf(Flyover3DScript.FLY_IN_AND_ROTATE)
    /**
     * Choreographer.getInstance returns the choreographer of the constructing thread, so frames
     * arrive on that thread.
     */
    private val choreographer: Choreographer = Choreographer.getInstance()

    /**
     * Null until the first frame of each step. Reset clears them so the steps start over.
     */
    private var flyInAndRotateData: FlyInAndRotateData? = null
    private var animatePathData: AnimatePathData? = null

    /**
     * Filled by initImageWaypoints; entries are removed once their popup has been shown.
     */
    private val imageWaypoints = mutableListOf<ImageWaypoint>()
    private var highlightImageWaypoint: ImageWaypoint? = null

    /**
     * Camera altitude recorded at the first rendered frame; 0 before that, which the target
     * altitude calculation guards against.
     */
    private var fitBoundsAltitude = 0.0

    /**
     * pauseNanos is the nanoTime when the pause began, or 0 when running; accumulatedPauseNanos is
     * the total paused time removed from frame times.
     */
    private var pauseNanos = 0L
    private var accumulatedPauseNanos = 0L

    private var renderFrameFinishedSubscriber: Cancelable? = null

    /**
     * Last computed camera position, used as the anchor for smoothing in computeCameraLocation.
     */
    private var cameraCenter: Point? = null

    companion object {
        /**
         * Runs on the first finished render: clears the loading state, records the camera altitude
         * for the fly-in target, starts playback with a reset, and cancels the subscription so the
         * start happens once.
         */
        private fun onRenderFrameFinished(
            controlPanelViewModel: Map3DFlyoverControlPanelViewModel,
            eventData: RenderFrameFinished
        ) {
            controlPanelViewModel.progressScenario = ProgressScenario.NONE
            // Must be set before play, because the first fly-in frame reads it when computing the
            // target altitude.
            controlPanelViewModel.fitBoundsAltitude = controlPanelViewModel.mapboxMap.getCameraAltitude()

            controlPanelViewModel.play(true)

            controlPanelViewModel.renderFrameFinishedSubscriber?.cancel()
        }
    }

    /**
     * This block runs after all property initializers above it, so the state fields exist when
     * loading begins and before the subscription can call back.
     */
    init {
        progressScenario = ProgressScenario.LOADING

        renderFrameFinishedSubscriber = mapboxMap.subscribeRenderFrameFinished { eventData ->
            onRenderFrameFinished(this, eventData)
        }
    }
}
