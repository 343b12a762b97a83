/*
 * Talks to Health Connect: the permissions the app asks for, whether the SDK and its features are
 * there, reading exercise sessions into the user's hikes (now or periodically in the background
 * through HealthConnectExerciseWorker), writing finished hikes' records, and copying the user's
 * weight into the profile. Where Health Connect is not installed every check answers false.
 */
package net.evvoro.evvoro.data.local.health

import android.content.Context
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.HealthConnectFeatures
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseRouteResult
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.time.Instant
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.extensions.activityType
import net.evvoro.evvoro.data.local.extensions.pathname
import net.evvoro.evvoro.data.local.extensions.source
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.domain.logic.extension.toAndroidLocation
import net.evvoro.evvoro.presentation.worker.HealthConnectExerciseWorker

/**
 * Keeps no state of its own; every method looks the client up again through client().
 */
object HealthConnectManager {

    /** Everything the app reads from and writes to Health Connect. */
    val permissions: Set<String> = setOf(
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        HealthPermission.getReadPermission(WeightRecord::class),
        HealthPermission.getWritePermission(ExerciseSessionRecord::class),
        HealthPermission.PERMISSION_WRITE_EXERCISE_ROUTE,
        HealthPermission.getWritePermission(DistanceRecord::class),
        HealthPermission.getWritePermission(ElevationGainedRecord::class),
        HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class),
        HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class),
    )

    /**
     * The provider package against which both the SDK status and the client are resolved.
     */
    private const val PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata"

    /**
     * Only SDK_AVAILABLE counts; any other status, such as a provider that needs an update, gives
     * false.
     */
    fun isSDKAvailable(context: Context): Boolean =
        HealthConnectClient.getSdkStatus(context, PROVIDER_PACKAGE_NAME) == HealthConnectClient.SDK_AVAILABLE

    /**
     * Every method that reads or writes returns early when this is null.
     */
    private fun client(context: Context): HealthConnectClient? =
        if (isSDKAvailable(context)) HealthConnectClient.getOrCreate(context, PROVIDER_PACKAGE_NAME) else null

    /** True when Health Connect is there and reports the HealthConnectFeatures feature as available. */
    fun isFeatureAvailable(feature: Int): Boolean {
        // Always uses the application context, whatever context the caller holds.
        val client = client(EvvoroApplication.appContext()) ?: return false
        return client.features.getFeatureStatus(feature) == HealthConnectFeatures.FEATURE_STATUS_AVAILABLE
    }

    suspend fun hasPermissions(permissions: Set<String>, context: Context = EvvoroApplication.appContext()): Boolean {
        val client = client(context) ?: return false
        // The granted set is fetched on each call; an empty permissions set gives true whenever
        // the client exists.
        return client.permissionController.getGrantedPermissions().containsAll(permissions)
    }

    /**
     * True only when all eight permissions in the set are granted.
     */
    suspend fun isAllGranted(context: Context): Boolean = hasPermissions(permissions, context)

    suspend fun insertRecords(records: List<Record>) {
        // Does nothing without a client; exceptions raised by the insert are not caught here and
        // reach the caller.
        client(EvvoroApplication.appContext())?.insertRecords(records)
    }

    /** Registers the permission request on the fragment; onResult gets the granted permissions. */
    fun registerHealthConnectPermissionsRequestResult(
        fragment: Fragment,
        scope: CoroutineScope,
        onResult: suspend (Set<String>) -> Unit,
    ): ActivityResultLauncher<Set<String>> =
        fragment.registerForActivityResult(PermissionController.createRequestPermissionResultContract()) { granted ->
            scope.launch { onResult(granted) }
        }

    /** The composable form of the request; null where Health Connect is not installed. */
    @Composable
    fun rememberLauncherHealthConnectPermissionsRequest(
        context: Context,
        scope: CoroutineScope,
        onResult: suspend (Set<String>) -> Unit,
    ): ManagedActivityResultLauncher<Set<String>, Set<String>>? {
        // The launcher is remembered on every composition whether or not the SDK is there, so the
        // composable makes the same remember call each time; only the returned value depends on
        // availability.
        val launcher = rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract()) { granted ->
            scope.launch { onResult(granted) }
        }
        return if (isSDKAvailable(context)) launcher else null
    }

    /**
     * Schedules syncExercises hourly when Health Connect lets the app read in the background;
     * returns false (nothing scheduled) otherwise.
     */
    suspend fun startObservingExercisesInBackground(context: Context): Boolean {
        // Both the background-read feature and its permission are required; missing either one
        // schedules nothing.
        if (!isFeatureAvailable(HealthConnectFeatures.FEATURE_READ_HEALTH_DATA_IN_BACKGROUND) ||
            !hasPermissions(setOf(HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND), context)
        ) return false
        // KEEP leaves an existing schedule under this name untouched, so repeated calls do not
        // restart the one-hour period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            HealthConnectExerciseWorker.workerName,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<HealthConnectExerciseWorker>(1, TimeUnit.HOURS).build(),
        )
        return true
    }

    fun stopObservingExercisesInBackground(context: Context) {
        // Cancels through the same unique name under which the start method enqueued the work.
        WorkManager.getInstance(context).cancelUniqueWork(HealthConnectExerciseWorker.workerName)
    }

    /**
     * Imports the exercise sessions recorded since lastAndroidHealthDataImportTime as hikes, skipping
     * the app's own sessions and those already imported (same pathname), then moves the time on.
     */
    suspend fun syncExercises(context: Context) {
        val since = PreferencesHelper.lastAndroidHealthDataImportTime
        // A stored time of zero or less means importing has not been set up, so nothing is read
        // until a positive time is saved.
        if (since <= 0 || !hasPermissions(setOf(HealthPermission.getReadPermission(ExerciseSessionRecord::class)), context)) return
        val client = client(context) ?: return
        // The end of the window is fixed once and saved afterwards, so the next window starts
        // exactly where this one ended.
        val now = Instant.now()
        try {
            var pageToken: String? = null
            // Pages are read until Health Connect returns no further page token.
            do {
                val response = client.readRecords(
                    ReadRecordsRequest(
                        ExerciseSessionRecord::class,
                        TimeRangeFilter.between(Instant.ofEpochMilli(since), now),
                        pageToken = pageToken,
                    )
                )
                // Sessions whose data origin is this app's package are skipped, so sessions the
                // app wrote itself are not imported back as hikes.
                response.records.forEach { session ->
                    if (session.metadata.dataOrigin.packageName == context.packageName) return@forEach
                    val repository = HikeRepository.getInstance()
                    // The session's pathname is the duplicate key; first() takes the flow's
                    // current value.
                    if (repository.fetchHikeByPathname(session.pathname).first() != null) return@forEach
                    repository.upsertWholeHike(session.toHike(context), true)
                }
                pageToken = response.pageToken
            } while (pageToken != null)
            // Saved only after every page has been handled; if an exception occurs, the time stays
            // put and the next run reads the same window again, where the pathname check skips
            // hikes that were already stored.
            PreferencesHelper.lastAndroidHealthDataImportTime = now.toEpochMilli()
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so the caller cannot tell whether a sync failed.
            Log.e(TAG, e.toString())
        }
    }

    private fun ExerciseSessionRecord.toHike(context: Context): Hike = Hike(
        name = title.orEmpty(),
        start = Date.from(startTime),
        end = Date.from(endTime),
        description = notes.orEmpty(),
        imported = false,
        durationInMilliSec = endTime.toEpochMilli() - startTime.toEpochMilli(),
        pathname = pathname,
        device = metadata.device?.model,
        source = source(context),
    ).also { hike ->
        hike.activityTypeEnum = activityType
        // Only a Data result carries a route; any other kind of result gives an empty list and the
        // hike gets no segments.
        val route = (exerciseRouteResult as? ExerciseRouteResult.Data)?.exerciseRoute?.route.orEmpty()
        if (route.isNotEmpty()) {
            // The whole route becomes a single segment, dated by the time of its first route
            // point.
            hike.trackSegments = listOf(TrackSegment(date = Date.from(route.first().time)).apply {
                trackPoints = route.map { it.toAndroidLocation() }.map { location ->
                    val date = Date(location.time)
                    TrackPoint(date = date).apply { this.location = location.toHikingLocation(date) }
                }.toMutableList()
            })
        }
        // Runs after the segments are set, so the derived data covers the route.
        hike.updateDataWithTracksAndRecords(true)
    }

    /** Copies the latest weight from Health Connect into the user's profile when the profile has none. */
    suspend fun syncUserBasicDataToSettings() {
        val context = EvvoroApplication.appContext()
        val user = PreferencesHelper.getUser() ?: return
        // An existing profile weight is never overwritten; without a user, without permission or
        // without Health Connect the method does nothing.
        if (user.weight != null || !hasPermissions(setOf(HealthPermission.getReadPermission(WeightRecord::class)), context)) return
        val client = client(context) ?: return
        try {
            // Reading in descending order with a page size of 1 gives the most recent weight
            // recorded before now, or returns when there is none.
            val weight = client.readRecords(
                ReadRecordsRequest(WeightRecord::class, TimeRangeFilter.before(Instant.now()), ascendingOrder = false, pageSize = 1)
            ).records.firstOrNull() ?: return
            // Stored in kilograms, and the changed user is then passed to
            // RequestManager.patchUser.
            user.weight = weight.weight.inKilograms
            RequestManager.patchUser(user)
        } catch (e: Exception) {
            // Failures in reading or patching are only logged.
            Log.e(TAG, e.toString())
        }
    }
}
