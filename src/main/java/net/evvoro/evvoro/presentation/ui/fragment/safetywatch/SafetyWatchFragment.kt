/*
 * Hosts the Safety Watch Compose screen and runs the flow that starts or updates a Safety Watch.
 * The opening segment comes from fragment arguments, and the realtime hike held by
 * realtimeHikeViewModel is shared state that the view, the toolbar menu and the dialogs all read
 * and change. An upsert first checks the exact-alarm permission. It may then stop at a
 * projected-route alert, and otherwise sets the start status and sends the realtime hike through
 * the view model. On success it schedules the notification and stores a matching local hike on the
 * IO dispatcher, then links the IDs on the main thread, logs analytics, refreshes the menu and
 * shows a result dialog.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.SafetyWatchSegmentIndex
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.service.AlarmManager
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.getAppName
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowSendSafeMessageDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowSuccessDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel

class SafetyWatchFragment : ComposableBaseFragment() {

    /**
     * Starts at PLAN and is replaced in onCreate when arguments are present.
     */
    private var segmentIndex: SafetyWatchSegmentIndex = SafetyWatchSegmentIndex.PLAN
    /**
     * Built directly rather than through ViewModelProvider, so this fragment instance owns it. The
     * same object is handed to SafetyWatchView and read by the menu and the upsert flow.
     */
    val realtimeHikeViewModel: RealtimeHikeViewModel = RealtimeHikeViewModel()

    /**
     * Created lazily and scoped to this fragment. It is only used inside upsertRealtimeHike to
     * look up the current hike.
     */
    private val hikeViewModel: HikeViewModel by lazy { ViewModelProvider(this)[HikeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to PLAN's index when the key is missing, although newInstance always
            // writes it.
            segmentIndex = SafetyWatchSegmentIndex.init(
                it.getInt(
                    BundleKey.SAFETY_WATCH_SEGMENT_INDEX.key,
                    SafetyWatchSegmentIndex.PLAN.index
                )
            )
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // The last two callbacks let the view open the safe-message dialog and call
        // upsertRealtimeHike with its own choice of showResultDialog.
        SafetyWatchView(
            realtimeHikeViewModel,
            segmentIndex,
            Modifier.fillMaxSize().padding(contentPadding),
            { fragmentNavigation?.pushFragment(it) },
            ::showSafeMessageDialog,
            ::upsertRealtimeHike
        )
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Provides menu items and other functionality to fragments.
        menuProvider = object : MenuProvider {
            /**
             * Called by the [MenuProvider] holder when it wants the menu populated.
             */
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_update, menu, this)
                    // The update item is enabled and visible only while Safety Watch is enabled.
                    // invalidateMenu calls after a status change re-run this block so the item
                    // follows the status.
                    menu.findItem(R.id.menu_item_update)?.let { item ->
                        item.isEnabled = realtimeHikeViewModel.realtimeHike.notificationStatus.isSafetyWatchEnable()
                        item.isVisible = item.isEnabled
                    }
                }
            }

            /**
             * Called by the [MenuProvider] holder when it wants to prepare the menu for being shown.
             */
            override fun onPrepareMenu(menu: Menu) {
            }

            /**
             * Called by the [MenuProvider] holder when an item in the menu is selected.
             */
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_item_update -> {
                        // Passing false means the projected-route alert is shown when the realtime
                        // hike has neither a route nor a trail.
                        upsertRealtimeHike(false)
                        true
                    }

                    else -> false
                }
            }

            /**
             * Called by the [MenuProvider] holder when a menu is closed.
             */
            override fun onMenuClosed(menu: Menu) {
            }
        }
    }

    /**
     * The grandparent fragment if it is a [DialogFragment].
     */
    private val parentDialogFragment: DialogFragment?
        get() = parentFragment?.parentFragment as? DialogFragment

    /**
     * Does nothing when the grandparent is not a DialogFragment.
     */
    private fun dismiss() {
        parentDialogFragment?.dismissAllowingStateLoss()
    }

    /**
     * Reached only from the alert shown when both routeID and trailID are null, so null IDs are
     * passed on as they are.
     */
    private fun openProjectedRoute(): Boolean {
        fragmentNavigation?.pushFragment(
            ProjectedRouteFragment.newInstance(
                realtimeHikeViewModel.realtimeHike.trailID,
                realtimeHikeViewModel.realtimeHike.routeID
            )
        )
        // The Boolean result is required by the AlertDialogAction stub.
        return true
    }

    /**
     * Passing true skips the projected-route check, so choosing "continue sharing" goes on to
     * start the watch without a route.
     */
    private fun updateRealtimeHike(): Boolean {
        upsertRealtimeHike(true)
        return true
    }

    private fun showSafeMessageDialog() {
        // Clears the scheduled Safety Watch notification, then refreshes the menu to match.
        UserNotificationManager.removeSafetyWatchNotification()
        invalidateMenu()
        safeShowSendSafeMessageDialog(true, parentDialogFragment)
    }

    private fun dismissDialog(): Boolean {
        dismiss()
        return true
    }

    /**
     * When showResultDialog is false, the watch is off and no route or trail is chosen, this shows
     * an alert and stops; otherwise it goes ahead with the upsert.
     */
    private fun upsertRealtimeHike(showResultDialog: Boolean) {
        // On API 31 and above the flow stops when the helper reports that exact alarms are not
        // allowed, so the user has to trigger the upsert again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !AlarmManager.requestScheduleExactAlarmPermissionIfNeed(requireActivity())
        ) {
            return
        }
        // Captured before the status is changed below, so the later branches can tell a start from
        // an update. For example, a hike that starts with the watch off gets START_SAFETY_WATCH,
        // and the success dialog then uses the "is now on" strings.
        val isSafetyWatchEnabled =
            realtimeHikeViewModel.realtimeHike.notificationStatus.isSafetyWatchEnable()
        val previousNotificationStatus = realtimeHikeViewModel.realtimeHike.notificationStatus
        if (!isSafetyWatchEnabled) {
            // When not adhering to projected route, the participant should elect to continue to share or to go back to the selection page.
            if (!showResultDialog &&
                realtimeHikeViewModel.realtimeHike.run { routeID == null && trailID == null }
            ) {
                safeShowAlertDialog(
                    title = safeGetString(R.string.alert_view_title_not_selected_projected_route),
                    message = safeGetString(R.string.alert_view_message_not_selected_projected_route),
                    positiveAction = AlertDialogAction(
                        text = safeGetString(R.string.alert_view_action_back_to_select_a_projected_route),
                        action = { openProjectedRoute(); true }),
                    negativeAction = AlertDialogAction(
                        text = safeGetString(R.string.alert_view_action_continue_sharing),
                        action = { updateRealtimeHike(); true },
                    )
                )
                return
            }
            // Set before calling upsert so the stored realtime hike carries the start status.
            realtimeHikeViewModel.realtimeHike.notificationStatus = NotificationStatus.START_SAFETY_WATCH
        }
        realtimeHikeViewModel.upsert(requireContext()) { realtimeHike, error ->
            if (error != null) {
                // Like the success dialog, the title here reads the captured flag, and a start
                // that failed puts the earlier status back.
                if (!isSafetyWatchEnabled) {
                    realtimeHikeViewModel.realtimeHike.notificationStatus = previousNotificationStatus
                }
                safeShowWarningDialog(
                    safeGetString(
                        if (isSafetyWatchEnabled)
                            R.string.alert_view_title_unable_to_update_safety_watch
                        else
                            R.string.alert_view_title_unable_to_start_safety_watch
                    ),
                    error.userFriendlyMessage
                )
                return@upsert
            }
            // Runs only after a successful upsert. It hides the banner and schedules the Safety
            // Watch notification.
            if (realtimeHikeViewModel.realtimeHike.notificationStatus.isSafetyWatchEnable()) {
                PreferencesHelper.setSafetyWatchBannerVisible(false)
                UserNotificationManager.scheduleSafetyWatchNotification(
                    realtimeHikeViewModel.realtimeHike,
                    requireActivity()
                )
            }

            // When a realtime hike is upserted, a hike must be upserted.
            lifecycleScope.launch(Dispatchers.IO) {
                // Takes the first value from the lookup of PreferencesHelper.currentHikeID. When
                // that value is null a new Hike is built from the device and app name, and in both
                // cases the name is overwritten with the realtime hike's name.
                val hike = (PreferencesHelper.currentHikeID
                    .run { hikeViewModel.fetchHikeById(this, false) }
                    .first() ?: Hike(
                        device = Utils.device(),
                        source = requireContext().getAppName()
                    )
                    ).apply {
                    // Name the hike after the realtime hike.
                    name = realtimeHikeViewModel.realtimeHike.name
                }
                // The repository call runs on the IO dispatcher, so the UI is not blocked.
                val result = HikeRepository.getInstance().upsertHike(hike)
                if (result.isSuccess) {
                    val savedHike = result.getOrThrow()
                    // Switches back to Main before touching the view model and preferences that
                    // the UI also reads.
                    withContext(Dispatchers.Main) {
                        hike.id = savedHike.id
                        realtimeHikeViewModel.realtimeHike.let { hike ->
                            if (hike.hikeID == null || hike.hikeID != savedHike.id) {
                                // A copy carrying the saved hike's ID replaces the realtime hike
                                // only when the link is missing or points to another hike.
                                val newRealtimeHike =
                                    realtimeHikeViewModel.realtimeHike.copy(hikeID = savedHike.id)
                                realtimeHikeViewModel.realtimeHike = newRealtimeHike
                            }
                        }
                        // Written after the link is made, so the saved realtime hike carries the
                        // hike ID.
                        PreferencesHelper.lastRealtimeHike = realtimeHikeViewModel.realtimeHike

                        // When the current hike ID changes, it is saved and tracking is paused on
                        // the IO dispatcher.
                        if (PreferencesHelper.currentHikeID != savedHike.id) {
                            PreferencesHelper.currentHikeID = savedHike.id
                            lifecycleScope.launch(Dispatchers.IO) {
                                LocationTrackingManager.pauseTracking()
                            }
                        }
                    }
                } else {
                    // A failed hike save is only logged. The success dialog below has already been
                    // queued and does not wait for this coroutine.
                    Log.e(TAG, result.exceptionOrNull().toString())
                }
            }
            // Only a start is logged, using the captured flag and not the status changed above.
            if (!isSafetyWatchEnabled) {
                // Logging event for initializing an activity
                AnalyticsManager.logEvent(
                    AnalyticsEvent.SAFETY_WATCH_START,
                    mapOf(
                        AnalyticsEventParameter.ACTIVITY.value to
                                realtimeHikeViewModel.realtimeHike.name
                    )
                )
            }
            // Re-runs onCreateMenu so the update item matches the new status.
            invalidateMenu()
            // Shown as soon as the realtime hike upsert succeeds. Its OK button dismisses the
            // grandparent dialog through dismissDialog.
            safeShowSuccessDialog(
                safeGetString(
                    if (isSafetyWatchEnabled)
                        R.string.alert_view_title_safety_watch_has_updated
                    else
                        R.string.alert_view_title_safety_watch_is_now_on
                ),
                safeGetString(
                    if (isSafetyWatchEnabled)
                        R.string.alert_view_message_safety_watch_has_updated_and_informed_your_contacts
                    else
                        R.string.alert_view_message_your_safety_contacts_have_been_notified
                ),
                AlertDialogAction(
                    text = safeGetString(R.string.general_ok),
                    action = { dismissDialog(); true }
                )
            )
        }
    }

    companion object {

        /**
         * Creates a new instance of this fragment, optionally specifying the initial segment index.
         */
        fun newInstance(
            segmentIndex: SafetyWatchSegmentIndex = SafetyWatchSegmentIndex.PLAN
        ): SafetyWatchFragment =
            SafetyWatchFragment().apply {
                // Always writes the key, so onCreate reads this value and not its own default.
                arguments = Bundle().apply {
                    putInt(BundleKey.SAFETY_WATCH_SEGMENT_INDEX.key, segmentIndex.index)
                }
            }
    }
}
