/*
 * The app settings page over R.xml.preferences: its sections list the account, privacy, map,
 * devices, export and off-route items, back-up and cache, purchases, feedback and support, and log
 * out. Rows that name a fragment push it (BasePreferenceFragmentCompat); the others run the
 * handler that initPreferenceClickFuncMap registers under their key. Web rows open their address
 * in the in-app web view. backUp zips the database files and the hike folder and hands the zip to
 * the app the user picks; the files stay where they are.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.limurse.iap.DataWrappers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.BuildConfig
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.extensions.contentUri
import net.evvoro.evvoro.data.local.file.ZipHelper
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.analytics.enums.UTMCampaign
import net.evvoro.evvoro.presentation.analytics.enums.UTMSource
import net.evvoro.evvoro.presentation.billing.BillingManager
import net.evvoro.evvoro.presentation.enums.CRMType
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.DeleteCacheDataBottomSheetDialog
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.LogOutBottomSheetDialog
import net.evvoro.evvoro.presentation.util.AppRatingManager
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.appendingUTM
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.openApplicationDetailsSettings
import net.evvoro.evvoro.presentation.util.extensions.requestNotificationPermission
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowSuccessDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.shareUri
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.showProFeatureIntroductionView
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel

class SettingFragment : BasePreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
        setTitle(safeGetString(R.string.settings))

        findPreference<SwitchPreferenceCompat>(PreferenceKey.OFF_ROUTE_ALERT)?.apply {
            setOnPreferenceChangeListener(::onOffRouteAlertChanged)
            // Without notifications the alert can't reach the user; its description says so.
            if (!isNotificationAlertAllowed()) summary = safeGetString(R.string.settings_view_item_description_off_route_alert_without_notification)
        }
        findPreference<Preference>(PreferenceKey.VERSION)?.summary = BuildConfig.VERSION_NAME

        initPreferenceClickFuncMap()
    }

    private fun initPreferenceClickFuncMap() {
        // Web rows: the page opens in the in-app web view, titled as its row.
        mapOf(
            PreferenceKey.ACCOUNT_SETTING to Uri.parse("https://trailapp.example/settings/account"),
            PreferenceKey.EVVORO_PRO_STUDENT_PLAN to Uri.parse("https://links.trailnotes.example/student"),
            PreferenceKey.EVVORO_PRO_TEAM to Uri.parse(UrlString.EVVORO_PRO_TEAM.url),
            PreferenceKey.FEATURE_REQUESTS to Uri.parse("${UrlString.SUPPORT_CENTER_WEBSITE.url}/feature-requests"),
            PreferenceKey.CONTACT_US to Uri.parse(UrlString.FACEBOOK_PAGE_IN_FB_MESSENGER.url),
            PreferenceKey.FAQ to CRMType.SUPPORT_CENTER_FAQ.uri,
            PreferenceKey.EVVORO_FORUM to CRMType.FORUM.uri,
            PreferenceKey.COMMUNITY_GUIDELINES to Uri.parse("https://trailsapp.example/community-guidelines"),
        ).forEach { (key, uri) ->
            preferenceClickFuncMap[key.toString()] = object : PreferenceClickFunc<Preference> {
                override fun apply(preference: Preference) {
                    uri?.let { show(it.appendingUTM(UTMSource.APP_SETTING, UTMCampaign.APP_SETTING), WebViewOptions(preference.title.toString())) }
                }
            }
        }
        preferenceClickFuncMap[PreferenceKey.ACTIVITY_PRIVACY.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                showBottomSheet { hideBottomSheet, _ -> privacyEditorSheet(hideBottomSheet) {} }
            }
        }
        preferenceClickFuncMap[PreferenceKey.BACK_UP_ALL_ACTIVITIES.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) = backUp()
        }
        preferenceClickFuncMap[PreferenceKey.DELETE_CACHE_DATA.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                DeleteCacheDataBottomSheetDialog().safeShow(parentFragmentManager)
            }
        }
        preferenceClickFuncMap[PreferenceKey.RESTORE_PURCHASES.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                // Owned subscriptions come back through the store and are verified with the server
                // (autoRestore); a store that can't be reached answers with its error.
                BillingManager(requireContext(), parentFragmentManager, false, true,
                    { success, responseCode -> if (!success) onRestorePurchaseResult(null, false, Error("billing response code: $responseCode")) },
                    { _, error -> error?.let { onRestorePurchaseResult(null, false, it) } },
                    ::onRestorePurchaseResult
                ).fetchProducts()
            }
        }
        preferenceClickFuncMap[PreferenceKey.LEAVE_A_POSITIVE_REVIEW.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) = AppRatingManager.show(true)
        }
        preferenceClickFuncMap[PreferenceKey.LOG_OUT.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                lifecycleScope.launch {
                    val dirtyHikes = ViewModelProvider(this@SettingFragment)[HikeViewModel::class.java].fetchDirtyOwnHikes().first()
                    checkIfFragmentAttached { showLogOutDialog(this, dirtyHikes) }
                }
            }
        }
    }

    /** Hikes not yet uploaded are offered for upload first; otherwise the user confirms. */
    private fun showLogOutDialog(context: Context, dirtyHikes: List<Hike>) {
        if (dirtyHikes.isNotEmpty()) {
            LogOutBottomSheetDialog(dirtyHikes).safeShow(parentFragmentManager)
            return
        }
        safeShowAlertDialog(
            title = context.getString(R.string.general_log_out),
            positiveAction = AlertDialogAction(context.getString(R.string.general_log_out)) {
                checkIfFragmentAttached { logOutUser(this) }
                true
            },
            negativeAction = AlertDialogAction(context.getString(R.string.general_cancel))
        )
    }

    private fun logOutUser(context: Context) = RequestManager.logout(context)

    private fun onRestorePurchaseResult(purchaseInfo: DataWrappers.PurchaseInfo?, success: Boolean, error: Error?) {
        val title = safeGetString(R.string.settings_view_item_title_restore_purchases)
        if (success) safeShowSuccessDialog(title) else safeShowWarningDialog(title, error?.message.orEmpty())
    }

    /**
     * The off-route alert is a Pro feature. Turned on while notifications are not allowed, the
     * page asks first: allow them, cancel, or turn the alert on without them.
     */
    private fun onOffRouteAlertChanged(preference: Preference, newValue: Any?): Boolean {
        if (newValue != true) return true
        if (!User.isPro) {
            showProFeatureIntroductionView(ProFeature.OFF_ROUTE_ALERT)
            return false
        }
        if (isNotificationAlertAllowed()) return true
        safeShowAlertDialog(
            title = safeGetString(R.string.alert_view_title_turn_on_notification),
            message = safeGetString(R.string.settings_view_item_description_off_route_alert_without_notification),
            positiveAction = AlertDialogAction(safeGetString(R.string.alert_view_action_allow_notification)) { onPreferenceActionConfirmed() },
            negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel)) { onPreferenceActionCancelled() },
            neutralAction = AlertDialogAction(safeGetString(R.string.general_later)) { onPreferenceActionDismissed() }
        )
        return false
    }

    /** The alert goes on and notifications are asked for. */
    private fun onPreferenceActionConfirmed(): Boolean {
        findPreference<SwitchPreferenceCompat>(PreferenceKey.OFF_ROUTE_ALERT)?.isChecked = true
        requireActivity().requestNotificationPermission(
            onGranted = {
                findPreference<SwitchPreferenceCompat>(PreferenceKey.OFF_ROUTE_ALERT)?.summary = null
                true
            },
            onPermissionDenied = { showDeniedNotificationAlert() },
            onShowRationale = { showNotificationRationaleAlert() }
        )
        return true
    }

    /** The alert stays off. */
    private fun onPreferenceActionCancelled() = true

    /** The alert goes on without notifications. */
    private fun onPreferenceActionDismissed(): Boolean {
        findPreference<SwitchPreferenceCompat>(PreferenceKey.OFF_ROUTE_ALERT)?.isChecked = true
        return true
    }

    private fun isNotificationAlertAllowed() = UserNotificationManager.isNotificationGranted(requireContext())

    /** Asked again, the user is told why: "Allow notification" asks once more. */
    private fun showNotificationRationaleAlert() = safeShowAlertDialog(
        title = safeGetString(R.string.alert_view_title_turn_on_notification),
        message = safeGetString(R.string.settings_view_item_description_off_route_alert_without_notification),
        positiveAction = AlertDialogAction(safeGetString(R.string.alert_view_action_allow_notification)) { onPreferenceActionConfirmed() },
        negativeAction = AlertDialogAction(safeGetString(R.string.general_later))
    )

    /** Denied for good, notifications can only be allowed in the system settings. */
    private fun showDeniedNotificationAlert(): Boolean {
        safeShowAlertDialog(
            title = safeGetString(R.string.alert_view_title_turn_on_notification),
            message = safeGetString(R.string.snackbar_message_please_go_to_your_phone_setting_and_allow_notification),
            positiveAction = AlertDialogAction(safeGetString(R.string.alert_view_action_open_system_settings)) {
                requireContext().openApplicationDetailsSettings()
                true
            },
            negativeAction = AlertDialogAction(safeGetString(R.string.general_later))
        )
        return true
    }

    /**
     * Zips the backup candidates (the database files and the hike folder, which
     * AppDatabase.restoreBackups can move back in) and hands the zip to the app the user picks.
     */
    fun backUp() {
        val context = context ?: return
        lifecycleScope.launch {
            val zipFile = File(context.cacheDir, "backup.zip")
            val result = withContext(Dispatchers.IO) {
                ZipHelper.zip(zipFile, AppDatabase.databaseList(context) + context.filesDir.listFiles(SettingFileFilter()).orEmpty())
            }
            result.onSuccess {
                context.shareUri(zipFile.contentUri(context), safeGetString(R.string.share_evvoro_app_allows_me_to_backup_all_activities_quickly))
            }.onFailure { ToastManager.show(context, it.userFriendlyMessage) }
        }
    }

    companion object {
        fun newInstance() = SettingFragment()

        /** The hike folder in filesDir: the one entry there that restoreBackups moves back in. */
        @JvmStatic
        fun isBackupCandidate(file: File) = file.name == "hikes"
    }
}
