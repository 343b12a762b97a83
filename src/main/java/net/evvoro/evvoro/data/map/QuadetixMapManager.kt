/*
 * Gates offline-map downloads started through the Organic Maps SDK behind two checks: enough free
 * storage first, then whether mobile data may be used. Each public entry point routes to one of
 * two warnCellularNetwork overloads. The first takes a size amount and a plain action. The private
 * one takes a country ID and picks the update or download space check. When space is short, an
 * alert is shown and nothing runs; on mobile data with cellular downloads off, a dialog asks
 * first, and its continue button turns that setting on before running the work; otherwise the work
 * runs at once.
 */
package net.evvoro.evvoro.data.map

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import app.quadetix.downloader.MapManagerHelper
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.MapManager
import app.quadetix.sdk.util.ConnectionState

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment

object QuadetixMapManager {

  /**
   * Reads the SDK's connection state on every call, so the answer follows the network at the
   * moment a check runs.
   */
  private fun isCellularNetwork(): Boolean =
    ConnectionState.INSTANCE.isMobileConnected()

  fun warnCellularNetwork(
    amount: Long,
    activity: FragmentActivity,
    action: () -> Boolean,
    onCancel: (() -> Boolean)? = null
  ) {
    // Checked first: without room, the mobile-data question is never asked and action is not run.
    if (!MapManager.nativeHasSpaceToDownloadAmount(amount)) {
      MaterialAlertDialogFragment.safeShow(
        activity.supportFragmentManager,
        title = activity.getString(R.string.quadetix_download_offline_map_alert_view_title_not_enough_space),
        message = activity.getString(R.string.quadetix_download_offline_map_alert_view_message_not_enough_space),
      )
      return
    }
    // Asks only when cellular downloads are still off and the device is on mobile data; Wi-Fi or
    // an already enabled setting falls through to action.
    if (!MapManager.nativeIsDownloadOn3gEnabled() && isCellularNetwork()) {
      MaterialAlertDialogFragment.safeShow(
        activity.supportFragmentManager,
        title = activity.getString(R.string.alert_view_title_download_offline_map_with_cellular),
        message = activity.getString(R.string.alert_view_message_download_offline_map_with_cellular),
        positiveAction = AlertDialogAction(
          text = activity.getString(R.string.general_continue_download),
          action = {
            // Continuing allows downloads over mobile data from now on
            MapManager.nativeEnableDownloadOn3g()
            action()
          }
        ),
        negativeAction = AlertDialogAction(
          text = activity.getString(R.string.general_cancel),
          action = { onCancel == null || onCancel() }
        )
      )
      // The dialog's buttons now own the decision; returning keeps action from running before the
      // user chooses.
      return
    }
    action()
  }

  /**
   * Download and retry pass isUpdate false, so space is checked for a full country download; only
   * update passes true.
   */
  fun warnCellularNetworkAndDownload(
    countryID: String,
    mapSource: MapSource,
    activity: FragmentActivity,
    onStarted: (() -> Unit)? = null,
    onCancel: (() -> Boolean)? = null
  ) = warnCellularNetwork(
    countryID,
    false,
    activity,
    { it: String ->
      MapManagerHelper.startDownload(it, mapSource)
      onStarted?.invoke()
      // This true becomes the return value of onContinue, which the dialog's continue click also
      // returns.
      true
    },
    onCancel
  )

  fun warnCellularNetworkAndRetry(
    countryID: String,
    mapSource: MapSource,
    activity: FragmentActivity,
    onStarted: (() -> Unit)? = null,
    onCancel: (() -> Boolean)? = null
  ) = warnCellularNetwork(
    countryID,
    false,
    activity,
    { it: String ->
      MapManagerHelper.retryDownload(it, mapSource)
      onStarted?.invoke()
      true
    },
    onCancel
  )

  fun warnCellularNetworkAndUpdate(
    countryID: String,
    mapSource: MapSource,
    activity: FragmentActivity,
    onStarted: (() -> Unit)? = null,
    onCancel: (() -> Boolean)? = null
  ) = warnCellularNetwork(
    countryID,
    true,
    activity,
    { it: String ->
      MapManagerHelper.startUpdate(it, mapSource)
      onStarted?.invoke()
      true
    },
    onCancel
  )

  private fun warnCellularNetwork(
    countryID: String,
    isUpdate: Boolean,
    activity: FragmentActivity,
    onContinue: (String) -> Boolean,
    onIgnore: (() -> Boolean)? = null
  ) {
    val hasSpace = if (isUpdate) {
      MapManager.nativeHasSpaceToUpdate(countryID)
    } else {
      MapManager.nativeHasSpaceToDownloadCountry(countryID)
    }

    // An empty countryID skips the space alert even though hasSpace was computed; for example, ""
    // goes straight to the mobile-data check.
    if (!TextUtils.isEmpty(countryID) && !hasSpace) {
      MaterialAlertDialogFragment.safeShow(
        activity.supportFragmentManager,
        title = activity.getString(R.string.quadetix_download_offline_map_alert_view_title_not_enough_space),
        message = activity.getString(R.string.quadetix_download_offline_map_alert_view_message_not_enough_space),
      )
    } else if (!MapManager.nativeIsDownloadOn3gEnabled() && isCellularNetwork()) {
      MaterialAlertDialogFragment.safeShow(
        activity.supportFragmentManager,
        title = activity.getString(R.string.alert_view_title_download_offline_map_with_cellular),
        message = activity.getString(R.string.alert_view_message_download_offline_map_with_cellular),
        positiveAction = AlertDialogAction(
          text = activity.getString(R.string.general_continue_download),
          action = {
            // Continuing allows downloads over mobile data from now on
            MapManager.nativeEnableDownloadOn3g()
            onContinue(countryID)
          }
        ),
        negativeAction = AlertDialogAction(
          text = activity.getString(R.string.general_cancel),
          action = { onIgnore == null || onIgnore() }
        )
      )
    } else {
      onContinue(countryID)
    }
  }
}
