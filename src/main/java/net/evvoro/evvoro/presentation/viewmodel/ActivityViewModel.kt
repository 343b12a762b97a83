/*
 * Holds one hike for display and editing, and keeps its local data, server copy, track image,
 * cover and upload state in Compose state that screens observe. The hike ID comes from a
 * preference key or from initActivityID. Setting that ID, or a change to the observed preference,
 * runs fetchData, which combines three repository flows and reassigns activity on each emission.
 * subscribe must run before EventBus messages, connectivity changes and preference changes reach
 * this object, and unsubscribe undoes it. Edits change activity in place and then call upsert, and
 * status is recomputed from the hike and the latest upload result.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.Location
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ActivityStatus
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.logic.extension.encodePolyline
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Date

class ActivityViewModel(initActivityID: Long = PreferenceValue.NULL_ID.value,
                        initActivity: Hike = Hike(),
                        private val preferenceKey: PreferenceKey? = null, var syncFromServer: Boolean = false) : EvvoroViewModel(),
        ConnectivityProvider.ConnectivityStateListener {

    /**
     * Only read by the preference listener: when true, a change to the current-hike preference
     * recomputes status.
     */
    var isCurrentActivity: Boolean = false
    /**
     * True from the start of syncActivityFromServer until its finish runs, including the failure
     * paths; reset also clears it.
     */
    var isSyncing: Boolean = false

    /**
     * True only when the hike holds no data and an error is set, which updateStatus maps to
     * DOWNLOAD_FAILURE.
     */
    val hasNoRecordsAndTracks: Boolean
        get() = activity.isEmpty() && error != null

    val activityImageFilename: String
        get() = "evvoro-" + activity.requiredName

    /**
     * Assigned by the preference listener and by callers; the setter chooses between a first fetch
     * and a refetch.
     */
    var initActivityID: Long = initActivityID
        set(value) {
            // The first assignment away from NULL_ID runs fetchData and any later one runs
            // refetchData, so the order of assignments matters.
            val isSetupForTheFirstTime = field == PreferenceValue.NULL_ID.value
            field = value
            if (isSetupForTheFirstTime) fetchData() else refetchData()
        }

    var speedType: SpeedType? by mutableStateOf(null)
    /**
     * The state holder records only reassignment of activity; values changed inside the hike are
     * published through the counters below via updateMutableStateData, or through status.
     */
    var activity: Hike by mutableStateOf(initActivity)
    var status: ActivityStatus? by mutableStateOf(null)
        private set
    /**
     * A success carries a fraction: above 0 and below 1 means still uploading, 1 or more means
     * done. A failure holds the upload error.
     */
    var uploadResult: Result<Double>? by mutableStateOf(null)
        private set
    /**
     * Kept apart from the base progressScenario, so loading the track image neither blocks nor
     * resets other operations.
     */
    var trackImageProgressScenario: ProgressScenario by mutableStateOf(ProgressScenario.NONE)
    /**
     * Created with the initial trail ID; subscribe and the trail-connect message keep its
     * initTrailID in step with activity.trailID.
     */
    val trailViewModel: TrailViewModel = TrailViewModel(initActivity.trailID)
    var downloads: Int by mutableIntStateOf(0)
        private set
    var totalComments: Int by mutableIntStateOf(0)
        private set
    var totalRecords: Int by mutableIntStateOf(0)
        private set
    var trackImageBitmap: Bitmap? by mutableStateOf(null)
    /**
     * Kept as a field so that the same instance is registered in subscribe and unregistered in
     * unsubscribe.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    /**
     * Collects activity.trailID changes; started by subscribe and cancelled by unsubscribe and
     * reset.
     */
    private var fetchTrailJob: Job? = null
    /**
     * Holds the combined repository collection from fetchData; it is cancelled before a new one
     * starts, so only one flow writes activity.
     */
    private var fetchActivityJob: Job? = null

    // The observed hike ID comes from the preferences when a preference key is given
    private val activityID: Long
        get() {
            // Without a key, initActivityID is used once it is set, and the loaded hike's own ID
            // otherwise. For example, activity.id 42 with initActivityID 7 gives 7.
            return when (preferenceKey) {
                PreferenceKey.CURRENT_HIKE_ID -> PreferencesHelper.currentHikeID
                PreferenceKey.REFERENCE_HIKE_ID -> PreferencesHelper.referenceHikeID
                else -> if (initActivityID != PreferenceValue.NULL_ID.value) initActivityID else activity.id
            }
        }

    init {
        // With no ID, activity stays the initial Hike and nothing loads until initActivityID or
        // the preference is set.
        if (activityID != PreferenceValue.NULL_ID.value) {
            fetchData()
        }
    }

    /**
     * Runs once data settles. Status is updated first, so receivers of the posted message see the
     * current status; then both loading indicators are cleared.
     */
    internal fun activityDidReady(isNewActivity: Boolean) {
        updateStatus()
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
        // Other objects learn through EventBus that this view model is ready; isNewActivity tells
        // them whether a different hike was loaded.
        EventBus.getDefault().post(MessageEvent.MessageActivityViewModel(this, isNewActivity, preferenceKey))
    }

    /**
     * Copies the counts out of the hike into observable ints, because the hike's own fields are
     * not tracked by the activity state holder.
     */
    internal fun updateMutableStateData() {
        downloads = activity.downloads
        totalComments = activity.numComments
        totalRecords = activity.records.size
    }

    private fun updateStatus() {
        // Checked in order, and the first match wins. Tracking beats everything. For a hike with
        // data, an upload in progress or failed beats the cloud flags. Example: a success of 0.4
        // gives UPLOADING; a success of 1.0 on the cloud gives UPLOADED; no result, syncable and
        // not on the cloud gives NOT_UPLOADED; an empty hike on the cloud with no error gives
        // NOT_DOWNLOADED.
        status = if (activity.isCurrentHike()) ActivityStatus.TRACKING
        else if (hasNoRecordsAndTracks) ActivityStatus.DOWNLOAD_FAILURE
        else if (!activity.isEmpty()) {
            // A null result reads as 0.0 here, so it never counts as uploading or uploaded.
            if ((uploadResult?.getOrNull() ?: 0.0) > 0 && (uploadResult?.getOrNull() ?: 0.0) < 1) ActivityStatus.UPLOADING
            else if (uploadResult?.exceptionOrNull() != null) ActivityStatus.UPLOAD_FAILURE
            else if (activity.isSyncable() && !activity.isOnEvvoroCloud()) ActivityStatus.NOT_UPLOADED
            else if (activity.isOnEvvoroCloud() && uploadResult?.exceptionOrNull() == null && (uploadResult?.getOrNull() ?: 0.0) >= 1) ActivityStatus.UPLOADED
            else null
        } else if (activity.isOnEvvoroCloud()) ActivityStatus.NOT_DOWNLOADED
        else null
    }

    /**
     * Merges a server copy into the local hike and saves only when a compared field or a
     * relationship changed.
     */
    private fun upsertActivityIfNeed(hike: Hike, completion: ((Hike) -> Unit)? = null, failure: ((Error) -> Unit)? = null) {
        // These counters are always copied, but they never trigger a save by themselves.
        activity.downloads = hike.downloads
        activity.numComments = hike.numComments
        var shouldUpdate = false
        var insertedRelationships = false
        if (activity.name != hike.name) {
            activity.name = hike.name
            shouldUpdate = true
        }
        if (activity.description != hike.description) {
            activity.description = hike.description
            shouldUpdate = true
        }
        if (activity.activityType != hike.activityType) {
            activity.activityType = hike.activityType
            shouldUpdate = true
        }
        if (activity.tags != hike.tags) {
            activity.tags = hike.tags
            shouldUpdate = true
        }
        if (activity.postscript != hike.postscript) {
            activity.postscript = hike.postscript
            shouldUpdate = true
        }
        if (activity.routeInformation != hike.routeInformation) {
            activity.routeInformation = hike.routeInformation
            shouldUpdate = true
        }
        if (activity.pageView != hike.pageView) {
            activity.pageView = hike.pageView
            shouldUpdate = true
        }
        if (activity.updateSequenceNumber != hike.updateSequenceNumber) {
            activity.updateSequenceNumber = hike.updateSequenceNumber
            shouldUpdate = true
        }
        // Records and track segments are matched by uuid and only added, never removed or
        // replaced. A server item whose uuid is already known is ignored even if its content
        // differs.
        hike.records.forEach { record ->
            if (activity.records.none { it.uuid == record.uuid }) {
                activity.records += record
                shouldUpdate = true
                insertedRelationships = true
            }
        }
        hike.trackSegments.forEach { record ->
            if (activity.trackSegments.none { it.uuid == record.uuid }) {
                activity.trackSegments += record
                shouldUpdate = true
                insertedRelationships = true
            }
        }
        // insertedRelationships becomes upsert's searchRelationships, and server merges request no
        // undo entry. When nothing changed, completion runs at once with the unchanged activity.
        if (shouldUpdate) {
            upsert(false, insertedRelationships, completion, failure)
        } else completion?.invoke(activity)

    }

    /**
     * Returns candidate backgrounds in a fixed order: a leading null entry, the given background
     * when a track image has been loaded, the activity type's bundled drawable, the cover, then
     * every record image in record order.
     */
    fun availableBitmaps(trackImageBackgroundBitmap: Bitmap, context: Context): List<Bitmap?> {
        val result = arrayListOf<Bitmap?>(null)
        if (trackImageBitmap != null) result.add(trackImageBackgroundBitmap)
        result.add(BitmapFactory.decodeResource(context.resources, activity.activityTypeEnum.backgroundDrawableID))
        // decodeFile returns null for a path it cannot decode, so entries after the first can also
        // be null.
        activity.coverImage?.let { result.add(BitmapFactory.decodeFile(it.path)) }
        val recordImages = arrayListOf<File>()
        activity.records.map { recordImages.addAll(it.imageFiles) }
        recordImages.forEach {
            result.add(BitmapFactory.decodeFile(it.path))
        }
        return result
    }

    /**
     * Only an imported hike changes: it stops being imported, owner becomes true and createdAt
     * becomes now, then it is saved. Any other hike goes to completion untouched.
     */
    fun becomeMyActivity(completion: ((Hike) -> Unit)? = null, failure: ((Error) -> Unit)? = null) {
        if (!activity.imported) {
            completion?.invoke(activity)
            return
        }
        activity.imported = false
        activity.isOwner = true
        activity.createdAt = Date()
        upsert(completion = completion, failure = failure)
    }

    /**
     * Deletes the given hike (an explore post's menu), the stored copy when there is one, through
     * the repository; DELETING is shown meanwhile, and a failure is told in a toast.
     */
    suspend fun deleteActivity(context: Context, activity: Hike) {
        progressScenario = ProgressScenario.DELETING
        val hike = HikeRepository.getInstance().fetchHikeByUUID(activity.uuid).first() ?: activity
        val result = HikeRepository.getInstance().deleteHike(hike)
        withContext(Dispatchers.Main) {
            progressScenario = ProgressScenario.NONE
            result.onFailure { ToastManager.show(context, it.userFriendlyMessage) }
        }
    }

    /**
     * Does nothing when there is no cover file. DELETING is set only if nothing else is in
     * progress, and each exit resets it only if it is still DELETING, so another running scenario
     * is left alone.
     */
    fun deleteCover() {
        activity.coverImage?.let { coverImage ->
            if (progressScenario == ProgressScenario.NONE) progressScenario = ProgressScenario.DELETING
            // The repository result decides the path: true clears the cover and saves, false just
            // ends the progress, and a failure sets the error.
            HikeRepository.getInstance().deleteCover(coverImage)
                    .onSuccess { isDeleted ->
                        if (isDeleted) {
                            // The old URL and file are kept so that deleteCoverFailed can restore
                            // them if saving fails.
                            val expungedCover = activity.coverUrl
                            val coverImage = activity.coverImage
                            activity.coverImage = File("")
                            activity.coverUrl = ""
                            upsert(completion = { deleteCoverSucceeded(expungedCover) },
                                    failure = { deleteCoverFailed(coverImage, expungedCover, it) })
                        } else if (progressScenario == ProgressScenario.DELETING) {
                            progressScenario = ProgressScenario.NONE
                        }
                    }
                    .onFailure {
                        error = it as Error
                        if (progressScenario == ProgressScenario.DELETING) {
                            progressScenario = ProgressScenario.NONE
                        }
                    }
        }
    }

    /**
     * Records the old storage URL in expungedStorageURLs. The set is copied and reassigned so the
     * preference setter stores the new set. Blank URLs are not recorded.
     */
    private fun deleteCoverSucceeded(expungedCover: String) {
        if (expungedCover.isNotBlank()) {
            PreferencesHelper.expungedStorageURLs = PreferencesHelper.expungedStorageURLs.toMutableSet().apply { add(expungedCover) }
        }
        error = null
        if (progressScenario == ProgressScenario.DELETING) {
            progressScenario = ProgressScenario.NONE
        }
    }

    /**
     * Puts back the cover file and URL saved before the delete, so activity again matches what
     * storage holds.
     */
    private fun deleteCoverFailed(coverImage: File?, coverUrl: String, error: Error) {
        activity.coverImage = coverImage
        activity.coverUrl = coverUrl
        this.error = error
        if (progressScenario == ProgressScenario.DELETING) {
            progressScenario = ProgressScenario.NONE
        }
    }

    /**
     * If there is no track image URL, nothing happens and completion is not called. Otherwise the
     * URL is cleared first and restored on failure; completion receives null on success or the
     * error on failure.
     */
    fun deleteTrackImageURL(completion: (Error?) -> Unit) {
        activity.trackImageURL?.let { trackImageURL ->
            if (progressScenario == ProgressScenario.NONE) progressScenario = ProgressScenario.DELETING
            activity.trackImageURL = null
            upsert(completion = {
                if (trackImageURL.isNotBlank()) {
                    PreferencesHelper.expungedStorageURLs = PreferencesHelper.expungedStorageURLs.toMutableSet().apply { add(trackImageURL) }
                }
                error = null
                if (progressScenario == ProgressScenario.DELETING) {
                    progressScenario = ProgressScenario.NONE
                }
                completion(null)
            }, failure = {
                activity.trackImageURL = trackImageURL
                error = it
                if (progressScenario == ProgressScenario.DELETING) {
                    progressScenario = ProgressScenario.NONE
                }
                completion(it)
            })
        }
    }

    /**
     * Order of sources: a cached bitmap returns at once; otherwise a stored URL loads through
     * Glide; an imported hike gets null; otherwise the server renders the image, which is
     * uploaded, its URL saved and the local file decoded. Every path ends in finish, which caches
     * the bitmap and clears LOADING.
     */
    fun downloadTrackImage(context: Context, completion: (Bitmap?) -> Unit) {
        if (trackImageBitmap != null) {
            completion(trackImageBitmap)
            return
        }
        trackImageProgressScenario = ProgressScenario.LOADING
        // A null result is cached as null, and only a non-null bitmap short-circuits, so a failed
        // attempt is retried on the next call.
        fun finish(bitmap: Bitmap?) {
            trackImageBitmap = bitmap
            trackImageProgressScenario = ProgressScenario.NONE
            completion(trackImageBitmap)
        }
        activity.trackImageURL?.let {
            Glide.with(context).asBitmap().load(it).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    finish(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The stored URL no longer loads: it is dropped, so the next call renders a new image.
                    deleteTrackImageURL { finish(null) }
                }
            })
            return
        }
        if (activity.imported) {
            finish(null)
            return
        }
        // Start and end are the first and last points across all main-location segments, each sent
        // as a one-point encoded polyline next to the full polylines. For example, segments
        // [[a,b],[c]] give start a and end c.
        activity.mainLocations.flatten().let { mainLocations ->
            if (mainLocations.isEmpty()) {
                finish(null)
                return
            }
            RequestManager.router.getTrackImage(activity.polylines, listOf(mainLocations.first()).encodePolyline(), listOf(mainLocations.last()).encodePolyline())
                    .send(success = { _, _, value ->
                        value?.let {
                            // Without a bucketSubdir the rendered file cannot be uploaded, so the
                            // call ends with null.
                            activity.bucketSubdir?.let {
                                RequestManager.postUpload(it, listOf(value), {
                                    it?.fileUrls?.firstOrNull()?.let { trackImageURL ->
                                        activity.trackImageURL = trackImageURL
                                        // The new URL is saved through update; only after that is
                                        // the local rendered file decoded and returned.
                                        update(activity, { finish(BitmapFactory.decodeFile(value.path)) }, {
                                            Log.e(TAG, it.toString())
                                            finish(null)
                                        })
                                    } ?: run {
                                        finish(null)
                                    }
                                }, {
                                    Log.e(TAG, it.toString())
                                    finish(null)
                                })
                            } ?: run {
                                finish(null)
                            }
                        } ?: run {
                            finish(null)
                        }
                    }, failure = { _, _, error ->
                        Log.e(TAG, error.toString())
                        finish(null)
                    })
        }
    }

    /**
     * Without an ID, activity becomes a blank Hike and readiness is announced at once. With an ID,
     * loading starts only when nothing is in progress and the held hike differs, so repeated calls
     * for the same hike do nothing.
     */
    override fun fetchData() {
        if (activityID == PreferenceValue.NULL_ID.value) {
            val previousActivity = activity
            activity = Hike()
            activityDidReady(isNewActivity = previousActivity.id != activity.id)
            updateMutableStateData()
            return
        }
        if (progressScenario == ProgressScenario.NONE && activity.id != activityID) {
            progressScenario = ProgressScenario.LOADING
            fetchActivityJob?.cancel()
            fetchActivityJob = viewModelScope.launch(Dispatchers.IO) {
                // combine waits until all three flows have emitted once, then emits on every later
                // change. FetchDataCollector links the track segments and records into the hike,
                // stores it and announces readiness.
                combine(
                        HikeRepository.getInstance().fetchHikeByIdDistinct(activityID),
                        TrackSegmentRepository.getInstance().fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(activityID),
                        HikingRecordRepository.getInstance().fetchHikingRecordWithDetailByHikeIdDistinct(activityID)
                ) { hike, tracks, records ->
                    return@combine combineFetchedData(hike, tracks, records)
                }.collect(FetchDataCollector(this@ActivityViewModel))
            }
        }
    }

    /**
     * Day 0 or less returns every day's segments in ascending date-key order; a positive day
     * returns a one-element list. For example, keys {d2, d1} give [segments(d1), segments(d2)],
     * and day 2 gives [mainLocationsInDay(2)].
     */
    fun mainLocationsByDate(day: Int): List<List<List<Location>>> {
        return if (day <= 0) activity.mainLocationsByDate.let { locationsByDate -> activity.mainLocationsByDate.keys.sorted().mapNotNull { date -> locationsByDate[date] } }
        else listOf(activity.mainLocationsInDay(day))
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // syncFromServer becomes false after a successful merge, so later reconnects stop
        // resyncing.
        if (available && syncFromServer) {
            reSyncActivityFromServer()
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered when subscribe registers.
     * Events for other hikes are ignored by ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is MessageEvent.MessageConnectTrail -> {
                if (activity.id != event.activityID) return
                // A null trail clears the link. The trail view model is repointed and listeners
                // are notified only after the save completes.
                activity.trailID = event.trail?.id
                upsert(completion = {
                    trailViewModel.initTrailID = activity.trailID
                    EventBus.getDefault().post(MessageEvent.MessageActivityViewModel(this, false, preferenceKey))
                })
            }
            is MessageEvent.MessageUploadResult -> {
                if (activity.id != event.hike.id) return
                // The uploaded hike is merged in place, so status is recomputed here rather than
                // waiting for a fetch.
                activity.merge(event.hike)
                uploadResult = event.result
                updateStatus()
            }
            else -> {}
        }
    }

    /**
     * Shows LOADING, then after the server sync recalculates and announces readiness with
     * isNewActivity false, which also clears LOADING.
     */
    fun reSyncActivityFromServer() {
        progressScenario = ProgressScenario.LOADING
        syncActivityFromServer {
            updateDataWithTracksAndRecords()
            activityDidReady(false)
        }
    }

    /**
     * Uses the refreshing flag instead of LOADING, and also refetches the trail.
     */
    fun refresh() {
        isRefreshing = true
        trailViewModel.refetchData()
        syncActivityFromServer {
            updateDataWithTracksAndRecords()
            isRefreshing = false
        }
    }

    /**
     * Cancels both collections so that no earlier flow writes activity after the reset.
     */
    override fun reset() {
        super.reset()
        fetchTrailJob?.cancel()
        fetchActivityJob?.cancel()
        isSyncing = false
    }

    /**
     * Only hikes on the cloud are fetched; others finish with null at once. Every path goes
     * through finish, so isSyncing is always cleared and completion always runs.
     */
    internal fun syncActivityFromServer(completion: ((Hike?) -> Unit)? = null) {
        isSyncing = true
        fun finish(hike: Hike?) {
            isSyncing = false
            completion?.invoke(hike)
        }
        if (activity.isOnEvvoroCloud()) {
            RequestManager.router.getHike(activity.encodedID).send(success = { _, _, value ->
                error = null
                value?.let {
                    // If the merge save fails, the counters are still published and completion
                    // gets the server hike, but syncFromServer stays true so a later reconnect
                    // retries.
                    upsertActivityIfNeed(value, {
                        syncFromServer = false
                        updateMutableStateData()
                        finish(it)
                    }, {
                        updateMutableStateData()
                        finish(value)
                    })
                } ?: run {
                    finish(null)
                }
            }, failure = { _, _, error ->
                this.error = error
                finish(null)
            })
        } else finish(null)
    }

    /**
     * Must be paired with unsubscribe. snapshotFlow emits whenever the trailID it reads changes
     * through snapshot state, for example when a new activity is assigned, and each value is
     * pushed to the trail view model.
     */
    fun subscribe() {
        fetchTrailJob = viewModelScope.launch(Dispatchers.IO) {
            snapshotFlow { activity.trailID }.collect {
                trailViewModel.initTrailID = it
            }
        }
        trailViewModel.subscribe()
        EventBus.getDefault().safeRegister(this)
        NetworkManager.addListener(this)
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Undoes every registration made by subscribe; fetchActivityJob keeps running until reset.
     */
    fun unsubscribe() {
        fetchTrailJob?.cancel()
        trailViewModel.unsubscribe()
        EventBus.getDefault().safeUnregister(this)
        NetworkManager.removeListener(this)
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Copies only the editable fields into the held hike, so IDs, records and tracks stay as
     * loaded. A blank name falls back to requiredName. Derived data is recalculated before saving,
     * and completion receives the held activity, not the argument.
     */
    fun update(activity: Hike, completion: ((Hike) -> Unit)? = null, failure: ((Error) -> Unit)? = null) {
        this.activity.name = activity.name
        if (this.activity.name.isNullOrBlank()) {
            this.activity.name = this.activity.requiredName
        }
        this.activity.routeInformation = activity.routeInformation
        this.activity.description = activity.description
        this.activity.postscript = activity.postscript
        this.activity.activityTypeEnum = activity.activityTypeEnum
        this.activity.teamMemberIDs = activity.teamMemberIDs
        this.activity.loadWeights = activity.loadWeights
        this.activity.gearListID = activity.gearListID
        this.activity.rpe = activity.rpe
        this.activity.privacyEnum = activity.privacyEnum
        this.activity.tags = activity.tags
        this.activity.start = activity.start
        this.activity.end = activity.end
        this.activity.updateDataWithTracksAndRecords(true)
        upsert(completion = completion, failure = failure)
    }

    /**
     * The repository call runs on IO, then switches to Main before touching activity and progress.
     * UPSERTING is cleared only if it is still the current scenario.
     */
    fun updateCover(cover: File) {
        if (progressScenario == ProgressScenario.NONE) progressScenario = ProgressScenario.UPSERTING
        viewModelScope.launch(Dispatchers.IO) {
            HikeRepository.getInstance().addCover(activity, cover)
                    .onSuccess { file ->
                        withContext(Dispatchers.Main) {
                            applyCover(file)
                            error = null
                            if (progressScenario == ProgressScenario.UPSERTING) {
                                progressScenario = ProgressScenario.NONE
                            }
                        }
                    }
                    .onFailure {
                        val error = it as Error
                        withContext(Dispatchers.Main) {
                            this@ActivityViewModel.error = error
                            if (progressScenario == ProgressScenario.UPSERTING) {
                                progressScenario = ProgressScenario.NONE
                            }
                        }
                    }
        }
    }

    /**
     * Saves only when the recalculation reports a change and the hike has data; activity.dirty is
     * passed as needUndoManager.
     */
    fun updateDataWithTracksAndRecords() {
        if (activity.updateDataWithTracksAndRecords(true) && !activity.isEmpty()) {
            upsert(activity.dirty)
        }
    }

    /**
     * A hike whose privacy is still NOT_SELECTED is never queued.
     */
    fun upload() {
        if (activity.privacyEnum != Privacy.NOT_SELECTED) {
            SyncHikeRepository.addHikeToUploadQueue(activity)
        }
    }

    /**
     * Sets UPSERTING when nothing else is in progress, then saves through the upsert below and
     * finishes with finishUpsert (queueing the upload), or hands the error to failure.
     */
    fun upsert(needUndoManager: Boolean = true, searchRelationships: Boolean = false, completion: ((Hike) -> Unit)? = null, failure: ((Error) -> Unit)? = null) {
        if (progressScenario == ProgressScenario.NONE) progressScenario = ProgressScenario.UPSERTING
        upsert({ finishUpsert(it, completion) }, failure, searchRelationships, needUndoManager)
    }

    /**
     * Saves the view model's current activity to the local hike repository off the main thread and
     * reports the result back on the main thread. The caller chooses whether records and tracks are
     * written with the hike. Success clears the stored error and failure stores it. Either way an
     * UPSERTING progress state is reset to NONE before the caller's callback runs.
     */
    fun upsert(
        onSuccess: (hike: Hike) -> Unit, onError: ((error: Error) -> Unit)?,
        includeRecordsAndTracks: Boolean = false, dirty: Boolean = true,
    ) {
        // The repository write runs on the IO dispatcher so it never blocks the UI thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = if (includeRecordsAndTracks) {
                HikeRepository.getInstance().upsertWholeHike(activity, dirty)
            } else {
                HikeRepository.getInstance().upsertHike(activity, dirty)
            }

            result.onSuccess { hike ->
                withContext(Dispatchers.Main) {
                    error = null
                    // Only UPSERTING is cleared, so any other progress state set elsewhere is left
                    // as it is.
                    if (progressScenario == ProgressScenario.UPSERTING) {
                        progressScenario = ProgressScenario.NONE
                    }
                    onSuccess(hike)
                }
            }.onFailure {
                val e = it as Error
                withContext(Dispatchers.Main) {
                    error = e
                    if (progressScenario == ProgressScenario.UPSERTING) {
                        progressScenario = ProgressScenario.NONE
                    }
                    onError?.invoke(e)
                }
            }
        }
    }

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, s: String?) {
            when {
                // A change of the observed key reassigns initActivityID, whose setter fetches or
                // refetches. A current-hike change only refreshes status, and only for the current
                // activity. Only the first matching branch runs.
                s == preferenceKey?.key -> initActivityID = activityID
                isCurrentActivity && s == PreferenceKey.CURRENT_HIKE_ID.key -> updateStatus()
            }
        }
    }
}
