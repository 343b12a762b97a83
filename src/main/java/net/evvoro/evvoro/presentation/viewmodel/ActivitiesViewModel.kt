/*
 * Backs the activities list and dashboard screens. It streams hikes from the local repository into
 * a Compose state list, asks the server for unsynced hikes, tracks upload progress pushed over
 * EventBus, and turns the held hikes into totals, averages, extremes and chart points. subscribe
 * starts a collection on the IO dispatcher, and every emission replaces the list. The first
 * emission triggers the server sync; later syncs go through fetchData once isInited is set. Every
 * dashboard query reads the list through activities(interval), so each metric respects both the
 * date window and the optional activityType filter.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.icu.util.DateInterval
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.TimeUnit
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.dateAtEndOf
import net.evvoro.evvoro.common.extensions.dateAtStartOf
import net.evvoro.evvoro.common.extensions.getSortedUniqueActivityTypes
import net.evvoro.evvoro.common.extensions.interval
import net.evvoro.evvoro.common.extensions.sampling
import net.evvoro.evvoro.data.enums.SyncableError
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import kotlin.random.Random

/**
 * Constructor values are only starting values; update replaces them and restarts the subscription,
 * since subscribe reads them when it runs.
 */
class ActivitiesViewModel(
    private var isImport: Boolean = false,
    private var gearList: GearList? = null,
    private var searchText: String = "",
) : EvvoroViewModel() {

    /**
     * Job of the running repository collection, kept so unsubscribe can cancel it before a new one
     * starts; otherwise two collectors would both rewrite _activities.
     */
    private var fetchJob: Job? = null

    /**
     * Null means no type filter, so activities(interval) keeps every type.
     */
    private val activityTypeState : MutableState<ActivityType?> = mutableStateOf(null)
    var activityType: ActivityType?
        get() = activityTypeState.value
        set(value) {
            activityTypeState.value = value
        }

    private val speedTypeState : MutableState<SpeedType> = mutableStateOf(SpeedType.SPEED)
    var speedType: SpeedType
        get() = speedTypeState.value
        set(value) {
            speedTypeState.value = value
        }

    /**
     * Anchor date for the period overloads; it defaults to the moment the view model is created.
     */
    private val selectedDateState = mutableStateOf(Date())
    var selectedDate: Date
        get() = selectedDateState.value
        set(value) {
            selectedDateState.value = value
        }

    /**
     * Set only after the first repository emission has been handled, and fetchData checks it, so a
     * server sync cannot start before the local list is filled.
     */
    var isInited = false
        private set

    /**
     * Coarse server-sync progress from 0.0 to 1.0. fetchUnsyncedActivities sets it in fixed steps
     * and resets it to 0.0 on any failure.
     */
    private val fetchProgressState = mutableDoubleStateOf(0.0)
    var fetchProgress: Double
        get() = fetchProgressState.value
        private set(value) {
            fetchProgressState.value = value
        }

    private val _activities = androidx.compose.runtime.mutableStateListOf<Hike>()
    /**
     * Returns a fresh copy on each access, so callers and the filters below work on a snapshot
     * rather than the live state list.
     */
    val activities: List<Hike> get() = this._activities.toList()
    private val _uploadResults = mutableStateMapOf<Long, Result<Double>>()
    val uploadResults: Map<Long, Result<Double>> get() = this._uploadResults
    /**
     * Built from the whole list, not the activityType-filtered one, so the offered types do not
     * shrink when a type is selected.
     */
    val availableActivityTypes: List<ActivityType> get() = this.activities.getSortedUniqueActivityTypes()
    /**
     * Earliest start among the held hikes, or null when the list is empty; chartDataEntries uses
     * it to drop buckets before that year.
     */
    val minActivityDate : Date? get() = activities.minByOrNull { it.start }?.start


    fun update(isImport: Boolean, gearList: GearList?, searchText: String) {
        this.isImport = isImport
        this.gearList = gearList
        this.searchText = searchText
        // Cancelling first stops the old collection from writing; the new one then reads the new
        // isImport, gearList and searchText.
        this.unsubscribe()
        this.subscribe()
    }

    private fun activities(interval: DateInterval): List<Hike> {
        // Both ends are inclusive and compared in epoch milliseconds, so a hike starting exactly
        // at toDate is counted. The type filter runs second and is skipped when activityType is
        // null.
        return activities.filter { (it.start.time >= interval.fromDate) and (it.start.time <= interval.toDate) }.let { activities ->
            activityType?.let { activityType ->
                activities.filter { it.activityTypeEnum == activityType }
            } ?: activities
        }
    }

    override fun fetchData() {
        // All three must hold: no load is already showing, the list is not an import list, and the
        // first emission has arrived. `and` evaluates every side, which is harmless here because
        // they are plain reads.
        if ((progressScenario == ProgressScenario.NONE) and !isImport and this@ActivitiesViewModel.isInited) {
            progressScenario = ProgressScenario.LOADING
            fetchUnsyncedActivities()
        }
    }

    fun unsubscribe() {
        fetchJob?.cancel()
        EventBus.getDefault().safeUnregister(this)
    }

    fun subscribe() {
        // The collection runs on IO and stays active until cancelled, so each repository emission
        // re-runs the block below.
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            progressScenario = ProgressScenario.LOADING
            (gearList?.let { gearList -> HikeRepository.getInstance().fetchBoundGearListHikes(gearList.id) }
                ?: HikeRepository.getInstance().fetchHikes(
                    imported = isImport
                ))
                .catch { e ->
                    error = Error(e.toString())
                    // On a flow error, the error is published and loading is cleared; the
                    // collection ends and the list keeps its last contents.
                    progressScenario = ProgressScenario.NONE
                }
                .collect { activities ->
                    val filtered = if (searchText.isBlank()) activities else activities.filter { it.name.contains(searchText) }
                    // Clearing and then adding all replaces the list wholesale. The search is a
                    // case-sensitive substring match on name, and a blank searchText keeps every
                    // hike.
                    this@ActivitiesViewModel._activities.clear()
                    this@ActivitiesViewModel._activities.addAll(filtered)
                    error = null
                    progressScenario = ProgressScenario.NONE

                    // The server sync starts only once the list is filled, because
                    // getOnlineActivities reads the list to build the request.
                    if (!this@ActivitiesViewModel.isInited) {
                        fetchUnsyncedActivities()
                        this@ActivitiesViewModel.isInited = true
                    }
                }
        }
        // Registration lets onMessageEvent receive events; as the subscriber is sticky, a sticky
        // event posted earlier is handed over right away.
        EventBus.getDefault().safeRegister(this)
    }

    /**
     * The default context is the application context, used only to build the permission-denied
     * message.
     */
    private fun fetchUnsyncedActivities(context: Context = EvvoroApplication.appContext()) {
        fetchProgress = 0.0
        // Non-activated users get an error and no request is sent; progress stays at 0.0.
        if (!User.isActivatedUser) {
            isRefreshing = false
            error = Error(context.getString(SyncableError.PERMISSION_DENIED.stringID))
            progressScenario = ProgressScenario.NONE
            return
        }

        progressScenario = ProgressScenario.LOADING
        fetchProgress = 0.05
        // The request carries the encoded IDs of the hikes in the current list flagged as on the
        // cloud; unflagged hikes are left out.
        val activities = this.getOnlineActivities().map { it.encodedID }
        fetchProgress = 0.3
        // Progress goes to 0.05 before the ID list is built, 0.3 before the request, 0.6 once a
        // response arrives and 1.0 after the upsert succeeds. A failure at either stage sets it to
        // 0.0 and clears refreshing and loading.
        RequestManager.router.getUnsyncedHikes(activities).send(
            onError = { _, _, e ->
                fetchProgress = 0.0
                error = e
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            },

            onSuccess = { _, _, data ->
                fetchProgress = 0.6
                data?.let { data ->
                    viewModelScope.launch(Dispatchers.IO) {
                        // The upsert runs on IO, and only the first result it emits is awaited.
                        HikeRepository.getInstance().upsertHikes(data).firstOrNull()?.let { result ->
                            result.onSuccess {
                                fetchProgress = 1.0
                                isRefreshing = false
                                error = null
                                progressScenario = ProgressScenario.NONE
                            }.onFailure { error ->
                                fetchProgress = 0.0
                                isRefreshing = false
                                this@ActivitiesViewModel.error = error as Error
                                progressScenario = ProgressScenario.NONE
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Hikes in the current list flagged isOnEvvoroCloud.
     */
    private fun getOnlineActivities(): List<Hike> {
        return activities.filter { it.isOnEvvoroCloud() }
    }

    /**
     * Delivered on the main thread, so the state writes below happen there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is MessageEvent.MessageLogin -> {
                refetchData()
            }
            is MessageEvent.MessageLogout -> {
                reset()
            }

            is MessageEvent.MessageUploadResult -> {
                // Results for hikes not in the current list are ignored. A held hike is merged in
                // place with the event's copy, then its result is recorded under its id.
                _activities.firstOrNull { it.id == event.hike.id }?.let { hike ->
                    hike.merge(event.hike)
                    _uploadResults[event.hike.id] = event.result

                    // A missing progress counts as 0.0. For example, progress 0.4 with no error
                    // stays in uploadResults, while 0.0 or 1.0 with no error is removed. Any error
                    // keeps the entry whatever the progress.
                    val progress = event.result.getOrNull() ?: 0.0
                    val error = event.result.exceptionOrNull()

                    // Only uploads that are still running or have failed stay listed
                    if ((error == null) and ((progress <= 0.0) or (progress >= 1.0))) {
                        _uploadResults.remove(event.hike.id)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Totals and averages are computed here from activities(interval). The extreme metrics
     * delegate to activity(metric, interval); when the interval has no hikes, they fall back to a
     * zero Measure in the matching unit. Any other metric returns zero milliseconds.
     */
    fun measurement(metric: DashboardMetric, interval: DateInterval) : Measure {
        return when (metric) {
            DashboardMetric.ACTIVITIES -> {
                val count = activities(interval).size

                Measure(count, MeasureUnit.PINT)
            }

            DashboardMetric.DURATION -> {
                // Summed as Long milliseconds with no unit conversion, so callers get raw
                // milliseconds.
                val totalDurationInMilliSec = activities(interval).fold(0L) { acc, current ->
                    acc + current.durationInMilliSec
                }

                Measure(totalDurationInMilliSec, MeasureUnit.MILLISECOND)
            }

            DashboardMetric.ELEVATION_GAIN -> {
                val elevationGain = activities(interval).fold(0L) { acc, current ->
                    acc + current.elevationGain
                }

                // Elevation is summed in metres and converted to the low length unit of the
                // current measure system, while distance below uses the high unit.
                Measure(elevationGain, MeasureUnit.METER).converted(MeasureSystemManager.lengthLowUnit)
            }

            DashboardMetric.DISTANCE -> {
                val distanceInMeter = activities(interval).fold(0L) { acc, current ->
                    acc + current.distanceInMeter
                }

                Measure(distanceInMeter, MeasureUnit.METER).converted(MeasureSystemManager.lengthHighUnit)
            }

                // Duration is in TimeUnits
            DashboardMetric.AVERAGE_DURATION -> {
                var total = 0L
                val activities = activities(interval)
                activities.forEach { a ->
                    total += a.durationInMilliSec
                }

                // Long division truncates: three hikes totalling 10,000,000 ms average 3,333,333
                // ms. An empty interval gives 0.0, so the Number is a Long or a Double depending
                // on the case.
                val averageDuration: Number = if (activities.isNotEmpty()) total / activities.size else 0.0

                return Measure(averageDuration, MeasureUnit.MILLISECOND)
            }

                // Distance is in LengthUnits
            DashboardMetric.AVERAGE_DISTANCE -> {
                var total = 0L
                val activities = activities(interval)
                activities.forEach { a ->
                    total += a.distanceInMeter
                }

                // This is the same truncating Long division: 10,000 m over 3 hikes gives 3,333 m
                // before conversion.
                val averageDistance: Number = if (activities.isNotEmpty()) total / activities.size else 0.0

                return Measure(averageDistance, MeasureUnit.METER).converted(MeasureSystemManager.lengthHighUnit)
            }

                // Speed is in SpeedUnits
            DashboardMetric.AVERAGE_SPEED -> {
                var total = 0.0
                val activities = activities(interval)
                // Each hike adds its own metres per second, using whole seconds; for example,
                // 5,000 m in 3,600,000 ms adds about 1.39. Zero-duration hikes add nothing but
                // still count in the divisor below.
                activities.map { activity ->
                    if (activity.durationInMilliSec > 0) {
                        total +=
                            activity.distanceInMeter.toDouble() / java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(activity.durationInMilliSec)
                    }
                }

                val averageSpeed = if (activities.isNotEmpty()) total / activities.size else 0.0

                return Measure(averageSpeed, MeasureUnit.METER_PER_SECOND).converted(MeasureSystemManager.speedHighUnit)
            }

            // Pace
            DashboardMetric.AVERAGE_PACE -> {
                var total = 0.0
                val activities = activities(interval)
                // Each hike adds its seconds divided by its distance in the high length unit; with
                // kilometres, 3,600 s over 10,000 m adds 360. Zero-distance hikes add nothing but
                // still count in the divisor.
                activities.map { activity ->
                    if (activity.distanceInMeter > 0) {
                        val distanceInKm = Measure(activity.distanceInMeter, MeasureUnit.METER).converted(MeasureSystemManager.lengthHighUnit).number.toDouble()
                        total +=
                            java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(activity.durationInMilliSec).toDouble() / distanceInKm
                    }
                }

                val averagePace = if (activities.isNotEmpty()) total / activities.size else 0.0

                // The average seconds per distance unit is carried under ARC_SECOND.
                return Measure(averagePace, MeasureUnit.ARC_SECOND)
            }

            // AverageAscentSpeed is SpeedUnits
            DashboardMetric.AVERAGE_ASCENT_SPEED -> {
                var total = 0.0
                val activities = activities(interval)
                // This follows the same scheme as average speed, but with elevation gain: 600 m
                // gained in 3,600 s adds about 0.17 m/s before conversion to the vertical speed
                // unit.
                activities.map { activity ->
                    if (activity.durationInMilliSec > 0) {
                        total +=
                            activity.elevationGain.toDouble() / java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(activity.durationInMilliSec)
                    }
                }

                val averageASCentSpeed = if (activities.isNotEmpty()) total / activities.size else 0.0

                return Measure(averageASCentSpeed, MeasureUnit.METER_PER_SECOND).converted(MeasureSystemManager.verticalSpeedUnit)
            }


            DashboardMetric.LONGEST_DISTANCE,
            DashboardMetric.SHORTEST_DISTANCE -> activity(metric, interval)?.measurement(metric) ?: Measure(0.0, MeasureSystemManager.lengthHighUnit)
            DashboardMetric.MAX_ELEVATION_GAIN,
            DashboardMetric.HIGHEST_ELEVATION -> activity(metric, interval)?.measurement(metric) ?: Measure(0.0, MeasureSystemManager.lengthLowUnit)

            DashboardMetric.LONGEST_DURATION,
            DashboardMetric.SHORTEST_DURATION -> activity(metric, interval)?.measurement(metric) ?: Measure(0.0, MeasureUnit.MILLISECOND)

            DashboardMetric.FASTEST_SPEED -> activity(metric, interval)?.measurement(metric) ?: Measure(0.0, MeasureSystemManager.speedHighUnit)
            DashboardMetric.FASTEST_PACE -> activity(metric, interval)?.measurement(metric) ?: Measure(0.0, MeasureUnit.ARC_SECOND)
            else -> Measure(0.0, MeasureUnit.MILLISECOND)
        }
    }

    fun measurement(metric: DashboardMetric, period: DashboardPeriod) : Measure {
        // Turns selectedDate and the period into a DateInterval through the interval extension;
        // the two overloads below do the same.
        return measurement(metric, selectedDate.interval(period))
    }

    fun activity(metric: DashboardMetric, period: DashboardPeriod) : Hike? {
        return activity(metric, selectedDate.interval(period))
    }

    fun chartDataEntries(metric: DashboardMetric, period: DashboardPeriod, isPreview: Boolean) : List<Entry> {
        return chartDataEntries(metric, selectedDate.interval(period), isPreview)
    }

    /**
     * Picks one hike by strict comparison, so on a tie the earlier hike in list order wins; two 10
     * km hikes give the first one for LONGEST_DISTANCE. Returns null when the interval holds no
     * hikes or the metric is not one of these extremes.
     */
    fun activity(metric: DashboardMetric, interval: DateInterval) : Hike? {
        return when (metric) {
            DashboardMetric.LONGEST_DISTANCE -> {
                activities(interval).reduceOrNull { acc, current ->
                    if (acc.distanceInMeter < current.distanceInMeter) { current } else { acc }
                }
            }

            DashboardMetric.SHORTEST_DISTANCE -> {
                activities(interval).reduceOrNull { acc, current ->
                    if (acc.distanceInMeter > current.distanceInMeter) { current } else { acc }
                }
            }

            DashboardMetric.MAX_ELEVATION_GAIN -> {
                activities(interval).reduceOrNull { acc, current ->
                    if (acc.elevationGain < current.elevationGain) { current } else { acc }
                }
            }

            DashboardMetric.HIGHEST_ELEVATION -> {
                activities(interval).reduceOrNull { acc, current ->
                    if (acc.highestElevation < current.highestElevation) { current } else { acc }
                }
            }
            DashboardMetric.LONGEST_DURATION -> {
                activities(interval).reduceOrNull { acc, current ->
                    if (acc.durationInMilliSec < current.durationInMilliSec) { current } else { acc }
                }
            }
            DashboardMetric.SHORTEST_DURATION -> {
                activities(interval).reduceOrNull { acc, current ->
                    if (acc.durationInMilliSec > current.durationInMilliSec) { current } else { acc }
                }
            }
            DashboardMetric.FASTEST_SPEED -> {
                // Zero-duration hikes are removed first, so the inner guards never yield 0.0 here;
                // the hike with the most metres per millisecond wins.
                activities(interval).filter { it.durationInMilliSec > 0 }.reduceOrNull { acc, current ->
                    if ((if (acc.durationInMilliSec <= 0) 0.0 else (acc.distanceInMeter / acc.durationInMilliSec.toDouble())) < if (current.durationInMilliSec <= 0) 0.0 else (current.distanceInMeter / current.durationInMilliSec.toDouble())) { current } else { acc }
                }
            }
            DashboardMetric.FASTEST_PACE -> {
                // Zero-distance hikes are removed first, and the hike with the fewest milliseconds
                // per metre wins.
                activities(interval).filter { it.distanceInMeter > 0 }.reduceOrNull { acc, current ->
                    if ((if (acc.distanceInMeter <= 0) 0.0 else (acc.durationInMilliSec / acc.distanceInMeter.toDouble())) > if (current.distanceInMeter <= 0) 0.0 else (current.durationInMilliSec / current.distanceInMeter.toDouble())) { current } else { acc }
                }
            }
            else -> null
        }
    }

    fun chartDataEntries(metric: DashboardMetric, interval: DateInterval, isPreview: Boolean) : List<Entry> {
        val sampling = interval.sampling  // sample dates and the time unit they step by
        // Sample dates before the start of the earliest hike's year are dropped. With no hikes,
        // the cut-off is built from Date(0) instead.
        val dates = sampling.first.filter { it >= (this.minActivityDate ?: Date(0)).dateAtStartOf(TimeUnit.YEAR) }

        return dates.mapIndexed {
            index, dateInterval ->
                if (isPreview) {
                    // Preview values are random. With yearly sampling, index 2 draws from 20 to
                    // 29, so the bars rise year by year; other samplings draw from 1 to 9.
                    val range = if (sampling.second == TimeUnit.YEAR) index * 10 until (index + 1) * 10 else 1 until 10
                    Entry(index.toFloat(), range.random(Random).toFloat())
                } else {
                    // For yearly sampling, each point starts at the epoch, so it sums everything
                    // up to the end of that year rather than that year alone. Other samplings
                    // cover only their own unit.
                    val from = if (sampling.second == TimeUnit.YEAR) Date(0).time else dateInterval.dateAtStartOf(sampling.second).time
                    val to = dateInterval.dateAtEndOf(sampling.second).time
                    val measure = measurement(metric, DateInterval(from, to))
                    // Duration measures are shown in hours, so 5,400,000 ms becomes 1.5. Other
                    // measures keep the unit that measurement returned.
                    val converted = if (measure.unit.type == "duration") measure.converted(MeasureUnit.HOUR) else measure

                    Entry(index.toFloat(), converted.number.toFloat())
                }
        }
    }
}
