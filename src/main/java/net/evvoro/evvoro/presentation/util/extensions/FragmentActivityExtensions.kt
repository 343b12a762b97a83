/*
 * Extension functions on FragmentActivity request notification, contacts, storage and location
 * permissions and route each outcome to caller-supplied callbacks. Each public function either
 * settles at once on API levels where no prompt applies or calls safeRequestPermissions. That
 * helper refuses to start while the shared EvvoroApplication.isRequestingPermission flag is
 * set, registers a listener that removes itself after use, and launches the request. The listener
 * passes the results to handlePermissionResults, which clears the flag and runs exactly one of
 * five outcome callbacks. Default callbacks show a snackbar linking to the app settings on denial
 * and a dialog whose Allow button calls the same function again; the blocked outcome retries the
 * request directly.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.service.AlarmManager
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.util.SnackbarManager

/**
 * Asks for POST_NOTIFICATIONS and, when exactAlarmCallback is non-null, runs
 * AlarmManager.requestScheduleExactAlarmPermissionIfNeed after the granted, denied and fallback
 * outcomes. The Boolean results of onGranted and onPermissionDenied are never read here, so they
 * are only invoked.
 */
fun FragmentActivity.requestNotificationPermission(
    onGranted: () -> Boolean,
    onPermissionDenied: () -> Boolean = {
        SnackbarManager.show(
            getContentView(),
            getString(R.string.snackbar_message_please_go_to_your_phone_setting_and_allow_notification),
            getString(R.string.alert_view_action_open_system_settings)
        ) { openApplicationDetailsSettings() }
        true
    },
    exactAlarmCallback: (() -> Unit)? = null,
    onShowRationale: () -> Unit = {
        MaterialAlertDialogFragment.safeShow(
            supportFragmentManager,
            title = getString(R.string.alert_view_title_turn_on_notification),
            message = getString(R.string.alert_view_message_receive_latest_updates_and_useful_tips_on_hiking),
            positiveAction = AlertDialogAction(
                text = getString(R.string.alert_view_action_allow_notification),
                action = {
                    requestNotificationPermission(onGranted, onPermissionDenied, exactAlarmCallback)
                    true
                }
            ),
            negativeAction = AlertDialogAction(
                text = getString(R.string.general_later),
                action = {
                    if (exactAlarmCallback != null) {
                        // Choosing Later still moves on to the exact-alarm step when a callback
                        // was supplied, so putting off notifications does not also skip that step.
                        AlarmManager.requestScheduleExactAlarmPermissionIfNeed(this, exactAlarmCallback)
                    }
                    true
                }
            )
        )
    }
) {
    // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU (API 33); on API 32, for
    // example, no prompt is shown and the flow goes straight to the exact-alarm step or onGranted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        if (exactAlarmCallback != null) {
            // onGranted runs here only when the helper returns true. It is also handed onGranted,
            // so when it returns false, whether onGranted runs depends on that call.
            if (AlarmManager.requestScheduleExactAlarmPermissionIfNeed(this, exactAlarmCallback, onGranted)) {
                onGranted()
            }
            // Returning here keeps the unconditional onGranted below from running a second time.
            return
        }
        onGranted()
        return
    }

    // Reached only on API 33 and above, where the notification permission must be requested at
    // runtime.
    safeRequestPermissions(
        this,
        listOf(Manifest.permission.POST_NOTIFICATIONS)
    ) { permissionResults ->
        handlePermissionResults(
            permissionResults = permissionResults,
            onGranted = {
                if (exactAlarmCallback != null) {
                    // A granted notification permission still goes through the exact-alarm step
                    // before onGranted, using the same rule as the pre-33 branch.
                    if (AlarmManager.requestScheduleExactAlarmPermissionIfNeed(this, exactAlarmCallback, onGranted)) {
                        onGranted()
                    }
                } else {
                    onGranted()
                }
            },
            onDenied = {
                if (exactAlarmCallback != null) {
                    // On denial the exact-alarm step still runs, but with onPermissionDenied as
                    // its continuation instead of onGranted.
                    if (AlarmManager.requestScheduleExactAlarmPermissionIfNeed(this, exactAlarmCallback, onPermissionDenied)) {
                        onPermissionDenied()
                    }
                } else {
                    onPermissionDenied()
                }
            },
            onRationale = onShowRationale,
            onBlocked = {
                requestNotificationPermission(onGranted, onPermissionDenied, exactAlarmCallback, onShowRationale)
            },
            onFallback = {
                if (exactAlarmCallback != null) {
                    // A fallback outcome is handled exactly like a denial.
                    if (AlarmManager.requestScheduleExactAlarmPermissionIfNeed(this, exactAlarmCallback, onPermissionDenied)) {
                        onPermissionDenied()
                    }
                } else {
                    onPermissionDenied()
                }
            }
        )
    }
}

/**
 * Asks for READ_CONTACTS. The dialog's Allow button and the blocked outcome call this function
 * again with onGranted and onPermissionDenied, so those retries keep the caller's denial handling.
 */
fun FragmentActivity.requestReadContactsPermission(
    onGranted: () -> Unit,
    onPermissionDenied: () -> Unit = {
        SnackbarManager.show(
            getContentView(),
            getString(R.string.snackbar_message_please_go_to_your_phone_setting_and_allow_access_your_contacts),
            getString(R.string.alert_view_action_open_system_settings)
        ) { openApplicationDetailsSettings() }
    }
) {
    // Denial and fallback both go to onPermissionDenied; only the rationale case shows a dialog.
    safeRequestPermissions(
        this,
        listOf(Manifest.permission.READ_CONTACTS)
    ) { permissionResults ->
        handlePermissionResults(
            permissionResults = permissionResults,
            onGranted = onGranted,
            onDenied = onPermissionDenied,
            onRationale = {
                MaterialAlertDialogFragment.safeShow(
                    supportFragmentManager,
                    title = getString(R.string.alert_view_title_request_contacts_permission),
                    message = getString(R.string.alert_view_message_request_contacts_permission),
                    positiveAction = AlertDialogAction(
                        text = getString(R.string.general_allow),
                        action = {
                            // Case where "Allow" is pressed: execute permission request
                            requestReadContactsPermission(onGranted, onPermissionDenied)
                            true
                        }
                    ),
                    negativeAction = AlertDialogAction(text = getString(R.string.general_later))
                )
            },
            onBlocked = { requestReadContactsPermission(onGranted, onPermissionDenied) },
            onFallback = onPermissionDenied
        )
    }
}

/**
 * Asks for READ_EXTERNAL_STORAGE below TIRAMISU and otherwise reports success at once, as the
 * write variant below does from Q.
 */
fun FragmentActivity.requestReadExternalStoragePermission(
    onGranted: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Android 13 and later no longer grant READ_EXTERNAL_STORAGE
        onGranted()
        return
    }

    // The denied and fallback outcomes show the same settings snackbar, and the blocked outcome
    // calls this function again.
    safeRequestPermissions(
        this,
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    ) { permissionResults ->
        handlePermissionResults(
            permissionResults = permissionResults,
            onGranted = onGranted,
            onDenied = {
                SnackbarManager.show(
                    getContentView(),
                    getString(R.string.snackbar_message_please_go_to_setting_and_allow_management_of_all_files),
                    getString(R.string.alert_view_action_open_system_settings)
                ) { openApplicationDetailsSettings() }
            },
            onRationale = {
                MaterialAlertDialogFragment.safeShow(
                    supportFragmentManager,
                    title = getString(R.string.alert_view_title_evvoro_would_like_to_access_your_external_storage_to_download_and_export_activities),
                    message = getString(R.string.alert_view_message_evvoro_would_like_to_access_your_external_storage_to_download_and_export_activities),
                    positiveAction = AlertDialogAction(
                        text = getString(R.string.general_allow),
                        action = {
                            // Case where "Allow" is pressed: execute permission request
                            requestReadExternalStoragePermission(onGranted)
                            true
                        }
                    ),
                    negativeAction = AlertDialogAction(text = getString(R.string.general_later))
                )
            },
            onBlocked = { requestReadExternalStoragePermission(onGranted) },
            onFallback = {
                SnackbarManager.show(
                    getContentView(),
                    getString(R.string.snackbar_message_please_go_to_setting_and_allow_management_of_all_files),
                    getString(R.string.alert_view_action_open_system_settings)
                ) { openApplicationDetailsSettings() }
            }
        )
    }
}

/**
 * Asks for WRITE_EXTERNAL_STORAGE only where it applies and otherwise reports success at once.
 */
fun FragmentActivity.requestWriteExternalStoragePermission(
    onGranted: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Android 10 and later don't need WRITE_EXTERNAL_STORAGE
        onGranted()
        // Returning after onGranted keeps the request below from starting, so on API 29 and above
        // the caller never sees a prompt.
        return
    }

    // Reached only below Q, for example API 28, where the write permission is still prompted for.
    safeRequestPermissions(
        this,
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) { permissionResults ->
        handlePermissionResults(
            permissionResults = permissionResults,
            onGranted = onGranted,
            onDenied = {
                SnackbarManager.show(
                    getContentView(),
                    getString(R.string.snackbar_message_please_go_to_your_phone_setting_and_allow_access_to_media_files),
                    getString(R.string.alert_view_action_open_system_settings)
                ) { openApplicationDetailsSettings() }
            },
            onRationale = {
                MaterialAlertDialogFragment.safeShow(
                    supportFragmentManager,
                    title = getString(R.string.alert_view_title_please_allow_access_to_media_files),
                    positiveAction = AlertDialogAction(
                        text = getString(R.string.general_allow),
                        action = {
                            // Case where "Allow" is pressed: execute permission request
                            requestWriteExternalStoragePermission(onGranted)
                            true
                        }
                    ),
                    negativeAction = AlertDialogAction(text = getString(R.string.general_later))
                )
            },
            onBlocked = { requestWriteExternalStoragePermission(onGranted) },
            onFallback = {
                SnackbarManager.show(
                    getContentView(),
                    getString(R.string.snackbar_message_please_go_to_your_phone_setting_and_allow_access_to_media_files),
                    getString(R.string.alert_view_action_open_system_settings)
                ) { openApplicationDetailsSettings() }
            }
        )
    }
}

/**
 * Asks for fine and coarse location, and also for background location when allowAllTheTime is
 * true. allowAllTheTime also selects the snackbar and dialog texts in the defaults. Retries from
 * the blocked outcome pass all four callbacks through unchanged.
 */
fun FragmentActivity.requestLocationPermissions(
    onGranted: () -> Unit,
    allowAllTheTime: Boolean = false,
    onPermissionDenied: () -> Unit = {
        SnackbarManager.show(
            getContentView(),
            getString(
                if (allowAllTheTime)
                    R.string.snackbar_message_please_go_to_setting_and_allow_location_all_the_time
                else
                    R.string.snackbar_message_please_go_to_setting_and_allow_location
            ),
            getString(R.string.alert_view_action_open_system_settings)
        ) { openApplicationDetailsSettings() }
    },
    onShowRationale: () -> Unit = {
        MaterialAlertDialogFragment.safeShow(
            supportFragmentManager,
            title = getString(
                if (allowAllTheTime)
                    R.string.alert_view_title_update_location_permission
                else
                    R.string.alert_view_title_allow_location
            ),
            message = getString(
                if (allowAllTheTime)
                    R.string.alert_view_message_set_location_permission_to_allow_all_the_time
                else
                    R.string.alert_view_message_location_access_is_required_to_show_your_location_on_the_map
            ),
            positiveAction = AlertDialogAction(
                text = getString(R.string.general_allow),
                action = {
                    // Case where "Allow" is pressed: execute permission request
                    requestLocationPermissions(onGranted, allowAllTheTime, onPermissionDenied)
                    true
                }
            ),
            negativeAction = AlertDialogAction(text = getString(R.string.general_later))
        )
    }
) {
    // The result callback is handled at most once per request
    var didCallOnceGuard = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // For Android 11 (R) and above, request permissions in multiple steps
        safeRequestPermissions(
            this,
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { permissionResults ->
            if (didCallOnceGuard) return@safeRequestPermissions
            // The guard is a local of this call, so repeated results for this request are ignored,
            // while each recursive retry starts with its own fresh guard.
            didCallOnceGuard = true
            // Foreground results are classified first; the background step can only start from the
            // granted outcome.
            handlePermissionResults(
                permissionResults = permissionResults,
                onGranted = {
                    // Continue with the background permission request once foreground access is granted
                    if (allowAllTheTime) {
                        // This second request starts from inside the first request's result
                        // handling. handlePermissionResults has already cleared
                        // isRequestingPermission before calling onGranted, so
                        // safeRequestPermissions does not reject it.
                        safeRequestPermissions(
                            this,
                            listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        ) { backgroundPermissionResults ->
                            handlePermissionResults(
                                permissionResults = backgroundPermissionResults,
                                onGranted = onGranted,
                                onDenied = onPermissionDenied,
                                onRationale = onShowRationale,
                                onBlocked = {
                                    requestLocationPermissions(onGranted, allowAllTheTime, onPermissionDenied, onShowRationale)
                                },
                                onFallback = onPermissionDenied
                            )
                        }
                    } else {
                        // Without allowAllTheTime, foreground access is enough and the flow ends
                        // here.
                        onGranted()
                    }
                },
                onDenied = onPermissionDenied,
                onRationale = onShowRationale,
                onBlocked = {
                    requestLocationPermissions(onGranted, allowAllTheTime, onPermissionDenied, onShowRationale)
                },
                onFallback = onPermissionDenied
            )
        }
        // Returning keeps the API 30+ flow from also running the single-request path below.
        return
    }

    // On API 29 (Q) background location is asked for in the same request as foreground access.
    // Below Q only fine and coarse are requested. For example, on API 28 with allowAllTheTime
    // true, the list holds just the two foreground permissions.
    val permissions = if (allowAllTheTime && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        listOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    else
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    safeRequestPermissions(
        this,
        permissions
    ) { permissionResults ->
        if (didCallOnceGuard) return@safeRequestPermissions
        // The guard is set before handling, so a second delivery of results for this call is
        // dropped.
        didCallOnceGuard = true
        handlePermissionResults(
            permissionResults = permissionResults,
            onGranted = onGranted,
            onDenied = onPermissionDenied,
            onRationale = onShowRationale,
            onBlocked = {
                requestLocationPermissions(onGranted, allowAllTheTime, onPermissionDenied, onShowRationale)
            },
            onFallback = onPermissionDenied
        )
    }
}

// --- Helper functions for permission result handling ---

// Helper function for common permission result handling
private fun FragmentActivity.handlePermissionResults(
    permissionResults: List<PermissionStatus>,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onRationale: () -> Unit,
    onBlocked: () -> Unit,
    onFallback: () -> Unit
) {
    // Clearing the flag before any callback runs lets a callback start a new request (a blocked
    // retry, the background step or a dialog's Allow) without safeRequestPermissions rejecting it.
    EvvoroApplication.isRequestingPermission = false
    // The checks run top to bottom and only the first match fires. A list with a permanently
    // denied entry goes to onDenied even if another entry should show a rationale. A
    // request-required entry matters only when neither of those matches, and a list matching nothing,
    // including an empty list that fails the first check, reaches onFallback.
    if (permissionResults.allGranted()) {
        onGranted()
    } else if (permissionResults.any { it is PermissionStatus.Denied && it is PermissionStatus.Denied.Permanently }) {
        onDenied.invoke()
    } else if (permissionResults.any { it is PermissionStatus.Denied && it is PermissionStatus.Denied.ShouldShowRationale }) {
        onRationale.invoke()
    } else if (permissionResults.any { it is PermissionStatus.RequestRequired }) {
        onBlocked.invoke()
    } else {
        onFallback.invoke()
    }
}

// Requests the permissions unless another request is already in progress
private fun safeRequestPermissions(
    activity: FragmentActivity,
    permissions: List<String>,
    onResult: (List<PermissionStatus>) -> Unit
) {
    // Any exception, including the in-progress rejection below, is only logged. onResult then
    // never runs, so none of the caller's outcome callbacks fire for that call.
    var ownsFlag = false
    val destroyObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            EvvoroApplication.isRequestingPermission = false
        }
    }
    try {
        // The flag lives on the application class, so it is shared by every activity. A second
        // request while one is pending is turned away instead of being queued.
        if (EvvoroApplication.isRequestingPermission) {
            throw Exception("already requesting permission")
        }
        // The flag is set before the request launches and is cleared when handlePermissionResults
        // runs, when the activity is destroyed before a result arrives, or when a later step throws.
        EvvoroApplication.isRequestingPermission = true
        ownsFlag = true
        activity.lifecycle.addObserver(destroyObserver)
        // If this or a later step throws after the flag is set, the catch below clears the flag
        // and logs.
        val permissionRequest = activity.permissionsBuilder(permissions.first(), *permissions.drop(1).toTypedArray()).build()
        val listener: PermissionRequest.Listener = object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                activity.lifecycle.removeObserver(destroyObserver)
                onResult(result)
                // The listener removes itself after its first delivery, so it calls onResult at
                // most once.
                permissionRequest.removeListener(this)
            }
        }
        // The listener is added before the request starts in the next call, so a result delivered
        // during that call is still received.
        permissionRequest.addListener(listener)
        permissionRequest.send()
    } catch (e: Exception) {
        // The log tag comes from the activity, so failures are reported under the calling screen's
        // tag.
        if (ownsFlag) {
            activity.lifecycle.removeObserver(destroyObserver)
            EvvoroApplication.isRequestingPermission = false
        }
        Log.e(activity.TAG, e.toString())
    }
}
