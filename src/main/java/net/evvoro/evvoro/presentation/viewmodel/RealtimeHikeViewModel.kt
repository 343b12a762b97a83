/*
 * Keeps the realtime hike being edited as Compose state, starts it from the copy last saved in
 * preferences, and sends it to the server through RequestManager. fetchData, patch and upsert set
 * progressScenario before each request, and the companion callbacks set it back to NONE, so patch
 * and upsert refuse with a "busy" error while any request is running. Between subscribe and
 * unsubscribe, three sources rewrite realtimeHike or the contacts list: EventBus messages,
 * preference changes to the stored hike, and the people model's selected persons. composeMessage
 * builds a text message from the hike, the current time and the last known location.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.extension.formattedHorizontalAndVerticalAccuracy
import net.evvoro.evvoro.data.local.location.extension.formattedAltitude
import net.evvoro.evvoro.data.local.location.extension.link
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * When fetchData is false, no count request is made, and totalRealtimeHikes stays -1 until
 * fetchData is called by hand.
 */
class RealtimeHikeViewModel(fetchData: Boolean = true) : EvvoroViewModel() {
    private val realtimeHikeState: MutableState<RealtimeHike>
    private val totalRealtimeHikesState: MutableState<Int>
    private val realtimePointSendIntervalState: MutableState<RealtimePointSendInterval>

    var realtimeHike: RealtimeHike
        get() = realtimeHikeState.value
        set(value) {
            realtimeHikeState.value = value
        }

    var realtimePointSendInterval: RealtimePointSendInterval
        get() = realtimePointSendIntervalState.value
        set(value) {
            realtimePointSendIntervalState.value = value
        }

    private val peopleViewModel: PeopleViewModel
    /**
     * This is -1 before the first successful count fetch. The setter is private, so only
     * onFetchDataSuccess writes it.
     */
    var totalRealtimeHikes: Int
        get() = totalRealtimeHikesState.value
        private set(value) {
            totalRealtimeHikesState.value = value
        }

    init {
        // Try to load last saved stored realtime hike.
        val lastRealtimeHike = PreferencesHelper.lastRealtimeHike
        // With no saved hike, a new one starts now and its end date comes from Date().add(6, 11).
        val realtimeHike = lastRealtimeHike ?: RealtimeHike(startAt = Date(), alarmAt = Date().add(6, 11))
        this.realtimeHikeState = mutableStateOf(realtimeHike)

        totalRealtimeHikesState = mutableStateOf(-1)
        realtimePointSendIntervalState = mutableStateOf(PreferencesHelper.realtimePointSendInterval)

        // The people model gets the contact ids only once, here. Later changes to
        // realtimeHike.contactIds do not reach it.
        peopleViewModel = PeopleViewModel(this.realtimeHike.contactIds ?: emptyList())

        // This runs last, so every state holder above exists before any request is started.
        if (fetchData) this.fetchData()
    }

    override fun fetchData() {
        progressScenario = ProgressScenario.LOADING
        RequestManager.router.getTotalRealtimeHikes().send(onSuccess = { _, _, result ->
            onFetchDataSuccess(this, result)
        }, onError = { _, _, error ->
            onFetchDataFailure(this, error)
        })
    }

    fun patch(notificationStatus: NotificationStatus, sync: Boolean, onComplete: (RealtimeHike?, Error?) -> Unit) {
        // Any scenario other than NONE, including LOADING from fetchData, makes the call fail at
        // once without a request.
        if (progressScenario != ProgressScenario.NONE) {
            onComplete(null, Error("busy"))
            return
        }
        progressScenario = ProgressScenario.UPSERTING
        // The status is set on the current hike before sending, so the request carries it. It
        // stays set even if the request fails.
        realtimeHike.notificationStatus = notificationStatus
        RequestManager.patchRealtimeHike(realtimeHike, sync, { realtimeHikeResponse ->
            onPatchSuccess(onComplete, this, realtimeHikeResponse)
        }, { error ->
            onPatchFailure(onComplete, this, error)
        })
    }

    fun upsert(context: Context, onComplete: (RealtimeHike?, Error?) -> Unit) {
        if (progressScenario != ProgressScenario.NONE) {
            onComplete(null, Error("busy"))
            return
        }
        progressScenario = ProgressScenario.UPSERTING
        // Default name
        if (realtimeHike.name.isBlank()) {
            // A blank name is filled before the request and stays on the hike whether the request
            // succeeds or fails.
            realtimeHike.name = realtimeHike.defaultName(context)
        }
        RequestManager.putRealtimeHike(realtimeHike, { realtimeHike ->
            onUpsertSuccess(onComplete, this, realtimeHike)
        }, { error ->
            onUpsertFailure(onComplete, this, error)
        })
    }

    /**
     * The parts are joined with newlines, and the time part starts with its own newline. For
     * example, "Hi" gives "Hi\n\n- <time label>: <date time>", with an empty line under the custom
     * text.
     */
    fun composeMessage(customizedMessage: String, context: Context): String {
        val msgParts = ArrayList<String?>()
        msgParts.add(customizedMessage)

        val currentTime = "\n- ${
            context.getString(
                R.string.general_time
            )
        }: ${DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date())}"
        msgParts.add(currentTime)

        val location = LocationHelper.getLastLocation()
        // Without a last known location, the message gets neither the location line nor the map
        // link.
        if (location != null) {
            val x = location.formattedHorizontalAndVerticalAccuracy(context)
            msgParts.add(
                "- ${context.getString(R.string.general_location)}: ${CoordinateFormator.getCoordinateValueWithFormat(location,null,null)} ${
                    location.formattedAltitude
                } ($x)"
            )
        }

        // Pro users with safety watch enabled get the hike URL, even without a location. Everyone
        // else gets only the location link, and only when a location is known.
        if (User.isPro && realtimeHike.notificationStatus.isSafetyWatchEnable()) {
            msgParts.add("\n " + context.getString(R.string.general_my_activities) + ": " + realtimeHike.url)
        } else {
            if (location != null) msgParts.add(location.link)
        }

        return msgParts.joinToString("\n")
    }

    fun subscribe() {
        val eventBus = EventBus.getDefault()
        // The subscriber is sticky, so the last posted MessageEvent of each type is delivered as
        // soon as this registers.
        eventBus.safeRegister(this)
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        // snapshotFlow emits the current selection first and then each change. Each emission
        // replaces the contents of _contacts, and the job runs until unsubscribe cancels it or
        // viewModelScope ends.
        peopleFlowJob = snapshotFlow { peopleViewModel.selectedPersons }
            .onEach { newList ->
                _contacts.clear()
                _contacts.addAll(newList)
            }.launchIn(viewModelScope)
    }

    fun unsubscribe() {
        val eventBus = EventBus.getDefault()
        eventBus.safeUnregister(this)
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        peopleFlowJob?.cancel()
    }

    val safetyWatchStatus: NotificationStatus
        get() = realtimeHike.safetyWatchStatus

    /**
     * These properties are declared after the init block, so they are initialized only after it
     * runs. Code inside init must not read them.
     */
    private var peopleFlowJob: Job? = null
    private val _contacts = SnapshotStateList<Person>()
    /**
     * Each read returns a new list copied from the snapshot list, so callers cannot change
     * _contacts through it.
     */
    val contacts: List<Person> get() = _contacts.toList()
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    /**
     * Each callback receives the model as context. It calls onComplete before it resets
     * progressScenario, so a patch or upsert started inside onComplete still gets "busy".
     */
    companion object {
        private fun onUpsertSuccess(onComplete: (RealtimeHike?, Error?) -> Unit, context: RealtimeHikeViewModel, realtimeHike: RealtimeHike?) {
            // A null response keeps the local hike as it is, but onComplete still receives null.
            if (realtimeHike != null) {
                context.realtimeHike = realtimeHike
            }
            onComplete(realtimeHike, null)
            context.error = null
            context.progressScenario = ProgressScenario.NONE
        }

        private fun onUpsertFailure(onComplete: (RealtimeHike?, Error?) -> Unit, context: RealtimeHikeViewModel, error: Error) {
            onComplete(null, error)
            context.error = error
            context.progressScenario = ProgressScenario.NONE
        }

        private fun onFetchDataFailure(context: RealtimeHikeViewModel, error: Error) {
            context.error = error
            context.progressScenario = ProgressScenario.NONE
        }

        private fun onFetchDataSuccess(context: RealtimeHikeViewModel, result: Int?) {
            // A null count is stored as 0, which tells an empty result apart from the -1 "not
            // fetched" value.
            context.totalRealtimeHikes = result ?: 0
            context.error = null
            context.progressScenario = ProgressScenario.NONE
        }

        private fun onPatchSuccess(onComplete: (RealtimeHike?, Error?) -> Unit, context: RealtimeHikeViewModel, realtimeHike: RealtimeHike?) {
            if (realtimeHike != null) {
                context.realtimeHike = realtimeHike
            }
            onComplete(realtimeHike, null)
            context.error = null
            context.progressScenario = ProgressScenario.NONE
        }

        private fun onPatchFailure(onComplete: (RealtimeHike?, Error?) -> Unit, context: RealtimeHikeViewModel, error: Error) {
            onComplete(null, error)
            context.error = error
            context.progressScenario = ProgressScenario.NONE
        }
    }

    /**
     * Events are delivered on the main thread, so these state writes happen where Compose reads
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        if (event is MessageEvent.MessageSafetyWatchContactsDidChange) {
            val userIds = event.people.map { it.uuid }
            // copy creates a new instance, so assigning it changes realtimeHikeState and readers
            // see the update. Contacts are replaced directly from the event, the same way the
            // people flow replaces them.
            realtimeHike = realtimeHike.copy(contactIds = userIds)
            _contacts.clear()
            _contacts.addAll(event.people)
        } else if (event is MessageEvent.MessageSafetyWatchLocationSendIntervalDidChange) {
            realtimePointSendInterval = event.realtimePointSendInterval
        } else if (event is MessageEvent.MessageSafetyWatchMessageDidChange) {
            realtimeHike = realtimeHike.copy(message = event.message)
        } else if (event is MessageEvent.MessageSafetyWatchProjectedRouteDidChange) {
            val trailId: UUID? = event.trail?.id
            val routeId: UUID? = event.route?.id
            // The route name wins over the trail name. If neither is present, the projected route
            // name is cleared to null.
            val name: String? = event.route?.name ?: event.trail?.name
            realtimeHike = realtimeHike.copy(trailID = trailId, routeID = routeId, projectedRouteName = name)
        } else if (event is MessageEvent.MessageRealtimeHikeDidChange) {
            realtimeHike = event.realtimeHike
        }
    }

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            // Changes to any other preference key are ignored. A stored value of null leaves the
            // current hike in place.
            if (key == PreferenceKey.LAST_REALTIME_HIKE.key) {
                val stored = PreferencesHelper.lastRealtimeHike
                if (stored != null) realtimeHike = stored
            }
        }
    }
}
