/*
 * Hosts the offline map screen and connects the Organic Maps engine, the map downloader and the
 * app's hike tracking. FrameworkAdapter drives the engine: onCreateView creates it,
 * onQuadetixCoreInitialized finishes setup once the core is ready, and the start, resume, pause
 * and stop callbacks are forwarded to it with retries. OfflineMapControlPanelViewModel holds the
 * shared state: it backs the Compose control panel, is handed to the engine as its listeners, and
 * holds the current and reference activities. EventBus messages, preference changes, storage
 * callbacks and downloader delegate callbacks all feed a few helpers, which redraw activities,
 * update the download-limit line, show popover tips and open bottom sheets.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import java.util.Date
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.quadetix.downloader.OnmapDownloader
import app.quadetix.sdk.Framework
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapRenderingListener
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import app.quadetix.sdk.location.LocationListener
import app.quadetix.sdk.maplayer.Mode
import app.quadetix.sdk.util.Config
import com.github.michaelbull.result.onFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.location.GeofencingManager
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.map.QuadetixMapManager
import net.evvoro.evvoro.data.map.extensions.getMapSource
import net.evvoro.evvoro.data.map.extensions.getStringID
import net.evvoro.evvoro.data.map.extensions.isDownloading
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.databinding.FragmentMapPageBinding
import net.evvoro.evvoro.domain.enums.BookmarkCategory
import net.evvoro.evvoro.domain.enums.PromotionInterval
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.StartTrackingOptions
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.compose.SaveActivityPagerView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.OfflineMapControlPanelView
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProMapsProOnboardingTaskView
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.DownloadMapInfoRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.MapStyleRootFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.buttonPrimaryColors
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.createPopoverTip
import net.evvoro.evvoro.presentation.util.extensions.isMainLauncher
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.requestLocationPermissions
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.safeShowActivityImageEditorDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowRecordEditor
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.util.extensions.updateTitle
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This fragment is responsible for displaying the map.
 */
class MapFragment : BaseFragment<FragmentMapPageBinding>(),
    ConnectivityProvider.ConnectivityStateListener {

    /**
     * Created on first access with requireContext, so it must not be read before the fragment is
     * attached. That one instance is then shared by the control panel, the engine callbacks and
     * every helper here.
     */
    private val offlineMapControlPanelViewModel by lazy {
        OfflineMapControlPanelViewModel(requireContext())
    }
    /**
     * Record waiting to be focused. A MessageRecord event sets it and updateMapView clears it once
     * the record is shown. A record whose hike is neither current nor reference stays pending
     * until activityViewModelDidChange sees that hike's id.
     */
    private var focusRecord: HikingRecord? = null
    /**
     * Last visibility the downloader reported through DownloaderDelegate.onCountryStateChanged;
     * onTabTransaction reuses it to redraw tips without waiting for a new callback.
     */
    private var isDownloaderVisible = false
    /**
     * Keeps showProMapsExpireViewIfNeed from stacking a second sheet; it is set before the sheet
     * is shown and cleared only by that sheet's own dismiss lambda.
     */
    private var isProMapsExpireViewVisible = false
    /**
     * Carousel timer for the pro maps download line. Null means no carousel is running, which is
     * what updateNumDownloadedMapsLimitOnDownloader checks before starting one.
     */
    private var proMapsTimer: CountDownTimer? = null
    /**
     * Tick counter that only grows; it is always used modulo the text count, so it is never reset.
     */
    internal var proMapsIndex = 0
    /**
     * Slot returned by MapManager.nativeSubscribe, kept so onDestroy can unsubscribe the same
     * StorageListener; it stays null until the core has been initialized.
     */
    private var mapManagerSubscribeSlotID: Int? = null
    /**
     * Built only on API 34 and later, where Activity.ScreenCaptureCallback exists; it is
     * registered in onStart and removed in onStop. When the visible map is captured, it offers the
     * image editor for the reference activity.
     */
    private val screenCaptureCallback: Activity.ScreenCaptureCallback? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Activity.ScreenCaptureCallback {
            // Only react when this map is the fragment on screen
            if (fragmentNavigation?.currentFragment() != this@MapFragment) {
                // When the top fragment is not this one, the map may still be on screen inside
                // MapRootFragment's own navigation stack, so that inner current fragment is
                // checked as well.
                val mapRootFragment = fragmentNavigation?.currentFragment() as? MapRootFragment
                if (mapRootFragment?.fragNavController?.currentFrag != this@MapFragment) {
                    return@ScreenCaptureCallback
                }
            }
            // Only a reference activity that is set (its id is not NULL_ID) and was recorded
            // rather than imported opens the editor.
            if (referenceActivity.id != PreferenceValue.NULL_ID.value && !referenceActivity.imported) {
                safeShowActivityImageEditorDialog(offlineMapControlPanelViewModel.referenceActivityViewModel)
            }
        } else null
    /**
     * A single instance, so the unregister in onDestroy removes exactly what onViewCreated
     * registered.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()
    /**
     * The lazy listeners below are created once and reused, so the same objects reach
     * FrameworkAdapter, MapManager and the downloader on start and on stop.
     */
    private val locationListener: QuadetixLocationListener by lazy {
        QuadetixLocationListener()
    }
    private val mapRenderingListener by lazy {
        QuadetixMapRenderingListener()
    }
    private val storageListener by lazy {
        StorageListener()
    }
    private val downloaderDelegate by lazy {
        DownloaderDelegate()
    }
    /**
     * Popover for the download button. The lazy value is built once, the first time presentMapTips
     * reads it, and its action opens DownloadMapInfoRootFragment.
     */
    private val downloadMapTip by lazy {
        activity?.createPopoverTip(
            TipElement.DOWNLOAD_MAP_BUTTON,
            listOf(""),
            safeGetString(R.string.tip_action_why_download_maps) to { showDownloadMapInfo() }
        )
    }
    /**
     * Popover for the downloading progress view, with the same action; presentMapTips keeps at
     * most one of the two tips on screen.
     */
    private val mapDownloadingTip by lazy {
        activity?.createPopoverTip(
            TipElement.MAP_DOWNLOADING_PROGRESS_VIEW,
            listOf(""),
            safeGetString(R.string.tip_action_why_download_maps) to { showDownloadMapInfo() }
        )
    }

    companion object {
        fun newInstance() = MapFragment()
    }

    override fun isActionBarVisible(): Boolean = false

    /**
     * Runs when this tab becomes active. It asks for the route-button tip through EventBus,
     * redraws the download tips from the last known downloader state, then offers the pro maps
     * onboarding sheet.
     */
    public override fun onTabTransaction(tabIndex: Int) {
        super.onTabTransaction(tabIndex)
        checkIfFragmentAttached {
            EventBus.getDefault().post(MessageEvent.MessagePresentPopoverTip(TipElement.SHOW_HIDE_ROUTE_BUTTON))
            // The downloader is null before the core is initialized; in that case no download tip
            // is drawn.
            FrameworkAdapter.getOnmapDownloader()?.let { downloader ->
                presentMapTips(
                    downloader,
                    isDownloaderVisible,
                    offlineMapControlPanelViewModel.currentCountryItem
                )
            }
        }
        // Runs even when the fragment is detached, because it sits outside the guard above.
        presentProMapsProOnboardingTaskViewIfNeed()
    }

    /**
     * Both getters read through the view model on every access, so they reflect its latest
     * activity objects.
     */
    internal val currentActivity
        get() = offlineMapControlPanelViewModel.currentActivity

    private val referenceActivity
        get() = offlineMapControlPanelViewModel.referenceActivity

    /**
     * Mirror of onStop: every registration here is undone there, so a new subscription added here
     * needs its removal added in onStop.
     */
    override fun onStart() {
        super.onStart()
        // The engine starts before the EventBus registration. onMessageEvent is sticky, so
        // registering immediately replays the latest posted event of each type.
        onStartMwmActivity()
        EventBus.getDefault().safeRegister(this)
        NetworkManager.addListener(this)
        offlineMapControlPanelViewModel.subscribe(requireContext())
        offlineMapControlPanelViewModel.updateLocationState()
        // GPS accuracy monitoring needs the location permission; without it the call is skipped,
        // and requestLocationPermissions starts monitoring once its callback runs.
        if (LocationHelper.isLocationGranted(requireContext())) {
            LocationTrackingManager.monitorGPSAccuracy(requireContext())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let {
                // The callback is registered on the main executor, so its navigation checks and
                // dialog run on the main thread.
                requireActivity().registerScreenCaptureCallback(
                    requireActivity().mainExecutor,
                    it
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Monitoring keeps running while a hike is tracked (START), so it continues after the map
        // leaves the screen.
        if (PreferencesHelper.trackState != TrackState.START) {
            LocationTrackingManager.disableMonitorGpsAccuracy()
        }
        // Passes the same view model and location listener that onStartMwmActivity gave the
        // engine.
        onStopMwmActivity()
        EventBus.getDefault().safeUnregister(this)
        NetworkManager.removeListener(this)
        offlineMapControlPanelViewModel.unsubscribe()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { requireActivity().unregisterScreenCaptureCallback(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeMwmActivity()
    }

    override fun onPause() {
        super.onPause()
        onPauseMwmActivity()
    }

    override fun onDestroy() {
        // Releases what outlives the view: the preference listener, the binding, the MapManager
        // subscription and the carousel timer.
        super.onDestroy()
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        binding = null
        // The slot is set only if onQuadetixCoreInitialized ran; otherwise there is nothing to
        // unsubscribe.
        mapManagerSubscribeSlotID?.let { MapManager.nativeUnsubscribe(it) }
        // Stops the carousel so its ticks no longer reach the downloader.
        cancelProMapsTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates the binding here so that engine setup can run right after inflation. Any
        // exception while inflating or starting the engine is logged and produces a null view.
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            binding = FragmentMapPageBinding.inflate(inflater, container, false)
            binding?.apply {
                controlPanelView.apply {
                    // Disposes the composition when the view tree's lifecycle is destroyed, so it
                    // follows each recreation of the fragment view.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        EvvoroTheme {
                            // The callbacks, in order: the search action opens tab 1 of
                            // MapRootFragment with the panel's search text, the record action
                            // opens the record editor, and the finish action runs finishActivity
                            // with the panel's checkLocation choice.
                            OfflineMapControlPanelView(
                                offlineMapControlPanelViewModel,
                                fragmentNavigation,
                                {
                                    (parentFragment as? MapRootFragment)?.showTab(
                                        1,
                                        offlineMapControlPanelViewModel.searchText
                                    )
                                },
                                { location, message -> showRecordEditor(location, message) },
                                { checkLocation -> finishActivity(checkLocation) }
                            )
                        }
                    }
                }
            }
            // Attaches the engine to the host activity with mapRenderingListener; that listener's
            // callbacks continue setup once rendering is ready.
            FrameworkAdapter.initActivity(requireActivity() as AppCompatActivity, mapRenderingListener, this)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            return null
        }
        return binding?.root
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentMapPageBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroy, so preference changes reach the map until the
        // fragment is destroyed.
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        // If the core is not ready yet, the same setup runs later from the
        // MessageQuadetixCoreInitialized event, with no saved state.
        if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
            onQuadetixCoreInitialized(savedInstanceState)
        }
        // Called even before the core is ready; it does nothing while the downloader is null.
        updateNumDownloadedMapsLimit()
        // A hike still in START state resumes tracking after DelayMillis.SHORT, with
        // removeAllGeofencing handed over as the start options' callback.
        if (PreferencesHelper.trackState == TrackState.START) {
            LocationTrackingManager.startTracking(
                parentFragmentManager,
                requireContext(),
                StartTrackingOptions(DelayMillis.SHORT.delay) { removeAllGeofencing() }
            )
        }
    }

    private fun onQuadetixCoreInitialized(savedInstanceState: Bundle?) {
        // Runs in this order: create the engine activity, attach the downloader delegate, clear
        // drawn lines, subscribe to storage changes, then apply the pro-dependent map modes.
        FrameworkAdapter.onCreateMwmActivity(savedInstanceState)
        FrameworkAdapter.getOnmapDownloader()?.downloaderDelegate = downloaderDelegate
        FrameworkAdapter.clearLines()
        mapManagerSubscribeSlotID?.let { MapManager.nativeUnsubscribe(it) }
        mapManagerSubscribeSlotID = MapManager.nativeSubscribe(storageListener)
        updateMapMode()
        checkIfFragmentAttached {
            // Replaces the isoline flag that updateMapMode just set with the stored state of
            // Mode.ISOLINES.
            offlineMapControlPanelViewModel.isIsolineEnable = Mode.ISOLINES.isEnabled(this)
            Utils.deleteAllUnusedMapCategories(this)
            Config.UiTheme.setUiThemeSettings("default")
            updateNumDownloadedMapsLimit()
            // Posted so the bottom widget offset is measured after the view has been laid out.
            binding?.root?.post {
                offlineMapControlPanelViewModel.updateMapBottomWidgetsOffset(this)
            }
        }

        // Here the expiry sheet is offered only on a main-launcher start; user and connectivity
        // changes offer it from other places.
        if (activity?.intent?.isMainLauncher() == true) {
            showProMapsExpireViewIfNeed()
        }
    }

    private fun onStartMwmActivity() {
        // Gives the engine the view model in three listener roles, plus the location listener. A
        // false result is logged and retried after DelayMillis.SHORT through the view's queue,
        // repeating until a call succeeds. Without a view the retry is dropped.
        if (!FrameworkAdapter.onStartMwmActivity(
                offlineMapControlPanelViewModel,
                offlineMapControlPanelViewModel,
                offlineMapControlPanelViewModel,
                locationListener
            )
        ) {
            Log.e(TAG, "onStartMwmActivity failed")
            binding?.root?.postDelayed({ onStartMwmActivity() }, DelayMillis.SHORT.delay)
        }
    }

    private fun onResumeMwmActivity() {
        // Same retry pattern as onStartMwmActivity, applied to resume.
        if (!FrameworkAdapter.onResumeMwmActivity()) {
            Log.e(TAG, "onResumeMwmActivity failed")
            binding?.root?.postDelayed({ onResumeMwmActivity() }, DelayMillis.SHORT.delay)
        }
    }

    private fun onPauseMwmActivity() {
        // Same retry pattern as onStartMwmActivity, applied to pause.
        if (!FrameworkAdapter.onPauseMwmActivity()) {
            Log.e(TAG, "onPauseMwmActivity failed")
            binding?.root?.postDelayed({ onPauseMwmActivity() }, DelayMillis.SHORT.delay)
        }
    }

    private fun onStopMwmActivity() {
        // Retries like onStartMwmActivity and passes the same view model and location listener
        // that start handed over.
        if (!FrameworkAdapter.onStopMwmActivity(
                offlineMapControlPanelViewModel, locationListener
            )
        ) {
            Log.e(TAG, "onStopMwmActivity failed")
            binding?.root?.postDelayed({ onStopMwmActivity() }, DelayMillis.SHORT.delay)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only the action bar is updated on hide and show, and isActionBarVisible always returns
        // false.
        setActionBarVisibility(isActionBarVisible())
    }

    /**
     * Sticky subscription: when onStart registers, the latest sticky event of each type is
     * delivered at once, so a record or hike posted while the map was stopped is still handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is MessageEvent.MessageRecord -> {
                // The branch continues only when User.authorization returns true; the two strings
                // are the title and message passed to it.
                if (User.authorization(
                        parentFragmentManager,
                        safeGetString(R.string.alert_view_title_unable_to_show_the_hike_on_map),
                        safeGetString(R.string.alert_view_message_please_log_in_first_to_show_this_activity_on_map),
                        requireContext()
                    )
                ) {
                    val record = event.record
                    // For example, a record whose hikeID equals the current activity's id sets
                    // isCurrentHikeFocus to true, so updateMapView shows that record and clears
                    // focusRecord. A record of any other hike sets both flags false and stays
                    // pending.
                    focusRecord = record
                    val isReferenceHikeFocus = record?.hikeID == referenceActivity.id
                    updateMapView(
                        isCurrentHikeFocus = focusRecord?.hikeID == currentActivity.id,
                        isReferenceHikeFocus = isReferenceHikeFocus
                    )
                    // Logged with the record description, or an empty value when there is none.
                    AnalyticsManager.logEvent(
                        AnalyticsEvent.RECORD_SHOW_ON_MAP,
                        mapOf(AnalyticsEventParameter.RECORD.value to (focusRecord?.recordDescription ?: ""))
                    )
                    // Once the record is shown, the pricing screen may open, depending on
                    // User.canPricingViewPrompt with the SHORT interval.
                    if (User.canPricingViewPrompt(PromotionInterval.SHORT)) {
                        requireContext().startPricingActivity(PricingSource.ACTIVITY_ON_MAP)
                    }
                }
            }
            is MessageEvent.MessageFocusOnHike -> {
                if (User.authorization(
                        parentFragmentManager,
                        safeGetString(R.string.alert_view_title_unable_to_show_the_hike_on_map),
                        safeGetString(R.string.alert_view_message_please_log_in_first_to_show_this_activity_on_map),
                        requireContext()
                    )
                ) {
                    event.hike.let {
                        // The current activity is checked before the reference one. A matching but
                        // empty activity is not shown, while the analytics event is logged either
                        // way.
                        if (it.id == currentActivity.id && !currentActivity.isEmpty()) {
                            offlineMapControlPanelViewModel.showOnMap(BookmarkCategory.MAP_CATEGORY_NAME)
                        } else if (it.id == referenceActivity.id && !referenceActivity.isEmpty()) {
                            offlineMapControlPanelViewModel.showOnMap(
                                BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME
                            )
                        }
                        AnalyticsManager.logEvent(
                            AnalyticsEvent.ACTIVITY_SHOW_ON_MAP,
                            mapOf(AnalyticsEventParameter.ACTIVITY.value to it.requiredName)
                        )
                        if (User.canPricingViewPrompt(PromotionInterval.SHORT)) {
                            requireContext().startPricingActivity(PricingSource.ACTIVITY_ON_MAP)
                        }
                    }
                }
            }
            is MessageEvent.MessageFinishHike -> {
                // Finishing from an event skips the location check, so a hike that can be saved
                // goes straight to the save pager without the record editor.
                finishActivity(checkLocation = false)
            }
            is MessageEvent.MessageContinueTracking -> {
                safeShowWarningDialog(
                    title = safeGetString(R.string.alert_view_title_alert),
                    message = safeGetString(R.string.alert_view_message_continuing_tracking_will_alter_data),
                    positiveAction = AlertDialogAction(
                        safeGetString(R.string.alert_view_action_start_tracking_now)
                    ) {
                        // Confirming first makes the event's hike the current hike, so tracking
                        // continues that hike; cancelling changes nothing.
                        PreferencesHelper.currentHikeID = event.hike.id
                        LocationTrackingManager.startTracking(parentFragmentManager, requireContext())
                        true
                    },
                    negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
                )
            }
            is MessageEvent.MessageUserDidChange, is MessageEvent.MessageLogin, is MessageEvent.MessageLogout -> {
                // Account changes re-evaluate everything tied to pro status: the map modes, the
                // panel's pro flag, the download-limit line and the expiry sheet.
                updateMapMode()
                offlineMapControlPanelViewModel.isPro = User.isPro
                updateNumDownloadedMapsLimit()
                showProMapsExpireViewIfNeed()
            }
            is MessageEvent.MessageActivityViewModel -> {
                activityViewModelDidChange(event.isActivityChanged, event.preferenceKey)
            }
            is MessageEvent.MessageRecordEditorDismiss -> {
                // Only editor dismissals that belong to a finish flow go on. pauseTracking runs on
                // the IO dispatcher, and the save pager opens back on Main once it returns.
                if (event.finishHikeFlow != FinishHikeFlow.NONE) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        LocationTrackingManager.pauseTracking()
                        withContext(Dispatchers.Main) {
                            showSaveActivityPagerBottomSheet(event.finishHikeFlow)
                        }
                    }
                }
            }
            is MessageEvent.MessageShowCountryOnMap -> {
                Framework.nativeShowCountry(event.countryItem.id, false)
                // Pops to the root so the map showing the country is on screen.
                fragmentNavigation?.popFragmentToRoot(true)
            }
            is MessageEvent.MessageQuadetixCoreInitialized -> {
                // Deferred path of the core setup for when onViewCreated found the core not ready;
                // no saved state is available here.
                onQuadetixCoreInitialized(null)
            }
            else -> {}
        }
    }

    private fun updateMapView(
        isReferenceHikeUpdate: Boolean = false,
        isReferenceHikeFocus: Boolean = false,
        isCurrentHikeUpdate: Boolean = false,
        isCurrentHikeFocus: Boolean = false
    ) {
        // Four independent flags; with all of them false, only this log runs. Reference work runs
        // before current work, so when both are focused the current activity's showOnMap is the
        // last call. A pending focusRecord is shown and consumed only when its hikeID matches the
        // activity being focused.
        Log.d(
            TAG,
            "updateMapView isReferenceHikeUpdate = $isReferenceHikeUpdate | isReferenceHikeFocus = $isReferenceHikeFocus |  isCurrentHikeUpdate = $isCurrentHikeUpdate | isCurrentHikeFocus = $isCurrentHikeFocus"
        )
        if (isReferenceHikeUpdate) {
            checkIfFragmentAttached {
                // The first flag passed to updateActivityVisibilityOnMap is false for the
                // reference activity and true for the current one; the last one carries the focus
                // request.
                offlineMapControlPanelViewModel.updateActivityVisibilityOnMap(this, false, true, isReferenceHikeFocus)
            }
        }
        if (isReferenceHikeFocus) {
            if (focusRecord?.hikeID == referenceActivity.id) {
                offlineMapControlPanelViewModel.showOnMap(
                    BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME, focusRecord
                )
                // Cleared so the record is focused only once; later redraws of this hike show the
                // whole activity.
                focusRecord = null
            } else {
                offlineMapControlPanelViewModel.showOnMap(BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME)
            }
        }
        if (isCurrentHikeUpdate) {
            checkIfFragmentAttached {
                offlineMapControlPanelViewModel.updateActivityVisibilityOnMap(this, true, true, isCurrentHikeFocus)
            }
        }
        if (isCurrentHikeFocus) {
            if (focusRecord?.hikeID == currentActivity.id) {
                offlineMapControlPanelViewModel.showOnMap(
                    BookmarkCategory.MAP_CATEGORY_NAME, focusRecord
                )
                focusRecord = null
            } else {
                offlineMapControlPanelViewModel.showOnMap(BookmarkCategory.MAP_CATEGORY_NAME)
            }
        }
    }

    private fun activityViewModelDidChange(isActivityChanged: Boolean, key: PreferenceKey?) {
        // Handles preference changes forwarded by MessageActivityViewModel; only the current and
        // reference hike ids act, and every other key is ignored.
        when (key) {
            PreferenceKey.CURRENT_HIKE_ID -> {
                // For example, a focusRecord with hikeID 7 and a new current id of 7 focus that
                // record. isActivityChanged set to true focuses the whole current activity even
                // with no pending record.
                updateMapView(
                    isCurrentHikeUpdate = true,
                    isCurrentHikeFocus = (focusRecord?.hikeID == currentActivity.id) || isActivityChanged
                )
            }
            PreferenceKey.REFERENCE_HIKE_ID -> {
                // While the reference category is visible, the activity is redrawn and focused
                // directly through the view model, without using focusRecord.
                if (BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME.isVisible()) {
                    checkIfFragmentAttached {
                        offlineMapControlPanelViewModel.updateActivityVisibilityOnMap(this, false, true, true)
                    }
                } else {
                    updateMapView( // only update the reference hike's records
                        isReferenceHikeUpdate = true,
                        isReferenceHikeFocus = (focusRecord?.hikeID == referenceActivity.id) || isActivityChanged,
                    )
                }
                // No reference activity left: go back to the current location
                if (referenceActivity.id == PreferenceValue.NULL_ID.value) {
                    requestLocationPermissions { offlineMapControlPanelViewModel.showCurrentLocation() }
                }
            }
            else -> {}
        }
    }

    private fun requestLocationPermissions(listener: () -> Unit) {
        checkIfFragmentAttached {
            // Inside the callback given to the activity-level request, it restarts engine
            // location, restarts GPS accuracy monitoring and then calls listener. A
            // SecurityException from restartLocation is logged, and the listener still runs.
            requireActivity().requestLocationPermissions({
                try {
                    FrameworkAdapter.restartLocation()
                } catch (e: SecurityException) {
                    Log.e(TAG, "failed to restartLocation: $e")
                }
                checkIfFragmentAttached { LocationTrackingManager.monitorGPSAccuracy(this) }
                listener()
            })
        }
    }

    private fun updateMapMode() {
        checkIfFragmentAttached {
            // Isolines and the OUTDOORS mode both follow pro status, so non-pro users get both
            // disabled.
            val isPro = User.isPro
            offlineMapControlPanelViewModel.isIsolineEnable = isPro
            Mode.OUTDOORS.setEnabled(this, isPro)
        }
    }

    private fun updateNumDownloadedMapsLimit() {
        // Does nothing until the downloader exists and the fragment is attached.
        FrameworkAdapter.getOnmapDownloader()?.also { downloader ->
            checkIfFragmentAttached {
                updateNumDownloadedMapsLimitOnDownloader(downloader, this)
            }
        }
    }

    private fun updateNumDownloadedMapsLimitOnDownloader(
        downloader: OnmapDownloader, context: Context
    ) {
        if (User.isPro) {
            // A missing current country counts as not downloading.
            val isDownloading =
                downloader.mCurrentCountry?.isDownloading(MapSource.EVVORO_PRO_MAPS) ?: false
            // Starts the carousel only when pro maps are downloading and none is running. While
            // both conditions still hold on later calls, the running timer is left alone.
            if (isDownloading && proMapsTimer == null) {
                // The pro maps download started
                val texts = listOf(
                    safeGetString(R.string.pro_maps_10_meter_Contour_Lines),
                    safeGetString(R.string.pro_maps_challenging_routes),
                    safeGetString(R.string.pro_maps_cellular_signal_locations)
                )
                // Rotates through the pro maps features while downloading
                object : CountDownTimer(Long.MAX_VALUE, DelayMillis.CAROUSEL.delay) {
                    // The timer's duration of Long.MAX_VALUE means onFinish is practically never
                    // reached, and ticks come every DelayMillis.CAROUSEL. For example, ticks with
                    // proMapsIndex 0, 1, 2, 3 show texts 0, 1, 2, 0.
                    override fun onTick(millisUntilFinished: Long) {
                        downloader.updateNumMapLimit(
                            true,
                            texts[proMapsIndex % texts.size],
                            context.getColor(R.color.text_body_tertiary)
                        )
                        proMapsIndex++
                    }

                    override fun onFinish() {}
                }.also { proMapsTimer = it }.start()
            } else if (!isDownloading) {
                // The pro maps download stopped or/and hide the progress view
                cancelProMapsTimer()
                // Hides the line with an empty text once pro maps are no longer downloading.
                downloader.updateNumMapLimit(
                    false,
                    "",
                    context.getColor(R.color.text_body_tertiary)
                )
            }
        } else {
            // For free users, a positive quota shows how many maps remain, in the secondary color.
            // Zero or a negative quota shows the limit text in brand red. For example, quota 2
            // shows the count message with 2, and quota 0 shows the red text.
            val remained = Utils.numDownloadedMapsFreeQuota
            if (remained > 0) {
                downloader.updateNumMapLimit(
                    true,
                    safeGetString(R.string.map_view_text_you_can_save_more_maps, remained),
                    context.getColor(R.color.text_body_secondary)
                )
            } else {
                downloader.updateNumMapLimit(
                    true,
                    safeGetString(R.string.free_limit_text_number_of_downloaded_maps),
                    context.getColor(R.color.brand_red_primary)
                )
            }
        }
    }

    private fun finishActivity(checkLocation: Boolean) {
        // Geofences are removed first, whether or not the hike can be saved.
        removeAllGeofencing()
        // Null locations are dropped before counting.
        val locations = currentActivity.mainLocations.flatten().filterNotNull()
        // A missing distance counts as 0 m, which never passes the check below.
        val distanceMeasurement =
            currentActivity.measurement(DashboardMetric.DISTANCE) ?: Measure(0, MeasureUnit.METER)
        // Only an activity longer than 100 meters and with more than ten locations can be saved
        if (!(distanceMeasurement.converted(MeasureUnit.METER).number.toDouble()
                    <= Measure(100, MeasureUnit.METER).number.toDouble()) && locations.size > 10
        ) {
            // For example, 150 m with 11 locations is saved, while exactly 100 m or exactly 10
            // locations goes to the delete dialog. The activity type chosen in preferences is
            // written onto the activity before it is stored.
            currentActivity.activityTypeEnum = PreferencesHelper.activityType
            // Remove all images that is related to the hike track
            lifecycleScope.launch(Dispatchers.IO) {
                // On IO the track image is deleted, the activity's data is rebuilt with tracks and
                // records, and then it is upserted; an upsert failure is only logged. This
                // coroutine is not awaited, so the steps below start at once.
                HikeRepository.getInstance().deleteTrackImage(currentActivity)
                currentActivity.updateDataWithTracksAndRecords(true)
                HikeRepository.getInstance().upsertHike(currentActivity).onFailure { e ->
                    Log.e(TAG, "unable to update the activity type: $e")
                }
            }
            // With checkLocation set, the record editor opens with the STOP waypoint text and the
            // FINISH flow. That flow is what the MessageRecordEditorDismiss branch acts on when it
            // pauses tracking and opens the save pager.
            if (checkLocation) {
                checkIfFragmentAttached {
                    showRecordEditor(
                        recordMessage = TrackState.STOP.waypointText(requireContext()),
                        finishHikeFlow = FinishHikeFlow.FINISH
                    )
                }
                return
            }
            // Without the location check, tracking is paused on IO and the save pager opens on
            // Main.
            lifecycleScope.launch(Dispatchers.IO) {
                LocationTrackingManager.pauseTracking()
                withContext(Dispatchers.Main) {
                    showSaveActivityPagerBottomSheet(FinishHikeFlow.FINISH)
                }
            }
            return
        }
        // The activity is too short to save: the only action offered deletes it and clears the
        // current hike state, and cancelling leaves both untouched.
        safeShowWarningDialog(
            title = safeGetString(R.string.alert_view_title_activity_cannot_be_saved),
            message = safeGetString(R.string.alert_view_message_activity_cannot_be_saved),
            positiveAction = AlertDialogAction(safeGetString(R.string.general_delete)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    HikeRepository.getInstance().deleteHike(currentActivity)
                    PreferencesHelper.removeAllCurrentHike(false)
                }
                true
            },
            negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel)),
        )
    }

    /**
     * The location defaults to LocationHelper.getLastLocation() when the call is made.
     */
    fun showRecordEditor(
        location: Location? = LocationHelper.getLastLocation(),
        recordMessage: String = "",
        finishHikeFlow: FinishHikeFlow = FinishHikeFlow.NONE
    ) {
        // Nothing opens when the view model has no editable activity. The new waypoint follows the
        // activity's first record, or NULL_ID when there are no records.
        offlineMapControlPanelViewModel.editableActivity?.let { activity ->
            safeShowRecordEditor(
                activity.id,
                fragmentNavigation,
                activity.records.firstOrNull()?.id ?: PreferenceValue.NULL_ID.value,
                recordMessage = recordMessage,
                location = location,
                finishHikeFlow = finishHikeFlow
            )
        }
    }

    private fun isReachMapFreeLimit(): Boolean {
        // The free limit counts as reached with a negative quota or when any downloaded country
        // has pro maps; a quota of exactly 0 on its own does not count.
        return Utils.numDownloadedMapsFreeQuota < 0 || Utils.allDownloadedCountriesWithProMaps().isNotEmpty()
    }

    private fun showProMapsExpireViewIfNeed(): Boolean {
        // Offers the sheet only when all of these hold: it is not already showing, the free limit
        // is reached, the grace period is missing or over, the network is reachable, and no hike
        // is in progress (the current hike id is NULL_ID). Returns whether the sheet was shown.
        val gracePeriodEndDate = User.proMapGracePeriodEndDate
        // "Not before the end date" means the current time is at or after it.
        return if (!isProMapsExpireViewVisible && isReachMapFreeLimit() && (gracePeriodEndDate == null || !Date().before(
                gracePeriodEndDate
            )) && NetworkManager.isNetworkReachable() && PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value
        ) {
            // Set before the sheet is built, so calls that arrive in the meantime return false.
            isProMapsExpireViewVisible = true
            showBottomSheet(
                dismissType = BottomSheetDismissType.DisableDragToDismiss(false),
            ) { hideBottomSheet, _ ->
                val eventBusViewModel = remember { EventBusViewModel() }
                // Dismissing both hides the sheet and clears the guard, so the sheet can be
                // offered again later.
                val dismiss = {
                    hideBottomSheet()
                    isProMapsExpireViewVisible = false
                }
                // The subscription lives as long as the sheet's composition, and becoming pro
                // closes the sheet.
                DisposableEffect(LocalLifecycleOwner.current) {
                    // Close the sheet once the user became pro
                    eventBusViewModel.subscribe { messageEvent ->
                        if (messageEvent is MessageEvent.MessageUserDidChange && messageEvent.currentUser.isPro) {
                            dismiss()
                        }
                    }
                    onDispose { eventBusViewModel.unsubscribe() }
                }
                CenterColumn(
                    Modifier.padding(vertical = dimensionResource(R.dimen.spacing_x_large)),
                    Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
                ) {
                    Text(
                        text = stringResource(R.string.pro_maps_expire_view_title_grace_period_is_over),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                        fontSize = fontDimensionResource(R.dimen.title_small),
                        fontWeight = FontWeight.Bold
                    )
                    Divider(color = colorResource(R.color.separator))
                    Text(
                        text = stringResource(R.string.pro_maps_expire_view_description_grace_period_is_over),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val context = LocalContext.current
                        // Opens pricing with the pro maps source while the sheet stays open.
                        Button(
                            onClick = { context.startPricingActivity(PricingSource.EVVORO_PRO_MAPS) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.size_5x_large)),
                            colors = ButtonDefaults.buttonPrimaryColors()
                        ) {
                            Text(stringResource(R.string.offline_maps_view_section_header_evvoro_pro_maps))
                        }
                        OutlinedButton(
                            onClick = {
                                safeShowWarningDialog(
                                    title = safeGetString(R.string.alert_view_title_delete_all_offline_maps),
                                    message = safeGetString(R.string.alert_view_message_delete_all_offline_maps),
                                    positiveAction = AlertDialogAction(safeGetString(R.string.general_delete)) {
                                        // Asks MapManager to delete every downloaded country, then
                                        // closes the sheet.
                                        Utils.allDownloadedCountries().forEach { country ->
                                            MapManager.nativeDelete(country.id)
                                        }
                                        dismiss()
                                        true
                                    },
                                    negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.size_5x_large)),
                            border = BorderStroke(
                                dimensionResource(R.dimen.border_medium),
                                colorResource(R.color.text_body_tertiary)
                            ),
                            colors = ButtonDefaults.outlinedButtonDefaultColors()
                        ) {
                            Text(stringResource(R.string.alert_view_title_delete_all_offline_maps))
                        }
                    }
                }
            }
            true
        } else {
            false
        }
    }

    internal fun showSaveActivityPagerBottomSheet(flow: FinishHikeFlow) {
        // Switches to the me tab with the current activity's details for this flow first, then
        // shows the save pager on top.
        fragmentNavigation?.switchTab(
            R.id.menu_item_me,
            listOf(ActivityDetailsFragment.newInstance(currentActivity.id, flow))
        )
        showBottomSheet(
            dismissType = BottomSheetDismissType.DisableDragToDismiss(false),
        ) { hideBottomSheet, _ ->
            val viewModel = offlineMapControlPanelViewModel.currentActivityViewModel
            SaveActivityPagerView(viewModel, flow, Modifier.fillMaxWidth(), hideBottomSheet)
        }
    }

    private fun presentMapTips(
        mapDownloader: OnmapDownloader, isDownloaderVisible: Boolean, countryItem: CountryItem?
    ) {
        // The map downloader is not visible or the country item is empty, just clear all tips
        if (!isDownloaderVisible || countryItem == null) {
            downloadMapTip?.dismiss()
            mapDownloadingTip?.dismiss()
            return
        }
        // The download state is read for the country's own map source.
        if (countryItem.isDownloading(countryItem.getMapSource())) {
            // Show the MAP_DOWNLOADING_PROGRESS_VIEW
            val element = TipElement.MAP_DOWNLOADING_PROGRESS_VIEW
            // Each branch returns early when its element is not visible or its tip is already
            // showing. Otherwise it dismisses the other tip and shows its own, titled with the
            // country name.
            if (!element.isVisible) return
            if (mapDownloadingTip?.isShowing == true) return
            downloadMapTip?.dismiss()
            mapDownloadingTip?.updateTitle(element.title(requireContext(), listOf(countryItem.name)))
            mapDownloadingTip?.showAlignBottom(mapDownloader.progressView)
        } else {
            // Show the DOWNLOAD_MAP_BUTTON
            val element = TipElement.DOWNLOAD_MAP_BUTTON
            if (!element.isVisible) return
            if (downloadMapTip?.isShowing == true) return
            mapDownloadingTip?.dismiss()
            downloadMapTip?.updateTitle(element.title(requireContext(), listOf(countryItem.name)))
            downloadMapTip?.showAlignBottom(mapDownloader.downloadMapButton)
        }
    }

    fun updateSearchText(searchText: String) {
        // Stores the text in the panel's state; the search callback reads it back as searchText
        // when it opens tab 1.
        offlineMapControlPanelViewModel.searchText = searchText
    }

    private fun cancelProMapsTimer() {
        // Cancels the timer and clears the field, so the next download can start a new carousel;
        // with no timer, the field simply stays null.
        proMapsTimer?.cancel()
        proMapsTimer = null
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // Any change, with or without network, re-runs the check, which reads reachability itself.
        // It is launched on lifecycleScope, whose default dispatcher is the main thread.
        lifecycleScope.launch { showProMapsExpireViewIfNeed() }
    }

    private fun showDownloadMapInfo() {
        val fragment = DownloadMapInfoRootFragment.newInstance()
        fragment.safeShow(parentFragmentManager)
    }

    private fun presentProMapsProOnboardingTaskViewIfNeed() {
        // Shown only while the preference flag allows it and at least one country has pro maps
        // downloaded. It is called on tab changes and on downloader state changes.
        if (PreferencesHelper.shouldProMapsProOnboardingTaskPresent && Utils.allDownloadedCountriesWithProMaps(null).size >= 1) {
            showBottomSheet(
                dismissType = BottomSheetDismissType.DisableDragToDismiss(false)
            ) { hideBottomSheet, _ ->
                ProMapsProOnboardingTaskView(hideBottomSheet)
            }
        }
    }

    private fun deleteAllBookmarks(category: BookmarkCategory) {
        val categoryId = category.categoryId
        // Long.MAX_VALUE stands for a category without a valid id
        if (categoryId == Long.MAX_VALUE) return
        FrameworkAdapter.deleteAllBookmarksWithCategory(categoryId)
    }

    private fun removeAllGeofencing() {
        // Runs only when attached. On success the geofencing bookmark category is emptied; on
        // error only a log line is written.
        checkIfFragmentAttached {
            GeofencingManager(this).removeAllGeofencing(
                { _ -> deleteAllBookmarks(BookmarkCategory.GEOFENCING_CATEGORY_NAME) },
                { error -> Log.e(TAG, error.toString()) }
            )
        }
    }

    /**
     * Storage callback subscribed in onQuadetixCoreInitialized; progress is ignored and only
     * status changes act.
     */
    inner class StorageListener : MapManager.StorageCallback {

        override fun onProgress(countryId: String?, downloadedBytes: Long, totalBytes: Long) {
        }

        override fun onStatusChanged(list: List<MapManager.StorageCallbackData>?) {
            // Posted onto the view's queue before touching the downloader line; nothing runs once
            // the view is gone.
            binding?.root?.post {
                updateNumDownloadedMapsLimit()
            }
        }

    }

    inner class QuadetixLocationListener : LocationListener {
        override fun onLocationUpdated(location: Location) {
            // Forwards every location the engine's location listener receives to FrameworkAdapter.
            FrameworkAdapter.onLocationUpdated(location)
        }
    }

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences, key: String?
        ) {
            // Only the font-size key and the track-state key act; all other keys are ignored.
            if (key == PreferenceKey.INCREASE_FONT_SIZE_ON_THE_MAP.key) {
                // The font flag defaults to false when it is missing.
                val value = sharedPreferences.getBoolean(key, false)
                FrameworkAdapter.setLargeFontsSize(value)
            } else if (key == PreferenceKey.TRACK_STATE.key) {
                // On any track-state change, geofences are cleared and, while the fragment has its
                // view (a change can come after onDestroyView), a long-press haptic plays even when
                // the view disables haptics. After the permission request, the map then moves to
                // the current location.
                removeAllGeofencing()
                view?.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                updateMapView(
                    isReferenceHikeUpdate = false,
                    isReferenceHikeFocus = false,
                    isCurrentHikeUpdate = false,
                    isCurrentHikeFocus = false
                )
                requestLocationPermissions { offlineMapControlPanelViewModel.showCurrentLocation() }
            }
        }
    }

    /**
     * Attached to the downloader in onQuadetixCoreInitialized; supplies labels, the main map
     * source and the button actions.
     */
    inner class DownloaderDelegate : OnmapDownloader.IDownloaderDelegate {

        /**
         * Any source other than pro maps, null included, gets the default maps label.
         */
        override fun l10nMapSource(mapSource: MapSource?): String = if (mapSource == MapSource.EVVORO_PRO_MAPS) {
            safeGetString(R.string.offline_maps_view_section_header_evvoro_pro_maps)
        } else {
            safeGetString(R.string.offline_maps_view_section_header_default_maps)
        }

        override fun getMainDownloadMapSource(item: CountryItem?): MapSource {
            // Starts from the item's own source, or ORGANIC_MAPS for a null item. A source that is
            // downloading wins, and when several are downloading, the last one in
            // MapSource.entries order wins.
            var mainMapSource = item?.getMapSource() ?: MapSource.ORGANIC_MAPS
            MapSource.entries.forEach { mapSource ->
                if (item != null && item.isDownloading(mapSource)) {
                    mainMapSource = mapSource
                }
            }
            return mainMapSource
        }

        override fun cancelDownloadButtonDidClick(
            item: CountryItem?, mapSource: MapSource?
        ) {
            // A null item shows no dialog. The primary action keeps the download, and only the
            // secondary action cancels it in MapManager; a null mapSource is named as ORGANIC_MAPS
            // in the message.
            item?.let {
                safeShowAlertDialog(
                    title = safeGetString(R.string.alert_view_title_cancel_download),
                    message = safeGetString(
                        R.string.alert_view_message_cancel_download_map,
                        item.name,
                        safeGetString((mapSource ?: MapSource.ORGANIC_MAPS).getStringID())
                    ),
                    positiveAction = AlertDialogAction(safeGetString(R.string.general_continue_download)),
                    negativeAction = AlertDialogAction(
                        safeGetString(R.string.alert_view_action_delete_current_downloaded_progress)
                    ) {
                        MapManager.nativeCancel(it.id)
                        true
                    },
                )
            }
        }

        override fun downloadButtonDidClick(item: CountryItem?) {
            // A known country opens the map style sheet for its id; a null item shows the
            // unable-to-download warning.
            item?.let {
                MapStyleRootFragment.newInstance(it.id).safeShow(parentFragmentManager)
                return
            }
            safeShowWarningDialog(
                safeGetString(R.string.alert_view_title_unable_to_download_offline_maps)
            )
        }

        override fun onCurrentCountryChanged(country: CountryItem?) {
            // Stored in the view model; onTabTransaction reads it back as currentCountryItem.
            offlineMapControlPanelViewModel.currentCountryItem = country
        }

        override fun onCountryStateChanged(
            mapDownloader: OnmapDownloader, isDownloaderVisible: Boolean?, countryItem: CountryItem?
        ) {
            // Passes the flag on as non-null to the overload below.
            onCountryStateChanged(mapDownloader, isDownloaderVisible!!, countryItem)
        }

        override fun handleDownloadError(
            data: MapManager.StorageCallbackData?,
            mapSource: MapSource
        ) {
            // Null data shows nothing. Retry goes through
            // QuadetixMapManager.warnCellularNetworkAndRetry with the failed country id and the
            // same source.
            data?.let { callbackData ->
                checkIfFragmentAttached {
                    safeShowWarningDialog(
                        title = safeGetString(R.string.alert_view_title_unable_to_download_offline_maps),
                        positiveAction = AlertDialogAction(getString(R.string.alert_view_action_retry_download)) {
                            QuadetixMapManager.warnCellularNetworkAndRetry(
                                callbackData.countryId,
                                mapSource,
                                requireActivity()
                            )
                            true
                        },
                        negativeAction = AlertDialogAction(getString(R.string.general_cancel))
                    )
                }
            }
        }

        override fun onMinimized(toMini: Boolean) {
            // Minimizing stops the carousel. The timer is null again, so the next limit update
            // while pro maps still download starts a new one.
            if (toMini) cancelProMapsTimer()
            offlineMapControlPanelViewModel.updateIsDownloaderMinimized(toMini)
        }

        override fun onCountryStateChanged(
            downloader: OnmapDownloader, isDownloaderVisible: Boolean, item: CountryItem?
        ) {
            // Saved for onTabTransaction before the tips are redrawn and the onboarding sheet is
            // checked again.
            this@MapFragment.isDownloaderVisible = isDownloaderVisible
            presentMapTips(
                mapDownloader = downloader,
                isDownloaderVisible = isDownloaderVisible,
                countryItem = item
            )
            presentProMapsProOnboardingTaskViewIfNeed()
        }
    }

    /**
     * Rendering callbacks from the engine, passed to it in FrameworkAdapter.initActivity.
     */
    inner class QuadetixMapRenderingListener : MapRenderingListener {
        override fun onRenderingCreated() {
            // Keep-screen-on is turned off in Config before the adapter handles rendering
            // creation.
            Config.setKeepScreenOnEnabled(false)
            FrameworkAdapter.onRenderingCreated()
        }

        override fun onRenderingInitializationFinished() {
            FrameworkAdapter.onRenderingInitializationFinished()
            // Once rendering is ready, the location permission is requested and the map moves to
            // the current location.
            requestLocationPermissions { offlineMapControlPanelViewModel.showCurrentLocation() }
        }

        override fun onRenderingRestored() {
            FrameworkAdapter.onRenderingRestored()
        }
    }

}
