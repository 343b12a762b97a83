/*
 * Hosts the app's five bottom tabs through a FragNavController and also runs app-wide background
 * work: starting the map core and location updates, Health Connect sync, session upkeep,
 * realtime-hike safety-watch sync, file import and export, and an upload-before-logout flow.
 * Lifecycle callbacks drive most of this. onViewCreated sets up the tabs, map core, preference
 * listener and hike count. onStart and onStop attach and detach the network listener and location
 * updates, and onResume polls unread notifications. Import runs from import to importFile and then
 * to importHike or importGearList, with each step reading the shared importedFile field. EventBus
 * messages finish the upload-before-logout loop tracked in uploadHikesInLogOutFlow and refresh the
 * home-screen widgets.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.downloader.MapManager
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.ExportFormat
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.file.CsvParser
import net.evvoro.evvoro.data.local.file.GearListParser
import net.evvoro.evvoro.data.local.file.GeoJSONParser
import net.evvoro.evvoro.data.local.file.GpxParser
import net.evvoro.evvoro.data.local.file.HikeParser
import net.evvoro.evvoro.data.local.file.KmlParser
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.extensions.sendFlow
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.databinding.FragmentContainerViewBinding
import net.evvoro.evvoro.domain.enums.BookmarkCategory
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.EventsTab
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.explore.ExploreRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.BasePreferenceFragmentCompat
import net.evvoro.evvoro.presentation.ui.glance.dashboard.ActivityDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DistanceDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DurationDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.dashboard.ElevationGainDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.overview.OverviewGlanceAppWidget
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.activityresult.OpenDocumentOptionalMimeTypes
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.appendingLocation
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.createTempFileByFileDescriptor
import net.evvoro.evvoro.presentation.util.extensions.getContentView
import net.evvoro.evvoro.presentation.util.extensions.isContentUri
import net.evvoro.evvoro.presentation.util.extensions.requestLocationPermissions
import net.evvoro.evvoro.presentation.util.extensions.requestReadContactsPermission
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowLocationRequestMessageDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowSuccessDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.switchTabInMainActivity
import net.evvoro.evvoro.presentation.util.extensions.switchTabWithAllowStateLoss
import org.greenrobot.eventbus.EventBus

class MainFragment @JvmOverloads constructor(override val numberOfRootFragments: Int = 5)
    : BaseFragment<FragmentContainerViewBinding>(),
    FragNavController.RootFragmentListener, FragNavController.TransactionListener,
    ConnectivityProvider.ConnectivityStateListener {

    //region Members

    private var defaultTabIndex: Int = INDEX_EXPLORE
    /**
     * Held in a field so that the instance registered in onViewCreated is the same one
     * unregistered in onDestroy; the preferences helper can only remove a listener it was given.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    /**
     * Kept so that registerHikesFlow can cancel the previous collector before starting a new one,
     * for example after a login, instead of leaving two collectors writing the count.
     */
    private var countImportedActivitiesJob: Job? = null
    /**
     * Shared across the import steps: import sets it once a URI resolves to a File, and
     * importFile, importHike and importGearList read it later, possibly only after the contacts
     * permission prompt has returned.
     */
    private var importedFile: File? = null
    /**
     * Latest size emitted by the hike flow, compared with Limit.NUM_IMPORTED_ACTIVITIES in
     * importHike. It is written from the IO collector and stays 0 until the first emission, so an
     * import started before then always passes the limit check.
     */
    private var totalImportedActivities: Int = 0

    /**
     * Registered while the fragment is being constructed because activity-result launchers must be
     * registered before the fragment is created. The result lambda is empty, so nothing here
     * reacts to the grant outcome.
     */
    private val healthConnectLauncher = HealthConnectManager.registerHealthConnectPermissionsRequestResult(
        this,
        lifecycleScope
    ) { }

    /**
     * The tab indices double as FragNav stack indices; getRootFragment and isActionBarVisible
     * depend on these exact values.
     */
    companion object {
        const val INDEX_EXPLORE: Int = 0
        const val INDEX_ROUTE_PLANNER: Int = 1
        const val INDEX_MAP: Int = 2
        const val INDEX_EVENTS: Int = 3
        const val INDEX_ME: Int = 4

        /**
         * The index goes into the arguments Bundle, which survives fragment recreation, and
         * onCreate copies it into defaultTabIndex before initFragNavController uses it.
         */
        fun newInstance(defaultTabIndex: Int): MainFragment {
            val fragment = MainFragment()
            val bundle = Bundle()
            bundle.putInt(BundleKey.MAIN_TAB_INDEX.key, defaultTabIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Hikes uploaded as part of logging out. Each one is removed when its upload reports 100%, and
     * the logout dialog is offered only once the list is empty.
     */
    private var uploadHikesInLogOutFlow: MutableList<Hike> = mutableListOf()

    /**
     * Created lazily on first use, bound to the child fragment manager and the container view from
     * the binding layout.
     */
    val fragNavController by lazy {
        FragNavController(childFragmentManager, R.id.fragment_container_view)
    }

    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, defaultTabIndex keeps INDEX_EXPLORE; getInt also returns 0
        // (INDEX_EXPLORE) when the key is absent.
        arguments?.let {
            defaultTabIndex = it.getInt(BundleKey.MAIN_TAB_INDEX.key)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the count collector early so that totalImportedActivities has a value before any
        // import is attempted.
        registerHikesFlow()

        initQuadetixCore()

        // Sets up the tab stacks and shows defaultTabIndex; this runs on every view creation
        // because FragNav is bound to this view's container.
        initFragNavController()
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)

        // Refreshes the user profile on each view creation when a session exists.
        if (RequestManager.logined()) {
            RequestManager.getUser(requireContext())
        }

        requestHealthConnectPermissionIfNeed()
        // Runs only if a health data import has happened before (a stored time above 0). It tries
        // to start background observation on the IO dispatcher and falls back to a single
        // syncExercises call when observation could not be started.
        if (PreferencesHelper.lastAndroidHealthDataImportTime > 0) {
            lifecycleScope.launch(Dispatchers.IO) {
                val context = requireContext()
                val isExerciseObserved =
                    HealthConnectManager.startObservingExercisesInBackground(context)
                if (!isExerciseObserved) HealthConnectManager.syncExercises(context)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onViewCreated.
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    override fun onStart() {
        super.onStart()

        // Paired with removeListener in onStop, so onConnectivityStateChange fires only while the
        // fragment is started.
        NetworkManager.addListener(this)

        // Checks the session on each start; see updateUser for the order of its checks.
        updateUser()

        // Non-pro users may keep PUBLIC, and any other stored privacy is reset. For example, a
        // user who is no longer pro and had PRIVATE as the default falls back to NOT_SELECTED.
        if (!User.isPro && PreferencesHelper.activityPrivacy != Privacy.PUBLIC) {
            PreferencesHelper.activityPrivacy = Privacy.NOT_SELECTED
        }

        // Asks for location permission on each start; once granted, it restarts the map
        // framework's location, which onStop stops.
        checkIfFragmentAttached {
            requireActivity().requestLocationPermissions(
                onGranted = {
                    try {
                        // Wrapped so that a SecurityException, for example from a permission
                        // revoked in between, is logged instead of crashing the start.
                        FrameworkAdapter.restartLocation()
                    } catch (e: SecurityException) {
                        Log.e(this@checkIfFragmentAttached.TAG, "failed to restartLocation: $e")
                    }
                },
                onShowRationale = { /* no op */ },
                onPermissionDenied = { /* no op */ }
            )
        }

        // Rechecks whether a location request is pending for the active hike each time the
        // fragment becomes visible.
        presentLocationRequestAlertIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        NetworkManager.removeListener(this)
        // Stops location updates while the fragment is not started; onStart restarts them through
        // the permission callback.
        FrameworkAdapter.locationHelper?.stop()
    }

    override fun onResume() {
        super.onResume()

        // A stored time of 0 becomes the epoch, so the first run always fetches. A last fetch 45
        // minutes ago triggers a new one, while 10 minutes ago skips it.
        val lastGetUnreadNotificationsDate =
            Date(PreferencesHelper.lastGetUnreadNotificationsTime)
        if (Date().durationSince(lastGetUnreadNotificationsDate, TimeUnit.MINUTES) >= 30) {
            RequestManager.getUnreadNotifications()
        }
    }

    //endregion

    //region FragmentActivity Lifecycle

    override fun onFragmentTransaction(
        fragment: Fragment?,
        transactionType: FragNavController.TransactionType
    ) {
        // Order: the activity is told first, then the action bar is updated for the current stack,
        // and then the shown fragment gets its own callback, whether it is a BaseFragment or a
        // preference screen.
        super.onFragmentTransaction(transactionType)

        (requireActivity() as? MainActivity)?.onFragmentTransaction(fragment, transactionType)
        // The action bar is shown only on the Explore and Events stacks, following
        // isActionBarVisible.
        setActionBarVisibility(isActionBarVisible())
        (fragment as? BaseFragment<*>)?.onFragmentTransaction(transactionType)
        (fragment as? BasePreferenceFragmentCompat)?.onFragmentTransaction(transactionType)
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        super.onTabTransaction(index)

        (requireActivity() as? MainActivity)?.onTabTransaction(fragment, index)
        setActionBarVisibility(isActionBarVisible())
        (fragment as? BaseFragment<*>)?.onTabTransaction(index)
        (fragment as? BasePreferenceFragmentCompat)?.onTabTransaction(index)

        // Opening the Me tab permanently hides its tip.
        if (index == INDEX_ME) TipElement.ME_TAB.setVisible(false)
    }

    //endregion

    //region EventBus

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        // Only hikes that syncHikesInLogOutFlow added are tracked; upload results for any other
        // hike return early.
        if (event is MessageEvent.MessageUploadResult) {
            val hike =
                uploadHikesInLogOutFlow.firstOrNull { it.id == event.hike.id } ?: return
            // Progress may be reported several times per hike, from 0 to 1; only 1.0 counts as
            // done.
            event.result.onSuccess { progress ->
                if (progress >= 1.0) {
                    uploadHikesInLogOutFlow.remove(hike)
                    // Example: with two hikes queued, the first completion leaves one entry and
                    // shows nothing; the second empties the list, hides the loader and offers to
                    // log out.
                    if (uploadHikesInLogOutFlow.isEmpty()) {
                        hideLoadingView()
                        safeShowAlertDialog(
                            title = safeGetString(R.string.alert_view_title_upload_complete),
                            message = safeGetString(R.string.alert_view_message_upload_complete),
                            positiveAction = AlertDialogAction(safeGetString(R.string.general_log_out), {
                                RequestManager.logout(requireContext())
                                true
                            }),
                            negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
                        )
                    }
                }
            }.onFailure { error ->
                hideLoadingView()
                ToastManager.show(requireContext(), error.userFriendlyMessage)
            }
        } else if (event is MessageEvent.MessageActivityDidInsert || event is MessageEvent.MessageActivityDidDelete) {
            // Inserting or deleting an activity changes widget totals, so all five widget types
            // are reloaded.
            reloadWidgets()
        } else if (event is MessageEvent.MessageLogin) {
            // After a login the count collector is cancelled and started again.
            registerHikesFlow()
        }
    }

    //endregion

    //region App Widget

    private fun reloadWidgets() {
        // Launched in lifecycleScope, so the reloads are cancelled if the fragment is destroyed
        // before they finish.
        lifecycleScope.launch {
            val context = requireContext()
            ActivityDashboardGlanceAppWidget.reload(context)
            DistanceDashboardGlanceAppWidget.reload(context)
            ElevationGainDashboardGlanceAppWidget.reload(context)
            DurationDashboardGlanceAppWidget.reload(context)
            OverviewGlanceAppWidget.reload(context)
        }
    }

    //endregion

    //region Presentation

    fun switchTab(index: Int) {
        // The switch happens only while attached and uses the state-loss-tolerant helper, so it
        // can be called from outside, for example by the activity.
        checkIfFragmentAttached {
            fragNavController.switchTabWithAllowStateLoss(index)
        }
    }

    /**
     * The listeners are assigned before initialize, because initialize asks rootFragmentListener
     * for the first root fragment and reports the transaction.
     */
    private fun initFragNavController() = fragNavController.run {
        rootFragmentListener = this@MainFragment
        transactionListener = this@MainFragment

        // HIDE keeps the other tabs' fragments in place but hidden, so their views and state
        // persist across tab switches.
        fragmentHideStrategy = FragNavController.HIDE
        fragNavLogger = object : FragNavLogger {
            override fun error(message: String, throwable: Throwable) {
                Log.e("FragNav", message, throwable)
            }
        }

        initialize(defaultTabIndex)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentContainerViewBinding.inflate(inflater, container, false)

    private fun showLoadingView(title: String) {
        // Uses a null-safe binding, so calls made after the view is gone do nothing.
        binding?.loadingView?.show(getContentView(), title)
    }

    fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    //endregion

    //region FragNav

    override fun getRootFragment(index: Int): Fragment = when (index) {
        INDEX_EXPLORE -> ExploreRootFragment.newInstance()
        // Builds the route planner address from a base URI with a "maps" path segment, then
        // appends the current location before passing it as a string to the web view.
        INDEX_ROUTE_PLANNER -> {
            val evvoroRoutePlannerURI = "https://trails.example".toUri()
                .buildUpon().appendPath("maps").build().appendingLocation().toString()
            ProgressWebViewFragment.newInstance(evvoroRoutePlannerURI, WebViewOptions(title = safeGetString(
                R.string.main_menu_item_route_planner),
                enableUserAgent = true))
        }
        INDEX_MAP -> MapRootFragment.newInstance()
        INDEX_EVENTS -> EventsTabViewFragment.newInstance(EventsTab.EVENTS)
        INDEX_ME -> MeFragment.newInstance()
        else -> ProgressWebViewFragment.newInstance("https://trails.example")
    }

    //endregion

    //region Location

    override fun onConnectivityStateChange(available: Boolean) {
        // Reacts only when connectivity comes back; losing it does nothing.
        if (!available) return
        presentLocationRequestAlertIfNeeded()

        // Read before the sync so it can be compared with the server's result once the sync
        // finishes.
        val prevRealtimeHike = PreferencesHelper.lastRealtimeHike
        RequestManager.syncRealtimeHike(
            scope = lifecycleScope,
            onSuccess = { hike: RealtimeHike? ->
                // Safety watch was on before the sync and is off now
                if (prevRealtimeHike?.notificationStatus?.isSafetyWatchEnable() == true &&
                    hike?.notificationStatus?.isSafetyWatchEnable() != true) {
                    // In that case the finish-hike notification is scheduled and the user is
                    // offered to send a safe message.
                    UserNotificationManager.scheduleFinishHikeNotification()

                    MaterialAlertDialogFragment.safeShowSendSafeMessage(parentFragmentManager, requireContext(), false, null)
                }
            }
        )
    }

    private fun presentLocationRequestAlertIfNeeded() {
        // Nothing to check without an active hike, meaning a currentHikeID other than NULL_ID.
        if (PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value) return
        val lastRealtimeHike = PreferencesHelper.lastRealtimeHike
        // Only with safety watch on does this fetch the realtime hike from the server; a non-null
        // locationRequestedAt means someone asked for the hiker's location, so the dialog is
        // shown.
        if ((lastRealtimeHike != null) && lastRealtimeHike.notificationStatus?.isSafetyWatchEnable() == true) {
            RequestManager.router.getRealtimeHike(lastRealtimeHike.encodedID).send(onSuccess = { _, _, hike: RealtimeHike? ->
                if (hike?.locationRequestedAt != null) {
                    safeShowLocationRequestMessageDialog()
                }
            })
        }
    }

    private fun initQuadetixCore() {
        // The block runs once the core is ready. It registers the downloaded maps with the
        // activation state, the pro-map grace flag (false when no user is stored) and the download
        // limit.
        FrameworkAdapter.initCoreIfNeed {
            Log.d(TAG, "Quadetix framework is initialized")
            MapManager.nativeUpdateAllMapsRegistration(
                User.isActivatedUser,
                PreferencesHelper.user?.isBeforeProMapGracePeriod ?: false,
                Limit.NUM_DOWNLOADED_MAPS.limit
            )
            // Deleting the bookmark directory and starting location both need the activity, so
            // they run only while attached.
            checkIfFragmentAttached {
                BookmarkCategory.deleteCategoryDir(requireActivity())
                if (LocationHelper.isLocationGranted(this)) {
                    FrameworkAdapter.locationHelper?.start()
                }
            }
            // Tells other screens, through EventBus, that the map core can now be used.
            EventBus.getDefault().post(MessageEvent.MessageQuadetixCoreInitialized)
        }
    }

    //endregion

    //region User

    private fun updateUser() {
        // Order matters. A session without a cached user fetches the user and stops there. An
        // unauthenticated user is logged out. Otherwise a logged-in user is refreshed if not yet
        // activated, and the session is renewed once 30 days have passed, for example on day 31
        // but not on day 29.
        val user = PreferencesHelper.user
        if (RequestManager.logined() && user == null) {
            RequestManager.getUser(requireContext())
            return
        }

        if (!User.isUserAuthenticated) {
            RequestManager.logout(requireContext())
            return
        }

        if (RequestManager.logined()) {
            if (!User.isActivatedUser) {
                RequestManager.getUser(requireContext())
            }

            val lastSessionRenewalDate = Date(PreferencesHelper.lastSessionRenewalTime)
            if (Date().durationSince(lastSessionRenewalDate, TimeUnit.DAYS) >= 30) {
                RequestManager.sessionRenewal()
            }
        }
    }

    private fun requestHealthConnectPermissionIfNeed() {
        // Skips both the permission check and the prompt on devices where the Health Connect SDK
        // is unavailable.
        if (!HealthConnectManager.isSDKAvailable(requireContext())) return

        lifecycleScope.launch {
            if (!HealthConnectManager.isAllGranted(requireContext())) {
                // withStarted suspends until the lifecycle is at least STARTED, so the permission
                // screen is launched only when the fragment is visible.
                withStarted {
                    healthConnectLauncher.launch(HealthConnectManager.permissions)
                }
            }
        }
    }

    //endregion

    private fun registerHikesFlow() {
        try {
            // Cancels any earlier collector so that only one ever writes totalImportedActivities.
            countImportedActivitiesJob?.cancel()
            countImportedActivitiesJob = lifecycleScope.launch(Dispatchers.IO) {
                // The collection never ends on its own; it keeps updating the count on each
                // emission until it is cancelled or the lifecycle ends.
                HikeRepository.getInstance().fetchHikes(true).collect { hikes ->
                    totalImportedActivities = hikes.size
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Content URIs are copied into a temp file through a file descriptor, while other URIs use
     * their path directly. A null path becomes an Err and a warning.
     */
    fun import(uri: Uri, triggerImportFileImmediately: Boolean) {
        checkIfFragmentAttached {
            val importedTempFileOrError = if (uri.isContentUri) {
                uri.createTempFileByFileDescriptor(this)
            } else {
                val importUriPath = uri.path
                if (importUriPath == null) {
                    Result.failure(Error("Null uri path"))
                } else Result.success(File(importUriPath))
            }

            importedTempFileOrError.onSuccess {
                importedFile = it
                // When true, the contacts permission is requested first and importFile runs in its
                // grant callback; when false, importFile runs right away.
                if (triggerImportFileImmediately) {
                    checkIfFragmentAttached {
                        requireActivity().requestReadContactsPermission({
                            importFile()
                        })
                    }
                } else importFile()
            }.onFailure {
                safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_import), it.userFriendlyMessage)
            }
        }
    }

    private fun importFile() {
        // Read into a local so that the null check and the extension match use the same value.
        val file = importedFile
        if (file == null) {
            safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_import))
            return
        }

        // The match is exact and case-sensitive: "trip.gpx" goes to GpxParser, but "trip.GPX"
        // reaches the unsupported-type dialog.
        when (file.extension) {
            "gpx" -> importHike(GpxParser)
            "kml" -> importHike(KmlParser)
            "geojson" -> importHike(GeoJSONParser)
            "csv" -> importGearList(CsvParser)
            else -> safeShowWarningDialog(
                safeGetString(R.string.alert_view_title_unable_to_import),
                safeGetString(
                    R.string.alert_view_message_file_type_is_not_supported,
                    file.nameWithoutExtension,
                    file.extension
                )
            )
        }
    }

    /**
     * Imports an activity file as a hike.
     */
    private fun importHike(fileParser: HikeParser) {
        // The analytics event is logged before the login check, so attempts rejected for lack of
        // login are counted too.
        importedFile?.let {
            AnalyticsManager.logEvent(fileParser.analyticsEvent, mapOf(AnalyticsEventParameter.NAME.value to it.name))
        }

        // authorization returns false when the user must log in first, and it is passed what it
        // needs to show the prompt; the import then stops.
        if (!User.authorization(parentFragmentManager, safeGetString(R.string.alert_view_title_unable_to_import), safeGetString(
                R.string.alert_view_message_please_log_in_first_to_import_this_activity
            ), requireContext(), fragmentNavigation)) {
            return
        }

        // Switches to the Me tab with the downloaded routes list before parsing starts, so the new
        // hike appears there once upserted.
        switchTabInMainActivity(R.id.menu_item_me, listOf(
            ActivitiesFragment.newInstance(
            ActivitiesViewType.DownloadedRoutes)))

        // Example: with a limit of 10, a count of 9 allows the import and a count of 10 shows the
        // limit warning.
        if (totalImportedActivities < Limit.NUM_IMPORTED_ACTIVITIES.limit) {
            lifecycleScope.launch(Dispatchers.IO) {
                // importedFile is read again inside the coroutine; if it is null by then, the
                // elvis branch shows a warning on the main thread.
                importedFile?.also { file ->
                    withContext(Dispatchers.Main) {
                        showLoadingView(safeGetString(R.string.loading_view_title_importing))
                    }
                    // andThen chains the parse result into the upsert: a parse Err skips the
                    // upsert, and either Err ends in onFailure with its message.
                    fileParser.parseToHike(file, requireContext()).mapCatching {

                        // Imported hikes always start with privacy NOT_SELECTED, whatever the file
                        // held.
                        it.privacyEnum = Privacy.NOT_SELECTED

                        val hikeRepository = HikeRepository.getInstance()
                        hikeRepository.upsertWholeHike(it, true).getOrThrow()
                    }.onSuccess {
                        withContext(Dispatchers.Main) {
                            hideLoadingView()
                        }
                    }.onFailure { error ->
                        withContext(Dispatchers.Main) {
                            hideLoadingView()
                            safeShowWarningDialog(
                                safeGetString(R.string.alert_view_title_unable_to_import),
                                error.userFriendlyMessage
                            )
                        }
                    }
                } ?: withContext(Dispatchers.Main) {
                    safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_import))
                }
            }
        } else {
            // Imported activity limit reached
            AnalyticsManager.logEvent(
                AnalyticsEvent.ACTIVITY_IMPORT_LIMIT_REACH,
                mapOf(AnalyticsEventParameter.NAME.value to (importedFile?.name ?: ""))
            )
            // Posted to the root view so the warning is shown on a later main-thread pass, after
            // the tab switch requested above.
            binding?.root?.post {
                safeShowWarningDialog(
                    safeGetString(R.string.alert_view_title_unable_to_import),
                    safeGetString(R.string.alert_view_message_you_have_reached_the_limit_for_the_number_of_downloaded_routes)
                )
            }
        }
    }

    /**
     * Follows importHike's order (analytics, login check, tab switch), but parsing runs on the
     * calling thread and only the upload moves to the IO dispatcher.
     */
    private fun importGearList(fileParser: GearListParser) {
        importedFile?.let {
            AnalyticsManager.logEvent(fileParser.analyticsEvent, mapOf(AnalyticsEventParameter.NAME.value to it.name))
        }

        if (!User.authorization(parentFragmentManager, safeGetString(R.string.alert_view_title_unable_to_import_gear_list), safeGetString(
                R.string.alert_view_message_please_log_in_first_to_import_this_list
            ), requireContext(), fragmentNavigation)) {
            return
        }

        switchTabInMainActivity(R.id.menu_item_me, listOf(GearManagementFragment.newInstance(1)))

        // The loader is shown before the null check, so every early exit below has to hide it
        // again.
        showLoadingView(safeGetString(R.string.loading_view_title_importing))
        val file = importedFile
        if (file == null) {
            hideLoadingView()
            safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_import))
            return
        }

        // A parse result is a Triple of list, categories and gears, which go to addGearList in
        // that order.
        fileParser.parseToGearList(file, requireContext()).onSuccess {
            lifecycleScope.launch(Dispatchers.IO) {
                addGearList(it.first, it.second, it.third)
            }
        }.onFailure {
            hideLoadingView()
            safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_import), it.userFriendlyMessage)
            // Returns from importGearList itself, after the loader is hidden and the warning is
            // shown.
            return
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun addGearList(list: GearList, categories: List<GearCategory>, gears: List<Gear>) {
        val addedGearCategories = ArrayList<GearCategory>()
        val importedGearCategories = Ref.ObjectRef<List<GearCategory>>().apply { element = emptyList() }
        val importedGearList = Ref.ObjectRef<GearList>().apply { element = GearList() }
        val importedGears = Ref.ObjectRef<List<Gear>>().apply { element = emptyList() }

        val exceedGearListLimitError = Error("reach the free limit of the number of gear lists")

        // At most the limit's worth of lists is requested, so a count equal to the limit means the
        // user is already full. For example, with a limit of 3 and 3 existing lists, the limit
        // error is thrown and nothing is created.
        RequestManager.router.getGearLists(0, Limit.NUM_GEAR_LISTS.limit).sendFlow().map { it.third as List<GearList> }
            .flatMapConcat { gearLists ->
                if (gearLists.size >= Limit.NUM_GEAR_LISTS.limit) throw exceedGearListLimitError
                RequestManager.router.putGearLists(listOf(list)).sendFlow().map { (it.third as List<GearList>).first() }
            }
            .flatMapConcat { gearList ->
                importedGearList.element = gearList
                flowOf(gearList)
            }
            .flatMapConcat { gearList ->
                addedGearCategories.addAll(categories)
                RequestManager.router.putGearCategories(addedGearCategories).sendFlow().map { it.third as List<GearCategory> }
            }
            .flatMapConcat { newGearCategories ->
                importedGearCategories.element = newGearCategories
                RequestManager.router.putGears(gears).sendFlow().map { it.third as List<Gear> }
            }
            .flatMapConcat { newGears ->
                importedGears.element = newGears
                // The gears join the list through its items.
                RequestManager.router.putGearListItems(newGears.map { GearListItem(importedGearList.element.id, it.id, it.quantityInGearList) })
                    .sendFlow().map { Triple(it.first, it.second, it.third as List<GearListItem>) }
            }
            .catch { error ->
                withContext(Dispatchers.Main) {
                    hideLoadingView()
                    safeShowWarningDialog(
                        safeGetString(R.string.alert_view_title_unable_to_import),
                        error.userFriendlyMessage
                    )
                }
            }
            // The success dialog names the list, then the gear screens hear of the import.
            .collect(AddGearListImportCollector(importedGearList, importedGearCategories, importedGears, this, list))
    }

    //endregion

    //region Activity

    fun exportHike(hike: Hike, format: ExportFormat) {
        // The loader title includes the format's name. Export runs on the IO dispatcher, and the
        // loader is hidden on the main thread once export returns.
        showLoadingView(safeGetString(R.string.loading_view_title_exporting_to, safeGetString(format.stringID)))
        lifecycleScope.launch(Dispatchers.IO) {
            ExportHikeAction(hike, format, this@MainFragment)()
            withContext(Dispatchers.Main) {
                hideLoadingView()
            }
        }
    }

    //endregion

    override fun isActionBarVisible() =
        isAdded && (fragNavController.currentStackIndex == INDEX_EXPLORE || fragNavController.currentStackIndex == INDEX_EVENTS)

    /**
     * Picks a document to import. The chosen URI gets a persistent read grant, and the import path
     * then depends on the SDK level.
     */
    private val importDocumentPicker = registerForActivityResult(
        OpenDocumentOptionalMimeTypes()
    ) { uri ->
        if (uri != null) {
            try {
                // A failed persistent grant is only logged; the import still goes ahead with the
                // temporary access granted by the picker.
                context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }

            // Trigger import file parsing directly for Android Q+
            val triggerImmediately = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                false
            } else true
            import(uri, triggerImmediately)
        }
    }

    fun launchImportDocumentPicker() = importDocumentPicker.launch(arrayOf())

    /**
     * Hikes are added to the tracked list before they are queued, so an upload result that arrives
     * quickly can still be matched in onMessageEvent. The loader stays up until every hike
     * finishes or one fails.
     */
    fun syncHikesInLogOutFlow(hikes: List<Hike>) {
        uploadHikesInLogOutFlow.addAll(hikes)
        showLoadingView(safeGetString(R.string.loading_view_title_uploading))
        hikes.forEach {
            SyncHikeRepository.addHikeToUploadQueue(it)
        }
    }

    //region Observers

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Reacts to three preference keys: the active hike id, the stored realtime hike, and the
         * last realtime point time.
         */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            // A real id logs ACTIVITY_START with that id; NULL_ID logs ACTIVITY_STOP and, for pro
            // users, sets the onboarding flag when the route total is 0 or missing.
            if (key == PreferenceKey.CURRENT_HIKE_ID.key) {
                if (PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value) {
                    AnalyticsManager.logEvent(AnalyticsEvent.ACTIVITY_START, mapOf(AnalyticsEventParameter.ACTIVITY_ID.value to PreferencesHelper.currentHikeID.toString()))

                } else {
                    AnalyticsManager.logEvent(AnalyticsEvent.ACTIVITY_STOP)

                    if (User.isPro) {
                        RequestManager.router.getTotalRoutes().send(onSuccess = { _, _, totalRoutes: Int? ->
                            PreferencesHelper.shouldRoutePlannerProOnboardingTaskPresent = (totalRoutes ?: 0) <= 0
                        })
                    }
                }
                // For both start and stop, the realtime hike is synced. Unlike the connectivity
                // path, a safety watch that turned off only schedules the finish notification and
                // offers no safe message.
                val prevRealtimeHike = PreferencesHelper.lastRealtimeHike

                RequestManager.syncRealtimeHike(
                    scope = lifecycleScope,
                    onSuccess = { hike: RealtimeHike? ->
                        // Safety watch was on before the sync and is off now
                        if (prevRealtimeHike?.notificationStatus?.isSafetyWatchEnable() == true &&
                            hike?.notificationStatus?.isSafetyWatchEnable() != true) {
                            UserNotificationManager.scheduleFinishHikeNotification()
                        }
                    }
                )
            } else if (key == PreferenceKey.LAST_REALTIME_HIKE.key) {
                // A cleared realtime hike resets the safety watch clock to now, zeroes the point
                // time and removes the safety watch notification. If that zeroing comes back here
                // under LAST_REALTIME_POINT_TIME, lastRealtimeHike is already null, so no sync
                // follows.
                if (PreferencesHelper.lastRealtimeHike == null) {
                    PreferencesHelper.lastSafetyWatchTime = DateUtils.now()
                    PreferencesHelper.lastRealtimePointTime = 0L
                    UserNotificationManager.removeSafetyWatchNotification()
                }
            } else if (key == PreferenceKey.LAST_REALTIME_POINT_TIME.key) {
                // A new realtime point triggers a sync only while the stored hike's status is
                // exactly START_SAFETY_WATCH.
                PreferencesHelper.lastRealtimeHike?.let { lastRealtimeHike ->
                    if (lastRealtimeHike.notificationStatus == NotificationStatus.START_SAFETY_WATCH) {
                        RequestManager.syncRealtimeHike(scope = lifecycleScope)
                    }
                }
            }
        }
    }

    //endregion
}
