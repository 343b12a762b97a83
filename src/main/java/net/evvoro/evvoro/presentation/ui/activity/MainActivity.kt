/*
 * Hosts the app's single-activity shell: a bottom navigation bar, a sliding record tab shown while
 * an activity is recorded, and fragment stacks managed through FragNav. The root fragment is
 * chosen from the login and onboarding state. Once onboarding ends, the root is a MainFragment
 * whose own nested controller handles the tabs. Intents, local notifications, EventBus messages
 * and shared-preference changes are all turned into calls to switchTab, which selects a tab and
 * then runs pushes or actions on later main-thread passes. Per-tab stacks of bottom-bar visibility
 * are pushed and popped alongside fragment transactions, so the bar reappears correctly on back
 * navigation.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.downloader.MapManager
import com.google.firebase.messaging.FirebaseMessaging
import com.ncapdevi.fragnav.FragNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.NotificationToken
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.extensions.updateNotificationToken
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.databinding.ActivityMainBinding
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.OffRouteAlertStatus
import net.evvoro.evvoro.domain.enums.PromotionInterval
import net.evvoro.evvoro.domain.enums.SafetyWatchSegmentIndex
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.StartTrackingOptions
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.compose.WhatsNewPagerView
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.FreeOnboardingTasksView
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.HikeStatisticsFragment
import net.evvoro.evvoro.presentation.ui.fragment.MainFragment
import net.evvoro.evvoro.presentation.ui.fragment.account.AccountFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.NotificationsRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProOnboardingRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.SafetyWatchRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardMetricFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.explore.ExploreRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DisplayNameFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.InterestedActivityTypesFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingFinishFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingPricingFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PermissionFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PrimaryNeedsFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.WelcomeFragment
import net.evvoro.evvoro.presentation.ui.fragment.profile.EmailVerificationFragment
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordsTimelineFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import net.evvoro.evvoro.presentation.ui.glance.dashboard.ActivityDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DistanceDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DurationDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.dashboard.ElevationGainDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.overview.OverviewGlanceAppWidget
import net.evvoro.evvoro.presentation.util.AppRatingManager
import net.evvoro.evvoro.presentation.util.EvvoroVibratorManager
import net.evvoro.evvoro.presentation.util.InAppUpdater
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.SnackbarManager
import net.evvoro.evvoro.presentation.util.TextToSpeechManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.contentView
import net.evvoro.evvoro.presentation.util.extensions.createPopoverTip
import net.evvoro.evvoro.presentation.util.extensions.isMainLauncher
import net.evvoro.evvoro.presentation.util.extensions.isOfficialWebsite
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.openUriInNative
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.safeShowRecordEditor
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel
import net.evvoro.evvoro.presentation.worker.UpdateFCMTokenWorker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Stack
import java.util.concurrent.TimeUnit

/**
 * Uses a single root stack by default, so getRootFragment is asked only for index 0 when FragNav
 * initializes TAB1.
 */
class MainActivity(
    override var numberOfRootFragments: Int = 1,
) : NavigationAppCompatActivity<ActivityMainBinding>(),
    ConnectivityProvider.ConnectivityStateListener {

    companion object {
        fun newInstance() = MainActivity()
    }

    /**
     * Assigned in onCreate and then forwarded onResume and onDestroy, so it must not be touched
     * before onCreate runs.
     */
    private lateinit var inAppUpdater: InAppUpdater

    /**
     * Stays null for Pro users; initProductDisplayViewModelIfNeed creates it once, either in
     * onCreate or when a user-change event shows the Pro flag flipped.
     */
    var productDisplayViewModel: ProductViewModel? = null
        private set

    private lateinit var textToSpeechManager: TextToSpeechManager

    var isRouteSnackbarInActivityDetailsVisible = true

    /**
     * Holds the state of the off-route dialog. HIDDEN allows a new dialog, SHOWN blocks repeats
     * until a dialog button resets it, and DELAY_SHOW means the dialog could not be shown and
     * onResume should retry it.
     */
    private var offRouteAlertStatus = OffRouteAlertStatus.HIDDEN

    private var shouldHandleLaunchIntent = true

    /**
     * Read at construction from the stored current hike ID, so a recording left running when the
     * activity was recreated starts with the record tab expanded.
     */
    private var shouldShowRecordTab = PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value

    /**
     * Maps each bottom-navigation menu item ID to a stack of View visibilities, one entry per
     * fragment pushed on that tab. Tabs are separate because each keeps its own back stack.
     */
    private var bottomNavigationViewVisibilityStack: MutableMap<Int, Stack<Int>> = mutableMapOf()

    override val viewBinding get() = ActivityMainBinding.inflate(layoutInflater)
    override val fragmentLayout get() = R.id.layout_fragment
    override val navigationBar get() = binding.navigationBar.root
    /**
     * Once the user is signed in and a MainFragment is attached, navigation goes through that
     * fragment's nested controller; otherwise the activity's own controller is used, such as
     * during login or onboarding.
     */
    override val currentFragNavController get() = mainFragment?.takeIf {
        it.isAdded && User.isUserAuthenticated
    }?.fragNavController ?: fragNavController
    /**
     * Called by FragNav when it initializes the stack. The order of checks sets the priority: an
     * unauthenticated user gets login screens, then unfinished onboarding steps, then remaining
     * permission prompts, and only after all of that the tabbed MainFragment.
     */
    override fun getRootFragment(index: Int): Fragment {
        val previousOnboardingStage = PreferencesHelper.onboardingStage

        if (!User.isUserAuthenticated) {
            return if (previousOnboardingStage == OnboardingStage.WELCOME) {
                WelcomeFragment.newInstance()
            } else {
                // The flag passed is true only when no earlier user has been stored.
                AccountFragment.newInstance(PreferencesHelper.lastUser == null)
            }
        }

        if (previousOnboardingStage == OnboardingStage.ONBOARDING) {
            return when (PreferencesHelper.onboardingStep) {
                OnboardingStep.EMAIL_VERIFICATION -> EmailVerificationFragment.newInstance()
                OnboardingStep.DISPLAY_NAME -> DisplayNameFragment.newInstance()
                OnboardingStep.DOWNLOAD_MAP -> DownloadNearbyMapFragment.newInstance(
                    isProOnboarding = false
                )
                OnboardingStep.HEALTH_PERMISSION -> PermissionFragment.newInstance(
                    permission = Permission.HEALTH_CONNECT,
                    isFreeTrialPro = false,
                )
                OnboardingStep.NOTIFICATION_PERMISSION -> PermissionFragment.newInstance(
                    permission = Permission.NOTIFICATION,
                    isFreeTrialPro = false,
                )
                OnboardingStep.INTERESTED_ACTIVITY_TYPES -> InterestedActivityTypesFragment.newInstance()
                OnboardingStep.PRIMARY_NEEDS -> PrimaryNeedsFragment.newInstance()
                OnboardingStep.PRICING -> OnboardingPricingFragment.newInstance()
                OnboardingStep.FINISH -> OnboardingFinishFragment.newInstance()
                else -> {
                    with(User) {
                        if (isActivatedUser) DisplayNameFragment.newInstance() else EmailVerificationFragment.newInstance()
                    }
                }
            }
        }

        if (previousOnboardingStage == OnboardingStage.PERMISSIONS) {
            // Takes the first permission still pending; an empty list gives null, and control then
            // falls through to the MainFragment below.
            val nextPermission =
                PermissionFragment.permissionsToAskInOnboarding.firstOrNull()

            val nextFragment = nextPermission?.let { nextPermissionNonNull ->
                when (nextPermissionNonNull) {
                    // The location permission is asked inside the nearby-map download screen
                    // rather than a plain permission screen.
                    Permission.LOCATION -> DownloadNearbyMapFragment.newInstance(
                        isProOnboarding = false
                    )
                    else -> PermissionFragment.newInstance(
                        permission = nextPermissionNonNull,
                        isFreeTrialPro = false,
                    )
                }
            }

            if (nextFragment != null) return nextFragment
        }

        // The bar's selection is set here so it agrees with the tab that the new MainFragment
        // opens on; the same ID is then converted to MainFragment's tab position.
        val index = defaultBottomNavigationIndex
        binding.bottomNavigationView.selectedItemId = index
        return MainFragment.newInstance(
            bottomNavigationIndexToMainTabIndex(index)
        )
    }

    /**
     * Returns null when the selected tab has never pushed a visibility, so callers must handle a
     * missing stack.
     */
    private fun getCurrentBottomNavigationViewVisibilityStack(): Stack<Int>? {
        return bottomNavigationViewVisibilityStack[binding.bottomNavigationView.selectedItemId]
    }

    private val freeOnboardingTaskViewModel by lazy { FreeOnboardingTaskViewModel() }

    private val addWaypointTip by lazy { createPopoverTip(TipElement.ADD_WAYPOINT_BUTTON) }

    private val meTapTip by lazy { createPopoverTip(TipElement.ME_TAB) }

    /**
     * Built at construction and bound to the current hike ID preference; subscribe and unsubscribe
     * are paired in onCreate and onDestroy. The records timeline and the record editor read the
     * current activity from it.
     */
    private val currentActivityViewModel = ActivityViewModel(preferenceKey = PreferenceKey.CURRENT_HIKE_ID)

    /**
     * Kept as a field so that unregister in onDestroy gets the same instance that was registered
     * in onCreate.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    /**
     * Converts a menu item ID to MainFragment's tab position: the five items map in order to 0
     * through 4.
     */
    private fun bottomNavigationIndexToMainTabIndex(index: Int): Int {
        return when (index) {
            R.id.menu_item_explore -> 0
            R.id.menu_item_route_planner -> 1
            R.id.menu_item_map -> 2
            R.id.menu_item_events -> 3
            R.id.menu_item_me -> 4
            else -> defaultBottomNavigationIndex
        }
    }

    /**
     * Creates the stack for the selected tab on first use, then pushes onto it. For example,
     * onCreate pushes VISIBLE for the starting tab, and a later push of a fragment that hides the
     * bar adds GONE above it.
     */
    private fun pushBottomNavigationViewVisibilityStack(visibility: Int) {
        val key = binding.bottomNavigationView.selectedItemId
        if (bottomNavigationViewVisibilityStack.containsKey(key).not()) {
            bottomNavigationViewVisibilityStack[key] = Stack()
        }
        bottomNavigationViewVisibilityStack[binding.bottomNavigationView.selectedItemId]?.push(visibility)
    }

    /**
     * Order matters here. Preference and view-model subscriptions are set up before
     * updateRootFragment, which builds the root fragment, and the navigation views are wired only
     * afterwards. The initial VISIBLE is pushed for the now-selected tab before the deferred work
     * is posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        textToSpeechManager = TextToSpeechManager(this)
        // The updater gets a callback that shows a restart snackbar once an update has been
        // downloaded.
        inAppUpdater = InAppUpdater(this) { completeUpdate -> showUpdateSnackbar(completeUpdate) }
        initProductDisplayViewModelIfNeed()

        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        currentActivityViewModel.subscribe()
        freeOnboardingTaskViewModel.subscribe()

        val mainActivityLaunchType = MainActivityLaunchType.DEFAULT
        updateRootFragment(mainActivityLaunchType, savedInstanceState)

        initBottomNavigationView()
        initMapBottomNavigationView()
        updateShouldShowRecordTab(shouldShowRecordTab)

        // Refreshes the messaging token every 30 days. The UPDATE policy keeps one unique periodic
        // job under the worker's name, so running onCreate again never enqueues a second job.
        val updateFCMTokenRequest = PeriodicWorkRequest.Builder(
            UpdateFCMTokenWorker::class.java,
            30,
            TimeUnit.DAYS
        ).build()

        WorkManager.getInstance(this@MainActivity).enqueueUniquePeriodicWork(
            UpdateFCMTokenWorker.workerName,
            ExistingPeriodicWorkPolicy.UPDATE,
            updateFCMTokenRequest
        )

        AppRatingManager.run { initialize(this@MainActivity) }

        pushBottomNavigationViewVisibilityStack(View.VISIBLE)

        shouldHandleLaunchIntent = savedInstanceState == null

        // Posted so the tip anchoring, core initialization and intent handling run only after the
        // first layout pass, when the bottom-navigation item views exist.
        binding.root.post { onCreateDeferred() }

        // Registration comes late because the subscriber is sticky, and the last sticky
        // MessageEvent is delivered as soon as registration happens. The views and root fragment
        // that the handler touches must already be set up.
        EventBus.getDefault().safeRegister(this)

        NetworkManager.addListener(this)

        // The launch prompts are shown only when the app was opened from the launcher and a
        // MainFragment is already the root; during login or onboarding nothing is presented.
        intent?.let {
            if (it.isMainLauncher() && isPreMainFragment.not()) {
                presentLaunchView(mainActivityLaunchType)
            }
        }
    }

    /**
     * Runs one frame after onCreate. The launching intent is handled here by passing it back
     * through onNewIntent, so that deep links are processed on the same path whether the activity
     * is new or reused.
     */
    private fun onCreateDeferred() {
        showMeTabTipIfNeed()
        // The callback fills the onboarding permission list once the map core is ready, and
        // getRootFragment later reads that list during the PERMISSIONS stage.
        FrameworkAdapter.initCoreIfNeed {
            restartAfterCore()
        }
        if (shouldHandleLaunchIntent) {
            intent?.let { onNewIntent(it) }
        }
    }

    private fun restartAfterCore() {
        initPermissionsToAskInOnboarding()
    }

    /**
     * Undoes every registration made in onCreate. The preference listener and the EventBus
     * subscriber would otherwise keep calling into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        inAppUpdater.onDestroy()
        textToSpeechManager.shutdown()

        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        currentActivityViewModel.unsubscribe()
        freeOnboardingTaskViewModel.unsubscribe()

        EventBus.getDefault().safeUnregister(this)

        NetworkManager.removeListener(this)
    }

    override fun onResume() {
        super.onResume()

        inAppUpdater.onResume()

        // Retries an off-route dialog that could not be shown while the activity was in the
        // background.
        if (offRouteAlertStatus == OffRouteAlertStatus.DELAY_SHOW) {
            showOffRouteAlert()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is called so that later reads of intent, such as in onCreateDeferred, see the
        // newest intent and not the one that started the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    // Double check FCM tokens from connectivity change:
    override fun onConnectivityStateChange(available: Boolean) {
        if (available) {
            with(PreferencesHelper) {
                // A new token is requested only when the stored token or installation ID is blank,
                // so reconnects with a full pair of values cost nothing.
                if (fcmToken.isBlank() || firebaseInstallationID.isBlank()) {
                    FirebaseMessaging.getInstance().updateNotificationToken()
                }
            }
        }
    }

    /**
     * Keeps the per-tab visibility stacks in step with FragNav: each PUSH records the bar's
     * visibility after the new fragment's preference is applied, and each POP drops the top and
     * restores the entry below.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        super.onFragmentTransaction(fragment, transactionType)

        when (transactionType) {
            FragNavController.TransactionType.PUSH -> {
                if (fragment is BaseFragment<*>) {
                    // The fragment's preference is applied only while the bar is still visible, so
                    // once a pushed screen hides it, deeper pushes stay hidden and record GONE.
                    if (binding.bottomNavigationView.isVisible) {
                        binding.bottomNavigationView.visibility = fragment.bottomNavigationViewVisibility()
                    }
                    if (binding.recordTab.isVisible) {
                        binding.recordTab.visibility = fragment.bottomNavigationViewVisibility()
                    }
                }
                // Every push is recorded, even for non-BaseFragment screens, so the number of
                // stack entries matches the number of pushes and pops.
                pushBottomNavigationViewVisibilityStack(binding.bottomNavigationView.visibility)
            }
            FragNavController.TransactionType.POP -> {
                // For example, the stack is [VISIBLE, GONE] after a hiding screen is pushed.
                // Popping it leaves [VISIBLE], so the bar is shown again.
                val bottomNavigationViewVisibilityStack = getCurrentBottomNavigationViewVisibilityStack()

                if (!bottomNavigationViewVisibilityStack.isNullOrEmpty()) {
                    bottomNavigationViewVisibilityStack.pop()
                }
                if (!bottomNavigationViewVisibilityStack.isNullOrEmpty()) {
                    binding.bottomNavigationView.visibility = bottomNavigationViewVisibilityStack.peek()
                    // The record tab follows the restored visibility only while a hike is being
                    // recorded; otherwise it is left alone.
                    if (PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value) {
                        binding.recordTab.visibility = bottomNavigationViewVisibilityStack.peek()
                    }
                } else {
                    // With no entries left for this tab, the bar falls back to visible instead of
                    // keeping a possibly hidden state.
                    binding.bottomNavigationView.visibility = View.VISIBLE
                    if (PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value) {
                        binding.recordTab.visibility = View.VISIBLE
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * On a tab switch, the new tab's root fragment decides the bar's visibility; a stack is seeded
     * only on the first visit to a tab, so stacks already built on other tabs stay intact.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        super.onTabTransaction(fragment, index)
        if (fragment is BaseFragment<*>) {
            binding.bottomNavigationView.visibility = fragment.bottomNavigationViewVisibility()
        } else {
            binding.bottomNavigationView.visibility = View.VISIBLE
        }
        if (bottomNavigationViewVisibilityStack.containsKey(binding.bottomNavigationView.selectedItemId).not()) {
            pushBottomNavigationViewVisibilityStack(binding.bottomNavigationView.visibility)
        }
    }

    /**
     * Every navigation request funnels through here. It selects the tab at once, then schedules
     * pushes and the action on later main-thread passes, which lets the tab change settle before
     * fragments are pushed onto it.
     */
    override fun switchTab(
        itemId: Int,
        pushFragments: List<Fragment>,
        action: (() -> Unit)?,
    ) {
        if (binding.bottomNavigationView.selectedItemId != itemId) {
            binding.bottomNavigationView.selectedItemId = itemId
        }

        // Leaving the map tab always collapses the record tab; arriving on the map does not expand
        // it.
        if (binding.bottomNavigationView.selectedItemId != R.id.menu_item_map) {
            updateShouldShowRecordTab(false)
        }

        // A loading view left over from launch or a download is hidden after the MEDIUM delay, not
        // at once. isVisible() asks the shown overlay; the placeholder view itself stays gone.
        if (binding.loadingView.isVisible()) {
            binding.root.postDelayed(
                {
                    hideLoadingView()
                },
                DelayMillis.MEDIUM.delay
            )
        }

        if (pushFragments.isEmpty().not()) {
            // The pushes are posted to the next frame. The tab is first reset to its root without
            // animation, and then each fragment is pushed in list order, so the last fragment ends
            // up on top.
            binding.root.post {
                popFragmentToRoot(animated = false)

                pushFragments.forEach { pushFragment(it) }
            }
        }

        action?.let { actionValue ->
            if (itemId == R.id.menu_item_map) {
                // Map actions need the map engine; when it does not exist yet, the action waits
                // the SHORT delay instead of running on the next frame.
                if (FrameworkAdapter.isMapEngineCreated) {
                    binding.root.post { actionValue() }
                } else {
                    binding.root.postDelayed(
                        { actionValue() },
                        DelayMillis.SHORT.delay
                    )
                }
            } else {
                binding.root.post { actionValue() }
            }
        }
    }

    /**
     * Runs on the main thread. Because the subscription is sticky, the last sticky event of the
     * type also arrives at registration time, not only when later events are posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is MessageEvent.MessageShowProOnboarding -> {
                ProOnboardingRootFragment.newInstance().safeShow(supportFragmentManager)
            }

            is MessageEvent.MessageSwitchTab -> {
                switchTab(
                    itemId = event.itemId,
                    pushFragments = event.pushFragments,
                    action = event.action,
                )
            }

            is MessageEvent.MessageUserDidChange -> {
                // The analytics user is refreshed only when the user's analytics properties
                // actually changed.
                if (event.currentUser.properties(this) != event.previousUser.properties(this)) {
                    AnalyticsManager.setUser(event.currentUser, this)
                }

                if (event.previousUser.state != event.currentUser.state) {
                    updateAllMapsRegistration(event.currentUser)
                }

                // When the Pro flag flips, the product view model is created if the user is no
                // longer Pro, and the off-route alert setting follows the new flag.
                if (event.previousUser.isPro != event.currentUser.isPro) {
                    initProductDisplayViewModelIfNeed()

                    PreferencesHelper.setOffRouteAlertEnable(event.currentUser.isPro)

                    // The Pro onboarding sheet appears only on an upgrade, from not Pro to Pro,
                    // and only after onboarding has finished, so a downgrade or an upgrade during
                    // onboarding shows nothing.
                    if (PreferencesHelper.onboardingStage == OnboardingStage.FINISH &&
                        event.previousUser.isPro.not() && event.currentUser.isPro
                    ) {
                        ProOnboardingRootFragment.newInstance().safeShow(supportFragmentManager)
                    }
                }
            }

            is MessageEvent.MessageLogin -> {
                // Posted sticky, so that an activity made after the log-in still hears of it: once
                // heard here it is removed, or every fragment registered later (each BaseFragment's
                // onStart) would take it for a new log-in and load its data again beside its own load.
                EventBus.getDefault().removeStickyEvent(event)

                // The database cleanup and the health-data sync are run on the IO dispatcher
                // because both touch storage.
                lifecycleScope.launch(Dispatchers.IO) {
                    resetDatabaseIfNeeded()
                    HealthConnectManager.syncUserBasicDataToSettings()
                }

                updateAllMapsRegistration(event.user)

                PreferencesHelper.setOffRouteAlertEnable(event.user.isPro)

                reloadWidgets()

                AnalyticsManager.setUser(event.user, this)

                // Registers the messaging token again, now tied to the logged-in user's ID.
                FirebaseMessaging.getInstance().updateNotificationToken(
                    NotificationToken(
                        userID = event.user.id
                    )
                )

                RequestManager.run {
                    getUnreadNotifications()

                    // The user's country is patched only when a last location is known, and the
                    // returned user replaces the stored one.
                    LocationHelper.getLastLocation()?.let { location ->
                        router.patchUserCountry(
                            userID = event.user.encodedID,
                            patchUserCountryRequest = location.toHikingLocation(),
                        ).send(
                            onSuccess = { _, _, user ->
                                PreferencesHelper.user = user
                            },
                        )
                    }
                }
                productDisplayViewModel?.refetchData()
            }

            is MessageEvent.MessageLogout -> {
                Utils.deleteAllUnusedMapCategories(this)

                updateMeMenuItem()
                // Rebuilds the stack, which sends the user back to the login or welcome screen
                // through getRootFragment.
                updateRootFragment(MainActivityLaunchType.DEFAULT)

                AnalyticsManager.setUser(null, this)

                FirebaseMessaging.getInstance().updateNotificationToken()

                with(PreferencesHelper) {
                    currentHikeID = PreferenceValue.NULL_ID.value
                    referenceHikeID = PreferenceValue.NULL_ID.value
                    setUploadHikeIDs(emptySet())
                    setExpungedHikes(emptySet())
                    setExpungedRecords(emptySet())
                    setExpungedTrackSegments(emptySet())
                    setExpungedTrackPoints(emptySet())
                    setExpungedStorageURLs(emptySet())
                    numUnreadNotifications = 0
                }

                reloadWidgets()

                // Map downloads are cancelled and maps re-registered on the next frame, using
                // whichever user is stored after this cleanup.
                binding.root.post { onLogoutPosted() }
            }

            is MessageEvent.MessageUpdateRootFragment -> {
                // An index in the event replaces the default tab before the stack is rebuilt, so
                // the rebuilt MainFragment opens on that tab.
                event.bottomNavigationIndex?.let { index ->
                    defaultBottomNavigationIndex = index
                }
                updateRootFragment(event.mainActivityLaunchType)
            }

            is MessageEvent.MessageExplore -> {
                switchTab(
                    R.id.menu_item_explore,
                    action = {
                        showExplorePager(event)
                    },
                )
            }

            is MessageEvent.MessageOffReferenceRoute -> {
                // Switches to the map before alerting, so the off-route dialog and voice prompt
                // come up over the map.
                switchTab(
                    R.id.menu_item_map,
                    action = { showOffRouteAlertAfterSwitch() },
                )
            }

            else -> {}
        }
    }

    /**
     * A suspend function; both callers run it on Dispatchers.IO. It waits for one emission of the
     * query for hikes that do not fit the user, then removes hikes the user does not own.
     */
    suspend fun resetDatabaseIfNeeded() {
        HikeRepository.getInstance().fetchHikesNotFitUser()
            .map { notFitHikes -> notFitHikes.size }
            .first()
        HikeRepository.getInstance().removeNotOwnHikes()
    }

    private fun fetchHikes(
        isFinished: Boolean,
        gearList: GearList? = null,
        excludeCurrentHike: Boolean,
    ): Flow<List<Hike>> {
        val hikes = if (gearList != null) {
            HikeRepository.getInstance().fetchBoundGearListHikes(gearList.id)
        } else {
            HikeRepository.getInstance().fetchHikes(isFinished)
        }
        return hikes.map { hikeList ->
            if (excludeCurrentHike) {
                hikeList.filter { it.id != PreferencesHelper.currentHikeID }
            } else {
                hikeList
            }
        }
    }

    /**
     * True until the bottom entry of the current FragNav stack is a MainFragment, that is, while
     * login or onboarding screens are the root.
     */
    private val isPreMainFragment get() = mainFragment == null

    private fun initBottomNavigationView() {
        // The bottom bar is hidden during login and onboarding.
        updateBottomNavigationViewVisibility(isPreMainFragment.not())

        binding.bottomNavigationView.setOnItemSelectedListener { item -> onBottomNavigationItemSelected(item) }
    }

    /**
     * Selecting the tab that is already selected first pops to the root and, when already at the
     * root, posts a scroll-to-top event. Either way MainFragment is told which tab to show, and
     * returning true lets the bar mark the item as selected.
     */
    private fun onBottomNavigationItemSelected(item: MenuItem): Boolean {
        if (binding.bottomNavigationView.selectedItemId == item.itemId) {
            if (currentFragNavController.isRootFragment.not()) {
                popFragmentToRoot(animated = true)
            } else {
                EventBus.getDefault().post(MessageEvent.MessageScrollToTop(item.itemId))
            }
        }

        mainFragment?.switchTab(bottomNavigationIndexToMainTabIndex(item.itemId))

        return true
    }

    private fun initMapBottomNavigationView() {
        binding.recordTab.setOnItemSelectedListener { item -> onMapBottomNavigationItemSelected(item) }
        updateMeMenuItem()
    }

    /**
     * Handles the four buttons of the record tab shown during a recording; any other item ID does
     * nothing but is still accepted as selected.
     */
    private fun onMapBottomNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_waypoints -> showRecordsTimeline()
            R.id.menu_item_activity_statistics -> showActivityStatistic()
            R.id.menu_item_add_waypoint -> showRecordEditor()
            R.id.menu_item_send_messages -> showSafetyWatch(SafetyWatchSegmentIndex.SHARE_MY_LOCATION_MESSAGE)
        }

        return true
    }

    /**
     * Launched on the lifecycle scope and stored on PermissionFragment's shared list, which
     * getRootFragment reads during the PERMISSIONS stage.
     */
    private fun initPermissionsToAskInOnboarding() {
        lifecycleScope.launch {
            PermissionFragment.permissionsToAskInOnboarding =
                Permission.permissionsToAskInOnboarding(this@MainActivity)
        }
    }

    private fun initProductDisplayViewModelIfNeed() {
        // Pro users need no product data, and an existing instance is reused, so at most one view
        // model is ever created.
        if (User.isPro || productDisplayViewModel != null) {
            return
        }

        productDisplayViewModel = ProductViewModel(
            context = this,
            manager = supportFragmentManager,
            fetchOnCreate = true,
            onProductPurchased = { _, _, _, _ -> },
        )
    }

    /**
     * Shows at most one prompt per launch, in priority order: What's New, then the free onboarding
     * tasks, then the pricing screen, then a review prompt. Each shown prompt returns at once.
     */
    private fun presentLaunchView(type: MainActivityLaunchType) {
        if (type == MainActivityLaunchType.PRO_ONBOARDING) {
            return
        }

        if (type == MainActivityLaunchType.DEFAULT) {
            if (PreferencesHelper.onboardingStage == OnboardingStage.FINISH && PreferencesHelper.isWhatsNewShown.not()) {
                // Marked as shown before the sheet appears, so it is never shown twice even if the
                // sheet is closed early.
                PreferencesHelper.isWhatsNewShown = true

                showBottomSheet(
                    dismissType = BottomSheetDismissType.DisableDragToDismiss(isDismissButtonVisible = false),
                    content = { hideBottomSheet, _ ->
                        WhatsNewPagerView(hideBottomSheet) {
                            pushFragment(OfflineMapsRootFragment.newInstance(OfflineMapsPageIndex.AVAILABLE))
                        }
                    },
                )

                return
            }
        }

        if (PreferencesHelper.shouldRoutePlannerProOnboardingTaskPresent &&
            NetworkManager.isNetworkReachable
        ) {
            showBottomSheet(
                dismissType = BottomSheetDismissType.DisableDragToDismiss(isDismissButtonVisible = false),
                content = { hideBottomSheet, updateBottomSheetDetent ->
                    ComposableSingletonsMainActivity.renderRoutePlannerOnboardingTask(hideBottomSheet, updateBottomSheetDetent)
                },
            )
            return
        }

        // The free onboarding task sheet is presented automatically only when no hike is being
        // recorded; dismissing it posts an event so other screens can react.
        if (freeOnboardingTaskViewModel.shouldAutoPresent &&
            PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value
        ) {
            showBottomSheet(
                dismissType = BottomSheetDismissType.DisableDragToDismiss(isDismissButtonVisible = true),
                onDismissed = {
                    EventBus.getDefault().post(MessageEvent.MessageAutoPresentedFreeOnboardingTasksViewDidDismiss)
                },
                content = { hideBottomSheet, _ ->
                    FreeOnboardingTasksView(
                        freeOnboardingTaskViewModel,
                        true,
                        true,
                        { fragment -> pushFragment(fragment) },
                        hideBottomSheet,
                    )
                }
            )
            return
        }

        if (User.canPricingViewPrompt(interval = PromotionInterval.LONG)) {
            startPricingActivity(PricingSource.LAUNCH)
            return
        }

        showReviewsIfNeed()
    }

    /**
     * A failed request still ends in a rating prompt, so a network failure falls back to the store
     * rating flow instead of nothing.
     */
    private fun showReviewsIfNeed() {
        RequestManager.router.getProReview().send(
            onSuccess = { _, _, proReview: ProReview? ->
                showReviewEditorIfNeeded(proReview)
            },
            onError = { _, _, _ ->
                AppRatingManager.showIfMeetsConditions(isAppLaunch = true)
            },
        )
    }

    private fun showReviewEditorIfNeeded(proReview: ProReview?) {
        if (canProReviewEditorPrompt(proReview, PromotionInterval.LONG)) {
            ProReviewEditorBottomSheetDialog(
                proReview = proReview ?: ProReview()
            ).safeShow(supportFragmentManager)
        } else {
            AppRatingManager.showIfMeetsConditions(isAppLaunch = true)
        }
    }

    /**
     * Needs a Pro user with at least 30 Pro days and a reachable network. Duration counts whole
     * days since the last stored prompt, or 0 if none is stored.
     */
    private fun canProReviewEditorPrompt(
        proReview: ProReview?,
        promotionInterval: PromotionInterval,
    ): Boolean {
        if (User.isPro.not() || User.proDays < 30 || NetworkManager.isNetworkReachable.not()) return false

        val lastPromptTime = PreferencesHelper.lastProReviewPromptDate

        val duration =
            if (lastPromptTime > 0) {
                Date().durationSince(Date(lastPromptTime), TimeUnit.DAYS)
            } else {
                0L
            }

        // A positive review never prompts again. A non-positive one needs the interval since the
        // last prompt and three intervals since its update: for a 10-day interval, a prompt 12
        // days ago and an update 25 days ago give 12 ≥ 10 but 25 < 30, so the result is false.
        return proReview?.let { proReviewNonNull ->
            if (proReviewNonNull.isPositive) return@let false

            val updatedDate = proReviewNonNull.updatedAt

            duration >= promotionInterval.days && updatedDate.daysTo(Date()) >= promotionInterval.days * 3
        } ?: if (lastPromptTime <= 0) {
            true
        } else {
            duration >= promotionInterval.days
        }
    }

    private fun showUpdateSnackbar(completeUpdate: () -> Unit) {
        SnackbarManager.show(
            view = binding.root,
            text = getString(R.string.snackbar_message_an_update_has_just_been_downloaded),
            actionText = getString(R.string.snackbar_action_restart_app),
            listener = { completeUpdate() },
        )
    }

    /**
     * The dialog's show result sets the state: true marks SHOWN, and false marks DELAY_SHOW so
     * onResume tries again. The message formats 50 meters in the user's measure system.
     */
    private fun showOffRouteAlert() {
        offRouteAlertStatus = if (
            MaterialAlertDialogFragment.safeShow(
                manager = supportFragmentManager,
                title = getString(R.string.alert_view_title_off_route_alert),
                message = getString(
                    R.string.alert_view_message_off_route_alert,
                    MeasureSystemManager.formatMeters(
                        50.0,
                        MeasureSystemFormat.LOW
                    ).formattedString
                ),
                positiveAction = AlertDialogAction(
                    text = getString(R.string.alert_view_action_off_route_alert_remind_later, 3),
                    action = { remindOffRouteAlertLater() }
                ),
                negativeAction = AlertDialogAction(
                    text = getString(R.string.alert_view_action_off_route_alert_silence_for_this_recording_session),
                    action = { silenceOffRouteAlertForSession() }
                ),
            )
        ) {
            OffRouteAlertStatus.SHOWN
        } else {
            OffRouteAlertStatus.DELAY_SHOW
        }
    }

    /**
     * Pushes off-route detection three minutes into the future; the number matches the 3 passed
     * into the button label above.
     */
    private fun remindOffRouteAlertLater(): Boolean {
        val date = Date().add(3, Calendar.MINUTE)
        return stopOffRouteAlert(date)
    }

    /**
     * Pushes the next detection three years ahead, so it stays off for the remainder of this
     * recording.
     */
    private fun silenceOffRouteAlertForSession(): Boolean {
        val date = Date().add(3, Calendar.YEAR)
        return stopOffRouteAlert(date)
    }

    /**
     * Returns true for the dialog's click callback. It also stops any speech and vibration already
     * running, and sets the state back to HIDDEN so a later detection can show a new dialog.
     */
    private fun stopOffRouteAlert(date: Date): Boolean {
        LocationTrackingManager.nextOffRouteDetectionDate = date
        textToSpeechManager.stop()
        EvvoroVibratorManager.cancel(this)
        offRouteAlertStatus = OffRouteAlertStatus.HIDDEN
        return true
    }

    /**
     * A dialog is opened only from HIDDEN. If after that the dialog is not SHOWN, a notification
     * is scheduled instead, while the voice prompt and the vibration run in every case.
     */
    private fun showOffRouteAlertAfterSwitch() {
        if (offRouteAlertStatus == OffRouteAlertStatus.HIDDEN) {
            showOffRouteAlert()
        }
        if (offRouteAlertStatus != OffRouteAlertStatus.SHOWN) {
            UserNotificationManager.scheduleOffRouteAlertNotification()
        }

        val message = getString(
            R.string.text_to_speech_off_route_alert,
            MeasureSystemManager.formatMeters(
                50.0,
                MeasureSystemFormat.LOW
            ).formattedString
        )
        textToSpeechManager.speak(message = message)
        EvvoroVibratorManager.vibrate(
            this,
            cancelAfterMillis = DelayMillis.VIBRATION.delay
        )
    }

    /**
     * Does nothing unless the fragment on top is the explore root.
     */
    private fun showExplorePager(event: MessageEvent.MessageExplore) {
        (currentFragment() as? ExploreRootFragment)?.let { current ->
            current.showExplorePager(event.index, event.tabIndex)
        }
    }

    private fun showMeTabTipIfNeed() {
        if (TipElement.ME_TAB.isVisible) {
            meTapTip?.showAlignTop(
                binding.bottomNavigationView.findViewById<View>(R.id.menu_item_me)!!
            )
        }
    }

    /**
     * Routes an intent by its action: view and share intents open a URI, main-launcher intents
     * carry URL or alarm extras, app-defined actions come from shortcuts, and other intents are
     * matched by their extras. The typed extra getters on API 33 and up have older cast-based
     * fallbacks below that level.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            Intent.ACTION_VIEW,
            Intent.ACTION_SEND -> {
                // A shared stream URI takes precedence over the intent's data URI; if neither is
                // present, nothing is opened.
                val streamUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(IntentKey.EXTRA_STREAM.key, Uri::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>(IntentKey.EXTRA_STREAM.key) as? Uri
                }
                (streamUri ?: intent.data)?.open(this, this)
            }

            Intent.ACTION_MAIN -> {
                if (intent.hasExtra(IntentKey.URL.key)) {
                    val url = intent.getStringExtra(IntentKey.URL.key)

                    // The URL extra is present but yields no string, so the notification list
                    // opens without a URI.
                    if (url == null) {
                        presentNotifications(null)
                    } else {
                        val uri = url.toUri()

                        if (uri.isOfficialWebsite) {
                            // Links on the official website with a path starting with /hikes and
                            // an ids query parameter are handled as activity-upload notifications
                            // and downloaded in the app.
                            if (uri.path?.startsWith("/hikes") == true &&
                                uri.queryParameterNames.contains("ids")
                            ) {
                                handleActivitiesUploadSuccessNotification(uri)
                                return
                            }
                        }

                        // Other URLs are first offered to the native handlers; when none takes
                        // them, the notification list opens with the URI so it can be shown there.
                        if (uri.openUriInNative(this, this, WebViewOptions(), null).not()) {
                            presentNotifications(uri)
                        }
                    }
                } else if (intent.hasExtra(IntentKey.ALARM.key)) {
                    // The alarm extra defaults to 0, and identifiers that cannot be resolved are
                    // ignored; missing or wrongly typed alarm data becomes an empty map.
                    NotificationRequestIdentifier.init(intent.getIntExtra(IntentKey.ALARM.key, 0))?.let { identifier ->
                        val alarmData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra(IntentKey.ALARM_DATA.key, HashMap::class.java)
                        } else {
                            intent.getSerializableExtra(IntentKey.ALARM_DATA.key) as? HashMap<*, *>
                        }
                        val info = alarmData as? HashMap<String, Any>
                        handleLocalNotifications(identifier, info ?: HashMap())
                    }
                }
            }

            // These are posted or routed through switchTab so that they run after the current
            // frame, when the navigation views are ready.
            IntentAction.START_OR_PAUSE_TRACKING.action -> binding.root.post { startOrPauseTracking() }
            IntentAction.EXPLORE_NEARBY_TRAILS.action -> binding.root.post { postExploreMessage() }
            IntentAction.OFFLINE_MAPS.action -> switchTab(R.id.menu_item_map)
            IntentAction.ADD_WAYPOINT.action -> switchTab(
                R.id.menu_item_map,
                action = { showRecordEditor() },
            )
            IntentAction.BACK_UP.action -> binding.root.post { backUpSettings() }

            else -> {
                if (intent.hasExtra(IntentKey.START_OR_PAUSE_TRACKING.key)) {
                    binding.root.post { startOrPauseTracking() }
                } else if (intent.hasExtra(IntentKey.DASHBOARD_METRIC.key)) {
                    // Dashboard screens need a logged-in user; the authorization call decides
                    // whether to continue, and the fragment is pushed only after switching to the
                    // Me tab.
                    if (User.authorization(
                            manager = supportFragmentManager,
                            errorTitle = getString(R.string.alert_view_title_unable_to_show_dashboard_metric_view),
                            loginErrorMessage = getString(R.string.alert_view_message_please_log_in_first_to_see_dashboard_metric_data),
                            context = this,
                            navigation = this,
                        )
                    ) {
                        switchTab(
                            R.id.menu_item_me,
                            action = {
                                pushDashboardMetricFragment(intent)
                            },
                        )
                    }
                } else if (intent.hasExtra(IntentKey.DASHBOARD_PERIOD.key)) {
                    if (User.authorization(
                            manager = supportFragmentManager,
                            errorTitle = getString(R.string.alert_view_title_unable_to_show_dashboard_view),
                            loginErrorMessage = getString(R.string.alert_view_message_please_log_in_first_to_see_dashboard_data),
                            context = this,
                            navigation = this,
                        )
                    ) {
                        switchTab(
                            R.id.menu_item_me,
                            action = {
                                pushDashboardFragment(intent)
                            },
                        )
                    }
                } else {
                    Log.w(TAG, "Unknown intent ${intent.action} $intent")
                }
            }
        }
    }

    /**
     * With no period extra the dashboard opens on a yearly period; a missing activity type stays
     * null and is passed on as such.
     */
    @Suppress("DEPRECATION")
    private fun pushDashboardFragment(intent: Intent) {
        val period = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(IntentKey.DASHBOARD_PERIOD.key, DashboardPeriod::class.java)
            } else {
                intent.getSerializableExtra(IntentKey.DASHBOARD_PERIOD.key) as? DashboardPeriod
            }
            ) ?: DashboardPeriod.Year(false)

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(IntentKey.DASHBOARD_ACTIVITY_TYPE.key, ActivityType::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(IntentKey.DASHBOARD_ACTIVITY_TYPE.key) as? ActivityType
        }

        pushFragment(DashboardFragment.newInstance(null, period, type))
    }

    /**
     * Missing extras fall back to the activities metric over the whole time range.
     */
    @Suppress("DEPRECATION")
    private fun pushDashboardMetricFragment(intent: Intent) {
        val metric = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(IntentKey.DASHBOARD_METRIC.key, DashboardMetric::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(IntentKey.DASHBOARD_METRIC.key) as? DashboardMetric
            }
            ) ?: DashboardMetric.ACTIVITIES

        val period = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(IntentKey.DASHBOARD_PERIOD.key, DashboardPeriod::class.java)
            } else {
                intent.getSerializableExtra(IntentKey.DASHBOARD_PERIOD.key) as? DashboardPeriod
            }
            ) ?: DashboardPeriod.WholeTime

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(IntentKey.DASHBOARD_ACTIVITY_TYPE.key, ActivityType::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(IntentKey.DASHBOARD_ACTIVITY_TYPE.key) as? ActivityType
        }

        pushFragment(DashboardMetricFragment.newInstance(null, metric, period, type))
    }

    /**
     * Always returns true. It shows a loading view and switches to Me; the switchTab call also
     * schedules a delayed hide of that loading view. The hikes named in the URI are then fetched,
     * and a failed fetch opens a dialog whose retry runs this method again.
     */
    fun handleActivitiesUploadSuccessNotification(uri: Uri): Boolean {
        showLoadingView(getString(R.string.loading_view_title_downloading))

        switchTab(R.id.menu_item_me)

        RequestManager.router.getHikes(uri.toString()).send(
            onSuccess = { _, _, hikes ->
                onActivitiesUploadSuccess(hikes)
            },
            onError = { _, _, _ ->
                showActivitiesDownloadError(uri)
            },
        )

        return true
    }

    /**
     * A single downloaded hike opens its details page; any other non-null list opens the My
     * Activities list. A null result pushes nothing.
     */
    private fun onActivitiesUploadSuccess(data: List<Hike>?) {
        data?.let { dataNonNull ->
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    hideLoadingView()
                    if (dataNonNull.size == 1) {
                        pushFragment(ActivityDetailsFragment.newInstance(dataNonNull.first().id))
                    } else {
                        pushFragment(ActivitiesFragment.newInstance(ActivitiesViewType.MyActivities))
                    }
                }
            }
        }
    }

    private fun showActivitiesDownloadError(uri: Uri) {
        hideLoadingView()

        MaterialAlertDialogFragment.safeShowWarning(
            manager = supportFragmentManager,
            title = getString(R.string.general_unable_to_download),
            message = getString(R.string.alert_view_message_unable_to_download_activity),
            positiveAction = AlertDialogAction(
                text = getString(R.string.alert_view_action_retry_download),
                action = {
                    handleActivitiesUploadSuccessNotification(uri)
                }
            ),
            negativeAction = AlertDialogAction(
                text = getString(R.string.general_cancel),
            ),
        )
    }

    /**
     * Maps each local notification to a screen or action; unknown identifiers are only logged.
     */
    private fun handleLocalNotifications(
        identifier: NotificationRequestIdentifier,
        info: HashMap<String, Any>,
    ) {
        when (identifier) {
            NotificationRequestIdentifier.START_TRACKING_REMINDER_IN_PAUSE,
            NotificationRequestIdentifier.START_HIKE_GEOFENCE -> {
                binding.root.post { startOrPauseTracking() }
            }

            NotificationRequestIdentifier.FINISH_HIKE_GEOFENCE -> {
                EventBus.getDefault().post(MessageEvent.MessageFinishHike)
            }

            NotificationRequestIdentifier.HIKE_FINISH_UPLOAD_AFTER_30MINS,
            NotificationRequestIdentifier.LATEST_EXERCISE_IMPORT_SUCCESS,
            -> {
                // The hike ID must be a Number; toLong accepts either an Int or a Long from the
                // serialized map. A missing or non-numeric ID is logged and nothing is pushed.
                info["hikeID"]?.let { hikeId ->
                    if (hikeId is Number) {
                        pushHikeDetailsFragmentFromNotification(
                            hikeId.toLong()
                        )
                    } else {
                        Log.e(TAG, "invalid data in notification: $info")
                    }
                } ?: run {
                    Log.e(TAG, "invalid notification: $identifier")
                }
            }

            NotificationRequestIdentifier.START_HIKE,
            NotificationRequestIdentifier.NOT_START_YET,
            NotificationRequestIdentifier.ALARM_CONFIRMATION,
            NotificationRequestIdentifier.ALARM,
            NotificationRequestIdentifier.SECOND_ALARM,
            NotificationRequestIdentifier.SECOND_ALARM_LIVE,
            -> {
                showSafetyWatch(SafetyWatchSegmentIndex.SHARE_MY_LOCATION_MESSAGE)
            }

            NotificationRequestIdentifier.FINISH_HIKE -> {
                switchTab(R.id.menu_item_map)
            }

            NotificationRequestIdentifier.APP_OPEN_REMINDER1,
            NotificationRequestIdentifier.APP_OPEN_REMINDER2,
            NotificationRequestIdentifier.APP_OPEN_REMINDER3,
            -> {
                switchTab(R.id.menu_item_explore)
            }

            // Opens the Me tab with the My Activities list pushed on top of its root.
            NotificationRequestIdentifier.HISTORICAL_EXERCISES_IMPORT_SUCCESS -> {
                switchTab(
                    R.id.menu_item_me,
                    listOf(ActivitiesFragment.newInstance(ActivitiesViewType.MyActivities)),
                )
            }

            else -> Log.e(TAG, "unknown notification request identifier $identifier")
        }
    }

    /**
     * The NULL_ID check avoids opening a details page for the placeholder ID.
     */
    private fun pushHikeDetailsFragmentFromNotification(hikeId: Long) {
        if (hikeId == PreferenceValue.NULL_ID.value) {
            return
        }

        switchTab(
            R.id.menu_item_me,
            listOf(
                ActivityDetailsFragment.newInstance(activityID = hikeId)
            ),
        )
    }

    private fun presentNotifications(uri: Uri?) {
        switchTab(
            R.id.menu_item_me,
            action = {
                NotificationsRootFragment.newInstance(uri = uri).safeShow(supportFragmentManager)
            },
        )
    }

    private fun startOrPauseTracking() {
        switchTab(
            R.id.menu_item_map,
            action = { startOrPauseTrackingIfNeeded() },
        )
    }

    /**
     * While tracking is in START state, the request pauses it, and only for a logged-in user. In
     * any other state tracking is started, and once the manager runs the given action, the state
     * captured here is applied with the last location after a SHORT delay.
     */
    private fun startOrPauseTrackingIfNeeded() {
        when (PreferencesHelper.trackState) {
            TrackState.START -> {
                if (User.authorization(
                        manager = supportFragmentManager,
                        errorTitle = getString(R.string.alert_view_title_unable_to_update_tracking_state),
                        loginErrorMessage = getString(R.string.alert_view_message_please_log_in_first_to_update_tracking_state),
                        context = this,
                    )
                ) {
                    lifecycleScope.launch(Dispatchers.IO) { startOrPauseTrackingAsync() }
                }
            }

            else -> {
                // The state is captured before the start call, so the delayed action applies the
                // state from the moment of the request.
                val trackState = PreferencesHelper.trackState
                LocationTrackingManager.startTracking(
                    fragmentManager = supportFragmentManager,
                    context = this,
                    startTrackingOptions = StartTrackingOptions(
                        delayMillisForGPSAccuracy = DelayMillis.SHORT.delay,
                        onSuccess = {
                            postStartOrPauseTracking(trackState)
                        },
                    )
                )
            }
        }
    }

    private suspend fun startOrPauseTrackingAsync() {
        LocationTrackingManager.pauseTracking()
    }

    private fun postStartOrPauseTracking(trackState: TrackState) {
        binding.root.postDelayed(
            { startOrPauseTrackingFromAction(trackState) },
            DelayMillis.SHORT.delay
        )
    }

    /**
     * Nothing happens when no last location is known.
     */
    private fun startOrPauseTrackingFromAction(trackState: TrackState) {
        LocationHelper.getLastLocation()?.let { location ->
            lifecycleScope.launch(Dispatchers.IO) { startOrPauseTrackingWith(trackState, location) }
        }
    }

    private suspend fun startOrPauseTrackingWith(trackState: TrackState, location: Location) {
        LocationTrackingManager.updateTrackState(this@MainActivity, trackState, location)
    }

    /**
     * The settings screen is pushed, and its backup started, only when a user is stored. The
     * backup call waits SHORT so that the pushed fragment is on top before it is looked up.
     */
    private fun backUpSettings() {
        switchTab(R.id.menu_item_me)
        if (PreferencesHelper.user != null) {
            pushFragment(SettingFragment.newInstance())
            binding.root.postDelayed(
                { (currentFragment() as? SettingFragment)?.backUp() },
                DelayMillis.SHORT.delay
            )
        }
    }

    private fun postExploreMessage() {
        EventBus.getDefault().post(MessageEvent.MessageExplore(1, 0))
    }

    private fun showLoadingView(message: String = getString(R.string.loading_view_title_processing)) {
        binding.loadingView.show(contentView, message)
    }

    fun hideLoadingView() {
        binding.loadingView.hide()
    }

    /**
     * Cancels map downloads under the country root before re-registering maps, so downloads
     * started by the old account do not continue.
     */
    private fun onLogoutPosted() {
        MapManager.nativeCancel(FrameworkAdapter.countryRoot)
        updateAllMapsRegistration()
    }

    /**
     * Flips the record tab's state and returns the new value to the caller.
     */
    fun toggleRecordTab(): Boolean {
        updateShouldShowRecordTab(!shouldShowRecordTab)
        return shouldShowRecordTab
    }

    /**
     * On the map tab, an activity that is neither recording nor already the reference becomes the
     * new reference route; otherwise a focus event is posted so the map moves to it.
     */
    fun showActivityOnMap(activity: Hike) {
        switchTab(
            R.id.menu_item_map,
            action = {
                if (activity.id != PreferencesHelper.currentHikeID &&
                    activity.id != PreferencesHelper.referenceHikeID
                ) {
                    PreferencesHelper.referenceHikeID = activity.id
                } else {
                    EventBus.getDefault().post(MessageEvent.MessageFocusOnHike(activity))
                }
            },
        )
    }

    private fun showSafetyWatch(index: SafetyWatchSegmentIndex) {
        val safetyWatchFragment = SafetyWatchRootFragment.newInstance(segmentIndex = index)
        safetyWatchFragment.safeShow(supportFragmentManager)
    }

    private fun showRecordsTimeline() {
        pushFragment(RecordsTimelineFragment.newInstance(currentActivityViewModel))
    }

    private fun showActivityStatistic() {
        pushFragment(HikeStatisticsFragment.newInstance(activityId = PreferencesHelper.currentHikeID))
    }

    /**
     * Logs the click with the current hike ID. The editor opens a new waypoint on the top fragment
     * after the latest record's ID, or NULL_ID when the activity has no records, and the add-waypoint tip is
     * hidden for good.
     */
    private fun showRecordEditor() {
        AnalyticsManager.logEvent(
            event = AnalyticsEvent.ADD_RECORD_BUTTON_CLICK,
            parameters = mapOf(
                AnalyticsEventParameter.ACTIVITY_ID.value to PreferencesHelper.currentHikeID.toString(),
            )
        )

        currentFragment()?.let { fragment ->
            fragment.safeShowRecordEditor(
                PreferencesHelper.currentHikeID,
                this,
                currentActivityViewModel.activity.records.lastOrNull()?.id
                    ?: PreferenceValue.NULL_ID.value,
            )
        }

        TipElement.ADD_WAYPOINT_BUTTON.setVisible(false)
    }

    /**
     * The widgets are reloaded one after another in a single coroutine on the lifecycle scope.
     */
    private fun reloadWidgets() {
        lifecycleScope.launch {
            ActivityDashboardGlanceAppWidget.reload(this@MainActivity)
            DistanceDashboardGlanceAppWidget.reload(this@MainActivity)
            ElevationGainDashboardGlanceAppWidget.reload(this@MainActivity)
            DurationDashboardGlanceAppWidget.reload(this@MainActivity)
            OverviewGlanceAppWidget.reload(this@MainActivity)
        }
    }

    /**
     * Skipped until the platform and core are both initialized. The first flag is true only for an
     * ACTIVATED user; the second only when the grace-period flag is true, so a null user gives
     * false for both.
     */
    private fun updateAllMapsRegistration(user: User? = PreferencesHelper.user) {
        if (FrameworkAdapter.arePlatformAndCoreInitialized.not()) return

        MapManager.nativeUpdateAllMapsRegistration(
            user?.state == UserState.ACTIVATED,
            user?.isBeforeProMapGracePeriod == true,
            Limit.NUM_DOWNLOADED_MAPS.limit
        )
    }

    /**
     * The badge only turns on or off; it is shown when the app's badge number is above zero.
     */
    private fun updateMeMenuItem() {
        binding.bottomNavigationView.getOrCreateBadge(R.id.menu_item_me)
            .run {
                val badgeNumber = Utils.appBadgeNumber()
                isVisible = badgeNumber > 0
            }
    }

    /**
     * Showing sets the tab visible before the slide starts. Hiding leaves visibility alone and
     * only slides the tab away through constraints. The blink overlay and the slide are refreshed
     * in both cases.
     */
    fun updateShouldShowRecordTab(shouldShowRecordTab: Boolean) {
        this.shouldShowRecordTab = shouldShowRecordTab
        if (shouldShowRecordTab) {
            binding.recordTab.visibility = View.VISIBLE
        }
        updateViewBlinkOnMap()
        updateRecordTabVisibility()
    }

    /**
     * Blinks a partly transparent red overlay (alpha 89 of 255) when a hike is recording but the
     * record tab is collapsed; otherwise the animation is stopped and the view is removed from
     * layout.
     */
    private fun updateViewBlinkOnMap() {
        if (PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value && shouldShowRecordTab.not()) {
            binding.viewBlinkOnMap.visibility = View.VISIBLE
            binding.viewBlinkOnMap.setBackgroundColor(
                ColorUtils.setAlphaComponent(getColor(R.color.brand_red_primary), 89)
            )
            binding.viewBlinkOnMap.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blinking))
        } else {
            binding.viewBlinkOnMap.clearAnimation()
            binding.viewBlinkOnMap.setBackgroundColor(getColor(R.color.transparent))
            binding.viewBlinkOnMap.visibility = View.GONE
        }
    }

    /**
     * The record tab's top is anchored either to the top of the bottom bar, so it sits above it,
     * or to the holder's bottom, which pushes it out of view. A 200 ms linear bounds change
     * animates between the two.
     */
    private fun updateRecordTabVisibility() {
        val constraintSet = ConstraintSet().apply {
            clone(binding.bottomNavigationViewHolder)

            clear(binding.recordTab.id, ConstraintSet.TOP)

            // The record tab slides up above the bottom navigation view, or down below the holder
            if (shouldShowRecordTab) {
                connect(
                    /* startID = */ binding.recordTab.id,
                    /* startSide = */ ConstraintSet.TOP,
                    /* endID = */ binding.bottomNavigationView.id,
                    /* endSide = */ ConstraintSet.TOP,
                )
            } else {
                connect(
                    /* startID = */ binding.recordTab.id,
                    /* startSide = */ ConstraintSet.TOP,
                    /* endID = */ ConstraintSet.PARENT_ID,
                    /* endSide = */ ConstraintSet.BOTTOM,
                )
            }
        }

        val transition = ChangeBounds().apply {
            setInterpolator(LinearInterpolator())
            setDuration(200)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                // The add-waypoint tip is shown only after the slide finishes, so that it anchors
                // to the button in its final position.
                override fun onTransitionEnd(transition: Transition) {
                    if (shouldShowRecordTab && TipElement.ADD_WAYPOINT_BUTTON.isVisible) {
                        addWaypointTip?.showAlignTop(
                            binding.recordTab.findViewById<View>(R.id.menu_item_add_waypoint)!!
                        )
                    }
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }

        // The delayed transition is started before the new constraints are applied, so that the
        // layout change gets animated.
        TransitionManager.beginDelayedTransition(binding.bottomNavigationViewHolder, transition)

        binding.bottomNavigationViewHolder.apply {
            constraintSet.applyTo(this)
            setConstraintSet(null)
            requestLayout()
        }
    }

    /**
     * Rebuilds the stack only when there is no MainFragment yet or the user is signed out. After
     * that, a fresh start shows the loading view, switches to the default tab and then runs the
     * launch prompts, while a restored state just re-syncs MainFragment's tab on the next frame.
     */
    private fun updateRootFragment(type: MainActivityLaunchType, savedInstanceState: Bundle? = null) {
        if (mainFragment == null || User.isUserAuthenticated.not()) {
            currentFragNavController.initialize(FragNavController.TAB1, null)

            updateBottomNavigationViewVisibility(isPreMainFragment.not())
            if (isPreMainFragment.not()) {
                if (savedInstanceState == null) {
                    showLoadingView()
                    switchTab(
                        defaultBottomNavigationIndex,
                        action = {
                            presentLaunchView(type)
                        },
                    )
                } else {
                    binding.root.post {
                        updateRootFragmentSwitch()
                    }
                }
            }
        }
    }

    /**
     * Brings MainFragment's inner tab in line with the bar's restored selection after recreation.
     */
    private fun updateRootFragmentSwitch() {
        mainFragment?.switchTab(
            bottomNavigationIndexToMainTabIndex(binding.bottomNavigationView.selectedItemId)
        )
    }

    fun updateBottomNavigationViewVisibility(visibility: Boolean) {
        binding.bottomNavigationViewHolder.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Looks only at the bottom fragment of the current stack, so a MainFragment pushed higher up
     * is not found.
     */
    val mainFragment: MainFragment? get() =
        fragNavController.getStack(fragNavController.currentStackIndex)?.firstOrNull() as? MainFragment

    inner class SharedPreferenceChangeListener :
        SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Reacts to three keys. The current hike ID drives the record tab, and when that ID
         * returns to NULL_ID a recording has ended. The unread count refreshes the Me badge, and
         * tip visibility re-checks the Me tab tip.
         */
        override fun onSharedPreferenceChanged(preference: SharedPreferences, key: String?) {
            if (key == PreferenceKey.CURRENT_HIKE_ID.key) {
                val hasHike = PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value
                updateShouldShowRecordTab(hasHike)

                if (hasHike.not()) {
                    // After a recording ends, the database cleanup runs on IO. The tracking
                    // counter is then increased, and from the third finished recording on, every
                    // further finish asks the rating manager to show.
                    lifecycleScope.launch(Dispatchers.IO) {
                        resetDatabaseIfNeeded()
                    }
                    lifecycleScope.launch {
                        stopTrackingOnPreferenceChange()
                    }

                    PreferencesHelper.apply {
                        activityTrackingTimes++
                        if (activityTrackingTimes >= 3) {
                            AppRatingManager.show(false)
                        }
                    }
                }
            } else if (key == PreferenceKey.NUM_UNREAD_NOTIFICATIONS.key) {
                updateMeMenuItem()
            } else if (key == PreferenceKey.TIP_VISIBLES.key) {
                showMeTabTipIfNeed()
            }
        }
    }

    /**
     * Defaults to the map tab when a hike was being recorded at construction, otherwise to
     * explore. MessageUpdateRootFragment events can change it later.
     */
    private var defaultBottomNavigationIndex =
        if (PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value) {
            R.id.menu_item_explore
        } else {
            R.id.menu_item_map
        }
}
