/*
 * Records the current hike from GPS fixes. startTracking runs StartTrackingStep under the mutex: it
 * resumes or creates the hike, opens a new track segment, sets the track state to START, starts
 * LiveTrackingForegroundService and a LocationHelper request. Each fix is validated (accuracy),
 * smoothed by DynamicKalmanAlgorithm and checked against the last fix and a plausible speed before
 * it joins locations, the fixes not yet saved. They are simplified and saved as track points in
 * batches, and on pause or stop. While tracking it also redraws the unsaved track, posts realtime
 * points for a safety watch and posts MessageOffReferenceRoute when the reference route is left.
 * monitorGPSAccuracy keeps gpsAccuracy up to date from a separate request.
 */
package net.evvoro.evvoro.presentation.service

import android.content.Context
import android.location.Location
import android.os.PowerManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.quadetix.sdk.FrameworkAdapter
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.extensions.get
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.SimplifyHelper
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.location.extension.getGpsAccuracy
import net.evvoro.evvoro.data.local.location.extension.isEqual
import net.evvoro.evvoro.data.local.location.extension.isNaN
import net.evvoro.evvoro.data.local.location.extension.isSatisfied
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.TrackPointRepository
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.RealtimePoint
import net.evvoro.evvoro.domain.enums.GPSAccuracy
import net.evvoro.evvoro.domain.enums.LocationRequestAccuracy
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.domain.logic.DynamicKalmanAlgorithm
import net.evvoro.evvoro.domain.logic.extension.altitudeChanges
import net.evvoro.evvoro.domain.logic.extension.totalDistance
import net.evvoro.evvoro.domain.model.AltitudeStatistics
import net.evvoro.evvoro.presentation.enums.LineWidth
import net.evvoro.evvoro.presentation.enums.PredefinedColor
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.StartTrackingOptions
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.openBatterySaverSettings
import net.evvoro.evvoro.presentation.util.extensions.requestLocationPermissions
import org.greenrobot.eventbus.EventBus

object LocationTrackingManager {
    /** Fixes saved per batch while tracking; pause and stop save the rest. */
    private const val UPSERT_BATCH_SIZE = 10
    /** Faster than this (m/s) between two fixes is a jump, not a move. */
    private const val MAX_SPEED = 50.0
    /** Farther than this (m) from every point of the reference route is off route. */
    private const val OFF_ROUTE_DISTANCE = 50.0

    /** Held by StartTrackingStep from the start request until the start callback. */
    val mutex = Mutex()
    /** Accepted fixes of the running segment not yet saved as track points. */
    val locations: MutableList<Location> = CopyOnWriteArrayList()
    /** Off-route detection stays off until this date; MainActivity moves it on. */
    var nextOffRouteDetectionDate: Date = Date()
    val gpsAccuracy = MutableStateFlow(GPSAccuracy.NONE)

    /** One fix at a time, in the order they come. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    private var trackingRequest: LocationHelper.LocationRequest? = null
    private var gpsAccuracyRequest: LocationHelper.LocationRequest? = null
    private var trackSegment: TrackSegment? = null
    private var kalman: DynamicKalmanAlgorithm? = null
    private var lastUpsertedLocation: Location? = null
    private var segmentStartDate: Date? = null
    private var recordedDurationMillis = 0L
    private var liveLineId: Int? = null
    private var realtimePointAttemptTime = 0L
    private var referenceHikeId: Long? = null
    private var referenceLocations: List<Location> = emptyList()

    /**
     * Without the location permission it asks for it first (from an activity) and starts once
     * granted. With a fragment manager to ask through, it asks before starting while battery saver
     * is on (its settings, or start anyway) unless low power is allowed, and, after
     * delayMillisForGPSAccuracy has given the GPS time to settle, while the fix is still weak (start
     * anyway) unless low accuracy is allowed. With no fix yet the recording starts and takes the
     * fixes as they come.
     */
    fun startTracking(
        fragmentManager: FragmentManager?,
        context: Context,
        startTrackingOptions: StartTrackingOptions = StartTrackingOptions()
    ) {
        if (!LocationHelper.isLocationGranted(context)) {
            (context.getActivity() as? FragmentActivity)?.requestLocationPermissions({
                startTracking(fragmentManager, context, startTrackingOptions)
            })
            return
        }
        // Already recording: no second segment is opened.
        if (trackSegment != null && PreferencesHelper.trackState == TrackState.START) {
            startTrackingOptions.onSuccess?.invoke()
            return
        }
        if (fragmentManager != null && !startTrackingOptions.isAllowLowPowerMode &&
            context.getSystemService(PowerManager::class.java)?.isPowerSaveMode == true
        ) {
            MaterialAlertDialogFragment.safeShow(
                fragmentManager,
                title = context.getString(R.string.alert_view_title_battery_saver_is_on),
                message = context.getString(R.string.alert_view_message_battery_saver_may_pause_gps_recording),
                positiveAction = AlertDialogAction(context.getString(R.string.alert_view_action_open_settings)) {
                    context.openBatterySaverSettings()
                    true
                },
                negativeAction = AlertDialogAction(context.getString(R.string.alert_view_action_start_anyway)) {
                    startTracking(fragmentManager, context, startTrackingOptions.copy(isAllowLowPowerMode = true))
                    true
                },
            )
            return
        }
        scope.launch {
            if (!startTrackingOptions.isAllowLowGPSAccuracy && !gpsAccuracy.value.isSufficient()) {
                delay(startTrackingOptions.delayMillisForGPSAccuracy)
                if (fragmentManager != null && gpsAccuracy.value == GPSAccuracy.LOW) {
                    withContext(Dispatchers.Main) {
                        MaterialAlertDialogFragment.safeShow(
                            fragmentManager,
                            title = context.getString(R.string.alert_view_title_weak_gps_signal),
                            message = context.getString(R.string.alert_view_message_weak_gps_signal),
                            positiveAction = AlertDialogAction(context.getString(R.string.alert_view_action_start_anyway)) {
                                startTracking(fragmentManager, context, startTrackingOptions.copy(isAllowLowGPSAccuracy = true))
                                true
                            },
                            negativeAction = AlertDialogAction(context.getString(R.string.general_cancel)),
                        )
                    }
                    return@launch
                }
            }
            StartTrackingStep(fragmentManager, context, startTrackingOptions).run(this)
        }
    }

    /** Opens a new track segment for the hike, then starts; a failed segment pauses with a warning. */
    suspend fun start(hike: Hike, manager: FragmentManager?, context: Context, handler: (Hike) -> Unit) {
        TrackSegmentRepository.getInstance().upsert(TrackSegment(hikeID = hike.id, hikeUUID = hike.uuid))
            .onSuccess { segment ->
                trackSegment = segment
                setCurrentHikeId(hike)
                recordedDurationMillis = TrackSegmentRepository.getInstance()
                    .fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(hike.id).first()
                    .sumOf { segmentPoints ->
                        val times = segmentPoints.trackPointAndHikingLocations.map { it.trackPoint.date.time }
                        (times.maxOrNull() ?: 0L) - (times.minOrNull() ?: 0L)
                    }
                startTrackingAndComplete(context, handler, hike)
            }
            .onFailure {
                Log.e(TAG, it.toString())
                startTrackingWithWarning(manager, handler, hike, context)
            }
    }

    suspend fun startTracking(context: Context) {
        PreferencesHelper.trackState = TrackState.START
        PreferencesHelper.trackingReminderDate = null
        UserNotificationManager.removeStartTrackingReminderInPauseNotification()
        segmentStartDate = Date()
        LiveTrackingForegroundService.start(context)
        trackingRequest?.stop()
        trackingRequest = LocationHelper.buildLocationRequest(
            context,
            validate = { validateAcquiredLocation(it) },
            correct = { filterLocation(it) },
            onLocationChanged = { _, location -> scope.launch { acquireCurrentLocation(location) } }
        ).also { it.start(context) }
    }

    /** Saves what is left, closes the segment and leaves the track state at PAUSE. */
    suspend fun pauseTracking() {
        trackingRequest?.stop()
        trackingRequest = null
        upsertLocations()
        segmentStartDate?.let { recordedDurationMillis += Date().time - it.time }
        segmentStartDate = null
        trackSegment = null
        kalman = null
        lastUpsertedLocation = null
        setPauseTrackState()
    }

    suspend fun stopTracking(context: Context) {
        pauseTracking()
        StopTrackingStep()()
        locations.clear()
        recordedDurationMillis = 0L
        LiveTrackingForegroundService.stop(context)
    }

    /** Saves a waypoint for the change from previousTrackState, at the given location. */
    suspend fun updateTrackState(context: Context, previousTrackState: TrackState, location: Location) {
        val record = HikingRecord(
            hikeID = PreferencesHelper.currentHikeID,
            recordDescription = PreferencesHelper.trackState.waypointText(context, previousTrackState)
        ).apply { this.location = location.toHikingLocation(null) }
        HikingRecordRepository.getInstance().upsert(record, updateModifiedDate = true)
            .onFailure { Log.e(TAG, it.toString()) }
    }

    suspend fun add(location: Location) {
        if (PreferencesHelper.trackState != TrackState.START || trackSegment == null) return
        if (!isNotInLocations(location) || !hasSatisfiedSpeed(location)) return
        locations.add(location)
        redraw()
        detectOffRoute(location)
        val now = Date().time
        if (now - maxOf(PreferencesHelper.lastRealtimePointTime, realtimePointAttemptTime) >=
            PreferencesHelper.realtimePointSendInterval.minutes * 60_000L
        ) {
            realtimePointAttemptTime = now
            postRealtimePoint()
        }
        if (locations.size >= UPSERT_BATCH_SIZE) upsertLocations()
    }

    private suspend fun upsertLocations() {
        if (locations.isNotEmpty()) UpsertLocationsStep(this, locations.toList()) { ignoreUpsertedLocations(it) }()
    }

    suspend fun upsertLocations(locations: List<Location>, onSuccess: (List<Location>) -> Unit) {
        val segment = trackSegment ?: return
        val error = SimplifyHelper.simplifyLocations(locations).firstNotNullOfOrNull { location ->
            val date = Date(location.time)
            TrackPointRepository.getInstance().upsertTrackPointAndLocation(
                TrackPoint(trackSegmentId = segment.id, trackSegmentUUID = segment.uuid, date = date)
                    .apply { this.location = location.toHikingLocation(date) }
            ).exceptionOrNull()
        }
        if (error == null) onSuccess(locations) else Log.e(TAG, error.toString())
    }

    private fun ignoreUpsertedLocations(upserted: List<Location>) {
        locations.removeAll(upserted)
        lastUpsertedLocation = upserted.lastOrNull() ?: lastUpsertedLocation
    }

    private fun validateAcquiredLocation(location: Location): Boolean =
        !location.isNaN() && location.isSatisfied(LocationRequestAccuracy.BLOCK, LocationRequestAccuracy.BLOCK)

    private fun filterLocation(location: Location): Location =
        kalman?.processState(location) ?: location.also { kalman = DynamicKalmanAlgorithm(it) }

    private fun isNotInLocations(location: Location): Boolean {
        val last = liveLocations().lastOrNull() ?: return true
        return !last.isEqual(location) && location.time > last.time
    }

    private fun hasSatisfiedSpeed(location: Location): Boolean {
        val last = liveLocations().lastOrNull() ?: return true
        val seconds = (location.time - last.time) / 1000.0
        return last.distance(location, DistanceType.FLAT) <= MAX_SPEED * seconds
    }

    /** The unsaved part of the running segment, joined to its last saved fix. */
    private fun liveLocations(): List<Location> = listOfNotNull(lastUpsertedLocation) + locations

    fun calculateTotalDistance(distanceType: DistanceType) = liveLocations().totalDistance(distanceType)

    fun computeAltitudeStatistics(): AltitudeStatistics {
        val live = liveLocations()
        val (ascent, descent) = live.altitudeChanges()
        val altitudes = live.map { it.altitude }
        val format = { meters: Double -> MeasureSystemManager.formatMeters(meters.roundToInt().toDouble(), MeasureSystemFormat.LOW) }
        return AltitudeStatistics(format(altitudes.minOrNull() ?: 0.0), format(altitudes.maxOrNull() ?: 0.0), format(ascent), format(descent))
    }

    /** Saved segments plus the running one while tracking; 0 otherwise. */
    fun getTotalDurationMillis(): Long {
        if (PreferencesHelper.trackState != TrackState.START) return 0L
        return recordedDurationMillis + (segmentStartDate?.let { Date().time - it.time } ?: 0L)
    }

    /** Draws the unsaved track again (the saved segments are drawn with the hike). */
    fun redraw() {
        if (!FrameworkAdapter.isMapEngineCreated()) return
        liveLineId?.let { FrameworkAdapter.removeLine(it) }
        val live = liveLocations()
        liveLineId = if (live.size > 1) {
            FrameworkAdapter.drawLineWithLocations(live.toTypedArray(), PredefinedColor.RED.index, LineWidth.TRACK_MEDIUM.width)
        } else null
    }

    /** Posts the last fix for the running safety watch. */
    fun postRealtimePoint() {
        val realtimeHike = PreferencesHelper.lastRealtimeHike ?: return
        if (!realtimeHike.notificationStatus.isSafetyWatchEnable()) return
        val location = LocationHelper.getLastLocation() ?: return
        RequestManager.postRealtimePoint(
            RealtimePoint(realtimeHikeId = realtimeHike.id, weather = PreferencesHelper.lastWeather, location = location.toHikingLocation(Date())),
            onError = { Log.e(TAG, it.toString()) }
        )
    }

    private suspend fun detectOffRoute(location: Location) {
        if (!PreferencesHelper.getPreferences().get(PreferenceKey.OFF_ROUTE_ALERT, false) || Date() < nextOffRouteDetectionDate) return
        val id = PreferencesHelper.referenceHikeID
        if (id != referenceHikeId) {
            referenceHikeId = id
            referenceLocations = TrackSegmentRepository.getInstance()
                .fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(id).first()
                .flatMap { segment -> segment.trackPointAndHikingLocations.map { it.hikingLocation.toLocation() } }
        }
        if (referenceLocations.isNotEmpty() && referenceLocations.none { it.distance(location, DistanceType.FLAT) <= OFF_ROUTE_DISTANCE }) {
            // Held back until the alert is answered: MainActivity sets the next date.
            nextOffRouteDetectionDate = Date(Long.MAX_VALUE)
            EventBus.getDefault().post(MessageEvent.MessageOffReferenceRoute)
        }
    }

    fun monitorGPSAccuracy(context: Context) {
        if (gpsAccuracyRequest != null) return
        gpsAccuracyRequest = LocationHelper.buildLocationRequest(
            context,
            onLocationChanged = { _, location -> updateGPSAccuracy(location) },
            onLocationFailed = { _, _ -> updateGPSAccuracy(null) }
        ).also { it.start(context) }
    }

    fun disableMonitorGpsAccuracy() {
        gpsAccuracyRequest?.stop()
        gpsAccuracyRequest = null
        updateGPSAccuracy(null)
    }

    fun updateGPSAccuracy(location: Location?) {
        gpsAccuracy.value = location?.getGpsAccuracy() ?: GPSAccuracy.NONE
    }
}

/** A hike saved for a new recording becomes the current hike. */
internal fun prepareNewHike(hike: Hike) {
    PreferencesHelper.currentHikeID = hike.id
    EventBus.getDefault().post(MessageEvent.MessageActivityDidInsert(hike))
}
