/*
 * Lists the external sources that activities can come from: four device targets and
 * HEALTH_CONNECT. For each one it builds a localized support-center Uri, an optional login Uri,
 * resource IDs, and the disconnect alert text. It also sets how far back history is synced.
 * HEALTH_CONNECT differs throughout: it has no login Uri, so isNeedNetwork is false for it, and it
 * has its own alert strings and a sync window that depends on HealthConnectManager.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import android.net.Uri
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import java.util.Calendar
import java.util.Date
import java.util.Locale

enum class ConnectionTarget(val value: String) {
    GARMIN("garmin"),
    FITBIT("fitbit"),
    COROS("coros"),
    SUUNTO("suunto"),
    HEALTH_CONNECT("health connect");

    companion object {

        /**
         * devices holds every target except HEALTH_CONNECT, and services is always empty.
         */
        val devices: List<ConnectionTarget> = listOf(GARMIN, FITBIT, COROS, SUUNTO)

        val services: List<ConnectionTarget> = emptyList<ConnectionTarget>()
    }

    /**
     * True for every target except HEALTH_CONNECT, the only one whose connectUri is null.
     */
    fun isNeedNetwork(): Boolean {
        return connectUri != null
    }

    fun supportCenterConnectionUri(context: Context): Uri {
        val languageCode = context.getLocale().language
        val languageCodeZH = Locale.CHINESE.language
        // A prefix test against Locale.CHINESE.language, so any language code beginning with "zh"
        // gets the Chinese-language article and every other language gets the English one.
        val isChinese = languageCode.startsWith(languageCodeZH)

        // Each branch picks a fixed article path segment; nothing in it is computed.
        val supportCenterParam = when (this) {
            GARMIN -> if (isChinese) "221167-如何將-Garmin-手錶記錄的活動資料傳送到-Trailnote" else "777169-How-do-I-send-my-Garmin-activities-to-Trailnote"
            FITBIT -> if (isChinese) "966472-如何將-Fitbit-手錶記錄的活動資料傳送到-Trailnote" else "694915-How-do-I-send-my-Fitbit-activities-to-Trailnote"
            COROS -> if (isChinese) "712458-如何將-COROS-手錶記錄的活動資料傳送到-Trailnote" else "817000-How-do-I-send-my-Coros-activities-to-Trailnote"
            SUUNTO -> if (isChinese) "779205-如何連結-Suunto-手錶與-Trailnote" else "292154-How-do-I-send-my-Suunto-activities-to-Trailnote"
            HEALTH_CONNECT -> if (isChinese) "429212-如何將-Google-Health-Connect-內的活動同步到-Trailnote" else "569528-How-do-I-connect-Google-Health-Connect-data-to-Trailnote"
        }
        // Joins the support site root, a slash and the chosen segment into one string before
        // parsing.
        return Uri.parse(UrlString.SUPPORT_CENTER_WEBSITE.url + "/$supportCenterParam")
    }

    val connectUri: Uri?
        get() {
            return when (this) {
                // Other targets get a login Uri whose path is their `value` followed by "login",
                // so COROS yields a ".../coros/login" path.
                HEALTH_CONNECT -> null
                else -> Uri.parse("https://trailnote.example/" + this.value + "/login")
            }
        }
    val titleStringID: Int
        get() {
            return when (this) {
                GARMIN -> R.string.connect_device_view_title_garmin
                FITBIT -> R.string.connect_device_view_title_fitbit
                COROS -> R.string.connect_device_view_title_coros
                SUUNTO -> R.string.connect_device_view_title_suunto
                HEALTH_CONNECT -> R.string.connect_device_view_title_android_health

            }
        }

    val descriptionStringID: Int
        get() {
            return when (this) {
                GARMIN -> R.string.connect_device_view_description_garmin
                FITBIT -> R.string.connect_device_view_description_fitbit
                COROS -> R.string.connect_device_view_description_coros
                SUUNTO -> R.string.connect_device_view_description_suunto
                HEALTH_CONNECT -> R.string.connect_device_view_description_android_health

            }
        }
    val drawableID: Int
        get() {
            return when (this) {
                GARMIN -> R.drawable.ic_garmin
                FITBIT -> R.drawable.ic_fitbit
                COROS -> R.drawable.ic_coros
                SUUNTO -> R.drawable.ic_suunto
                HEALTH_CONNECT -> R.drawable.ic_health_connect
            }
        }
    val stringID: Int
        get() {
            return when (this) {
                GARMIN -> R.string.general_garmin
                FITBIT -> R.string.general_fitbit
                COROS -> R.string.general_coros
                SUUNTO -> R.string.general_suunto
                HEALTH_CONNECT -> R.string.general_android_health
            }
        }
    fun disconnectionAlertTitle(context: Context): String {
        return when (this) {
            // HEALTH_CONNECT has its own title, while the others share one format string with
            // their localized stringID label filled in.
            HEALTH_CONNECT -> context.getString(R.string.alert_view_title_disconnect_android_health)
            else -> context.getString(
                R.string.alert_view_title_disconnect_third_party_device,
                context.getString(stringID)
            )
        }
    }

    fun disconnectionAlertMessage(context: Context): String {
        return when (this) {
            // Follows the same split as the title: a dedicated HEALTH_CONNECT message, or the
            // shared message with the device label filled in.
            HEALTH_CONNECT -> context.getString(R.string.alert_view_message_disconnect_android_health)
            else -> context.getString(
                R.string.alert_view_message_disconnect_third_party_device,
                context.getString(stringID)
            )
        }
    }

    // null means no limit on the sync range
    val historicalSyncDays: Int? get() {
        return when (this) {
            HEALTH_CONNECT -> {
                // When HealthConnectManager reports feature 4 available the window is unlimited;
                // otherwise it is 30 days.
                if (HealthConnectManager.isFeatureAvailable(4)) {
                    null
                } else {
                    30
                }
            }

            // COROS gets 30 days; GARMIN, FITBIT and SUUNTO fall to 90.
            COROS -> 30
            else -> 90
        }
    }

    /**
     * Gives the sync start in epoch milliseconds: with 90 days it is the current time moved back
     * 90 calendar days, and with no limit it is 1L, one millisecond after the epoch.
     */
    val historicalSyncTime: Long
        get() {
            return historicalSyncDays?.let { historicalSyncDays ->
                Date().add(-historicalSyncDays, Calendar.DATE).time
            } ?: 1L
        }

}
