/*
 * The app's settings and session store over the default SharedPreferences, keyed by PreferenceKey.
 * Booleans, numbers and Strings are kept with the typed putters, enums as their value, dates as
 * epoch milliseconds, and objects, lists, sets and maps as JSON through GsonUtils. Reads of a key
 * that was never written give the default. Callers use both the property and the get/set/is form,
 * so those members are given twice.
 */
package net.evvoro.evvoro.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import java.util.Date
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.enums.MeasureSystem
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.extensions.get
import net.evvoro.evvoro.data.local.extensions.getJson
import net.evvoro.evvoro.data.local.extensions.put
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.ui.glance.launcher.LauncherGlanceAppWidget

object PreferencesHelper {

    /**
     * Assigned by initialize, either directly or lazily through getPreferences; every member reads
     * it through getPreferences rather than through this field.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Opens the default preferences, the same file the settings screens write.
     */
    fun initialize(context: Context = EvvoroApplication.appContext()) {
        // Calling initialize again replaces the handle with the preferences of the new context.
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getPreferences(): SharedPreferences {
        // Any member may run before initialize is called, because the first access opens the
        // preferences with the application context.
        if (!::preferences.isInitialized) initialize()
        return preferences
    }

    /**
     * SharedPreferences keeps registered listeners only weakly, so the caller must hold its own
     * reference for the listener to stay active.
     */
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        getPreferences().registerOnSharedPreferenceChangeListener(listener)

    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * Writes the defaults from the given XML resource. With readAgain false they are applied only
     * the first time. This goes straight to PreferenceManager and needs no initialize call.
     */
    fun setDefaultValues(context: Context, resId: Int, readAgain: Boolean) =
        PreferenceManager.setDefaultValues(context, resId, readAgain)

    /**
     * A key never written reads as default; primitives and Strings use the typed getters, anything
     * else is JSON. Writing null or an empty set removes the key.
     */
    private inline fun <reified T> pref(key: PreferenceKey, default: T) = object : ReadWriteProperty<Any?, T> {
        // Checking contains first means that neither the typed getter nor the JSON read runs for a
        // key that was never written.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = when {
            !getPreferences().contains(key.key) -> default
            // The branch follows the runtime type of default, not T: 0L or "" take the typed
            // getter, while null, emptySet() and emptyList() defaults take the JSON branch.
            default is Boolean || default is Number || default is String -> getPreferences().get<T>(key, default)
            else -> getPreferences().getJson<T>(key, default)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Casting to Any? sends every type through a single put overload, whatever T is.
            getPreferences().put(key, value as Any?)
        }
    }

    /**
     * Wraps a delegate so the property has one type while the stored value has another. read runs
     * on every get and write on every set, and nothing is cached.
     */
    private fun <S, T> ReadWriteProperty<Any?, S>.map(read: (S) -> T, write: (T) -> S) = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(this@map.getValue(thisRef, property))
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = this@map.setValue(thisRef, property, write(value))
    }

    /**
     * Zero or negative millis read as no date, which matches the writers that store a null Date as
     * 0L; for example, 0 gives null.
     */
    private fun date(millis: Long): Date? = if (millis > 0) Date(millis) else null

    // Session
    private var storedUser: User? by pref<User?>(PreferenceKey.USER, null)
    /**
     * The user setter writes this for every non-null user, and it keeps its value when the user is
     * set to null.
     */
    var lastUser: User? by pref<User?>(PreferenceKey.LAST_USER, null)
    /**
     * Stored as epoch millis: setting null writes 0L, and reading 0L gives null.
     */
    var proExpiredAt: Date? by pref(PreferenceKey.PRO_EXPIRED_AT, 0L).map(::date) { it?.time ?: 0L }

    /**
     * Storing a user also keeps it as the last user and keeps its Pro expiry, which stays after
     * the subscription ends so that the grace period can be counted from it.
     */
    var user: User?
        @JvmName("user") get() = storedUser
        set(value) {
            // Setting null clears only the stored user; lastUser and proExpiredAt keep their
            // values.
            storedUser = value
            value?.let {
                lastUser = it
                // A user whose proExpiredAt is null leaves the previously stored expiry unchanged.
                it.proExpiredAt?.let { date -> proExpiredAt = date }
            }
        }

    /**
     * Kept beside user because the property's getter is renamed to user on the JVM.
     */
    fun getUser(): User? = user

    var fcmToken: String by pref(PreferenceKey.FCM_TOKEN, "")
    var firebaseInstallationID: String by pref(PreferenceKey.FIREBASE_INSTALLATION_ID, "")
    var lastSessionRenewalTime: Long by pref(PreferenceKey.LAST_SESSION_RENEWAL_TIME, 0L)

    // Current activity
    @get:JvmName("currentHikeID") @set:JvmName("currentHikeID")
    var currentHikeID: Long by pref(PreferenceKey.CURRENT_HIKE_ID, PreferenceValue.NULL_ID.value)
    fun getCurrentHikeID() = currentHikeID
    fun setCurrentHikeID(id: Long) { currentHikeID = id }

    /**
     * Only the getter is renamed, since a getReferenceHikeID function exists but no setter
     * function does.
     */
    @get:JvmName("referenceHikeID")
    var referenceHikeID: Long by pref(PreferenceKey.REFERENCE_HIKE_ID, PreferenceValue.NULL_ID.value)
    fun getReferenceHikeID() = referenceHikeID

    /**
     * Stored as the enum's state value, with STOP as the default; TrackState::init turns it back
     * into a TrackState on each read.
     */
    private var storedTrackState: TrackState by pref(PreferenceKey.TRACK_STATE, TrackState.STOP.state).map(TrackState::init) { it.state }

    /** Each change is pushed to the placed launcher widgets, which offer the opposite state. */
    @get:JvmName("trackState") @set:JvmName("trackState")
    var trackState: TrackState
        get() = storedTrackState
        set(value) {
            storedTrackState = value
            // Fire-and-forget: the setter returns before the widgets reload, and a reload is
            // launched even when the new state equals the old one.
            GlobalScope.launch { LauncherGlanceAppWidget.reload(EvvoroApplication.appContext()) }
        }
    fun setTrackState(state: TrackState) { trackState = state }

    @set:JvmName("trackingReminderDate")
    var trackingReminderDate: Date? by pref(PreferenceKey.TRACKING_REMINDER_DATE, 0L).map(::date) { it?.time ?: 0L }
    fun setTrackingReminderDate(date: Date?) { trackingReminderDate = date }

    /**
     * Leaves no current activity: the id is cleared, tracking is stopped and its reminder removed.
     * The reference activity is cleared too when includeReferenceHike is true.
     */
    fun removeAllCurrentHike(includeReferenceHike: Boolean) {
        // Each step goes through its property, so setting trackState here also reloads the
        // launcher widgets, and the null reminder date is stored as 0L.
        currentHikeID = PreferenceValue.NULL_ID.value
        trackState = TrackState.STOP
        trackingReminderDate = null
        if (includeReferenceHike) referenceHikeID = PreferenceValue.NULL_ID.value
    }

    /**
     * Stored as the enum's type value, with HIKING as the default, and read back through
     * ActivityType::init.
     */
    @get:JvmName("activityType")
    var activityType: ActivityType by pref(PreferenceKey.ACTIVITY_TYPE, ActivityType.HIKING.type).map(ActivityType::init) { it.type }
    fun getActivityType() = activityType

    /**
     * Stored as the privacy value, with NOT_SELECTED as the default, and read back through
     * Privacy::init.
     */
    @get:JvmName("activityPrivacy")
    var activityPrivacy: Privacy by pref(PreferenceKey.ACTIVITY_PRIVACY, Privacy.NOT_SELECTED.privacy).map(Privacy::init) { it.privacy }
    fun getActivityPrivacy() = activityPrivacy

    /**
     * Stored by name; a name that Weather.init does not map reads as CLEAR.
     */
    @get:JvmName("lastWeather")
    var lastWeather: Weather by pref(PreferenceKey.LAST_WEATHER, Weather.CLEAR.name).map({ Weather.init(it) ?: Weather.CLEAR }) { it.name }
    fun getLastWeather() = lastWeather

    var activityTrackingTimes: Int by pref(PreferenceKey.ACTIVITY_TRACKING_TIMES, 0)

    // Realtime hike (Safety Watch)
    @get:JvmName("lastRealtimeHike")
    var lastRealtimeHike: RealtimeHike? by pref<RealtimeHike?>(PreferenceKey.LAST_REALTIME_HIKE, null)
    fun getLastRealtimeHike() = lastRealtimeHike

    var lastRealtimePointTime: Long by pref(PreferenceKey.LAST_REALTIME_POINT_TIME, 0L)
    var lastSafetyWatchTime: Long by pref(PreferenceKey.LAST_SAFETY_WATCH_TIME, 0L)
    /**
     * Stored as the interval's minutes value, with TWO_MINUTES as the default, and turned back
     * through RealtimePointSendInterval::init.
     */
    var realtimePointSendInterval: RealtimePointSendInterval by pref(PreferenceKey.REALTIME_POINT_SEND_INTERVAL, RealtimePointSendInterval.TWO_MINUTES.minutes)
        .map(RealtimePointSendInterval::init) { it.minutes }
    /**
     * A list is read through JSON, and because the default is null, a missing key reads as null
     * rather than as an empty list.
     */
    var contactIDs: List<UUID>? by pref<List<UUID>?>(PreferenceKey.CONTACT_IDS, null)

    // Sync queues
    @set:JvmName("uploadHikeIDs")
    var uploadHikeIDs: Set<Long> by pref(PreferenceKey.UPLOAD_HIKE_IDS, emptySet())
    fun setUploadHikeIDs(ids: Set<Long>) { uploadHikeIDs = ids }

    @get:JvmName("expungedHikes") @set:JvmName("expungedHikes")
    var expungedHikes: Set<String> by pref(PreferenceKey.EXPUNGED_HIKES, emptySet())
    fun getExpungedHikes() = expungedHikes
    fun setExpungedHikes(ids: Set<String>) { expungedHikes = ids }

    @set:JvmName("expungedRecords")
    var expungedRecords: Set<String> by pref(PreferenceKey.EXPUNGED_RECORDS, emptySet())
    fun setExpungedRecords(ids: Set<String>) { expungedRecords = ids }

    @set:JvmName("expungedTrackSegments")
    var expungedTrackSegments: Set<String> by pref(PreferenceKey.EXPUNGED_TRACK_SEGMENTS, emptySet())
    fun setExpungedTrackSegments(ids: Set<String>) { expungedTrackSegments = ids }

    @set:JvmName("expungedTrackPoints")
    var expungedTrackPoints: Set<String> by pref(PreferenceKey.EXPUNGED_TRACK_POINTS, emptySet())
    fun setExpungedTrackPoints(ids: Set<String>) { expungedTrackPoints = ids }

    @get:JvmName("expungedStorageURLs") @set:JvmName("expungedStorageURLs")
    var expungedStorageURLs: Set<String> by pref(PreferenceKey.EXPUNGED_STORAGE_URLS, emptySet())
    fun getExpungedStorageURLs() = expungedStorageURLs
    fun setExpungedStorageURLs(urls: Set<String>) { expungedStorageURLs = urls }

    // Onboarding
    @set:JvmName("onboardingStage")
    var onboardingStage: OnboardingStage by pref(PreferenceKey.ONBOARDING_STAGE, OnboardingStage.WELCOME.name).map(OnboardingStage::valueOf) { it.name }
    /**
     * The stage is stored by name and read with valueOf, so a stored name that matches no
     * OnboardingStage entry throws on read.
     */
    fun setOnboardingStage(stage: OnboardingStage) { onboardingStage = stage }

    /**
     * A null step is stored as "", and either "" or a name with no matching entry reads back as
     * null.
     */
    @set:JvmName("onboardingStep")
    var onboardingStep: OnboardingStep? by pref(PreferenceKey.ONBOARDING_STEP, "")
        .map({ name -> OnboardingStep.entries.find { it.name == name } }) { it?.name ?: "" }
    fun setOnboardingStep(step: OnboardingStep?) { onboardingStep = step }

    /**
     * Not a delegate: the pair spans two keys written one after the other. For example, (3, null)
     * stores 3 and 0L.
     */
    var verificationCodeData: Pair<Int, Date?>
        get() = getPreferences().get(PreferenceKey.TOTAL_VERIFICATION_CODE_RESENT, 0) to
                date(getPreferences().get(PreferenceKey.LAST_VERIFICATION_CODE_SENT_TIME, 0L))
        set(value) {
            getPreferences().put(PreferenceKey.TOTAL_VERIFICATION_CODE_RESENT, value.first)
            getPreferences().put(PreferenceKey.LAST_VERIFICATION_CODE_SENT_TIME, value.second?.time ?: 0L)
        }

    /**
     * Changes made to the returned map are stored only when the property is assigned again, since
     * reading never writes.
     */
    var freeOnboardingTasks: MutableMap<String, Boolean> by pref(PreferenceKey.FREE_ONBOARDING_TASKS, mutableMapOf())

    @get:JvmName("freeOnboardingTasksEntryVisible")
    var isFreeOnboardingTasksEntryVisible: Boolean by pref(PreferenceKey.IS_FREE_ONBOARDING_TASKS_ENTRY_VISIBLE, true)
    fun isFreeOnboardingTasksEntryVisible() = isFreeOnboardingTasksEntryVisible

    var shouldFreeOnboardingTasksViewAutoPresent: Boolean by pref(PreferenceKey.SHOULD_FREE_ONBOARDING_TASKS_VIEW_AUTO_PRESENT, false)

    @get:JvmName("proOnboardingTasksEntryVisible")
    var isProOnboardingTasksEntryVisible: Boolean by pref(PreferenceKey.IS_PRO_ONBOARDING_TASKS_ENTRY_VISIBLE, true)
    fun isProOnboardingTasksEntryVisible() = isProOnboardingTasksEntryVisible

    @set:JvmName("shouldRoutePlannerProOnboardingTaskPresent")
    var shouldRoutePlannerProOnboardingTaskPresent: Boolean by pref(PreferenceKey.SHOULD_ROUTE_PLANNER_PRO_ONBOARDING_TASK_PRESENT, false)
    fun setShouldRoutePlannerProOnboardingTaskPresent(show: Boolean) { shouldRoutePlannerProOnboardingTaskPresent = show }

    @set:JvmName("shouldProMapsProOnboardingTaskPresent")
    var shouldProMapsProOnboardingTaskPresent: Boolean by pref(PreferenceKey.SHOULD_Pro_MAPS_PRO_ONBOARDING_TASK_PRESENT, false)
    fun setShouldProMapsProOnboardingTaskPresent(show: Boolean) { shouldProMapsProOnboardingTaskPresent = show }

    /**
     * Both accessors are renamed because the property's own JVM names, isCellularSignalPOISearched
     * and setCellularSignalPOISearched, are taken by the functions below.
     */
    @get:JvmName("cellularSignalPOISearched") @set:JvmName("isCellularSignalPOISearched")
    var isCellularSignalPOISearched: Boolean by pref(PreferenceKey.IS_CELLULAR_SIGNAL_POI_SEARCHED, false)
    fun isCellularSignalPOISearched() = isCellularSignalPOISearched
    fun setCellularSignalPOISearched(searched: Boolean) { isCellularSignalPOISearched = searched }

    @set:JvmName("safetyWatchBannerVisible")
    var safetyWatchBannerVisible: Boolean by pref(PreferenceKey.IS_SAFETY_WATCH_BANNER_VISIBLE, true)
    fun setSafetyWatchBannerVisible(visible: Boolean) { safetyWatchBannerVisible = visible }

    var visibleProBadges: List<String> by pref(PreferenceKey.VISIBLE_PRO_BADGES, emptyList())

    @get:JvmName("tipVisibles")
    var tipVisibles: MutableMap<String, Boolean> by pref(PreferenceKey.TIP_VISIBLES, mutableMapOf())
    fun getTipVisibles() = tipVisibles

    var isWhatsNewShown: Boolean by pref(PreferenceKey.IS_WHATS_NEW_SHOWN, false)
    var lastPricingViewPresentTime: Long by pref(PreferenceKey.LAST_PRICING_VIEW_PRESENT_TIME, 0L)

    @set:JvmName("lastProReviewPromptDate")
    var lastProReviewPromptDate: Long by pref(PreferenceKey.LAST_PRO_REVIEW_PROMPT_DATE, 0L)
    fun setLastProReviewPromptDate(time: Long) { lastProReviewPromptDate = time }

    // Settings
    @get:JvmName("measureSystem")
    var measureSystem: MeasureSystem by pref(PreferenceKey.MEASURE_SYSTEM, MeasureSystem.METRIC.system).map(MeasureSystem::init) { it.system }
    fun getMeasureSystem() = measureSystem

    var datum: String by pref(PreferenceKey.DATUM, CoordinateFormator.DEFAULT_DATUM_FORMAT)
    var grid: String by pref(PreferenceKey.GRID, CoordinateFormator.DEFAULT_GRID_FORMAT)
    var imageExported: Boolean by pref(PreferenceKey.IMAGE_EXPORTED, true)

    /**
     * Writes OFF_ROUTE_ALERT directly; no property here reads that key.
     */
    fun setOffRouteAlertEnable(enable: Boolean) {
        getPreferences().put(PreferenceKey.OFF_ROUTE_ALERT, enable)
    }

    // Social
    @get:JvmName("numFollowings")
    var numFollowings: Int by pref(PreferenceKey.NUM_FOLLOWINGS, 0)
    fun getNumFollowings() = numFollowings

    @get:JvmName("numFollowers")
    var numFollowers: Int by pref(PreferenceKey.NUM_FOLLOWERS, 0)
    fun getNumFollowers() = numFollowers

    var numUnreadNotifications: Int by pref(PreferenceKey.NUM_UNREAD_NOTIFICATIONS, 0)
    var lastGetUnreadNotificationsTime: Long by pref(PreferenceKey.LAST_GET_UNREAD_NOTIFICATIONS_TIME, 0L)
    /**
     * These lists of Strings or Longs have an empty-list default, so they take the JSON branch on
     * read.
     */
    var searchHistoriesInExplore: List<String> by pref(PreferenceKey.SEARCH_HISTORIES_IN_EXPLORE, emptyList())
    var lastSearchedContactsIDs: List<Long> by pref(PreferenceKey.LAST_SEARCHED_CONTACTS_IDS, emptyList())
    var contactsSearchUserQueries: List<String> by pref(PreferenceKey.CONTACTS_SEARCH_USER_QUERIES, emptyList())
    var lastAndroidHealthDataImportTime: Long by pref(PreferenceKey.LAST_ANDROID_HEALTH_DATA_IMPORT_TIME, 0L)
}
