/*
 * Lists the permissions that onboarding may ask for and works out which of them are still missing.
 * Each constant is parcelled by its name. The companion's check decides which permission screens
 * to show. The instance members map a permission to optional string and drawable resources, some
 * of which vary with a free-trial flag. LOCATION maps to null in every lookup, so callers must
 * handle a null resource ID.
 */
package net.evvoro.evvoro.presentation.enums

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.presentation.notification.UserNotificationManager

enum class Permission: Parcelable {
    LOCATION,
    HEALTH_CONNECT,
    NOTIFICATION,
    ;

    /**
     * Only the constant name is written, and createFromParcel turns it back with valueOf, so
     * renaming a constant changes what is stored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Permission> = object : Parcelable.Creator<Permission> {
            override fun createFromParcel(parcel: Parcel): Permission {
                // A null string fails at !!, and a name that matches no constant makes valueOf
                // throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Permission?> {
                return arrayOfNulls(size)
            }
        }

        // Returns the permissions that still need to be asked for during onboarding.
        // Location is also asked for when no map items are listed around the last known location.
        suspend fun permissionsToAskInOnboarding(context: Context): List<Permission> {
            // mapNotNull keeps each entry whose check is false, in declaration order; if only
            // notifications are granted, the result is [LOCATION, HEALTH_CONNECT].
            return Permission.entries.mapNotNull {
                val has = when (it) {
                    LOCATION -> {
                        // With no last known location, a (0.0, 0.0) location is used so the native
                        // call still gets coordinates, and its isEmpty result is passed as a flag
                        // below.
                        val last = (LocationHelper.getLastLocation() ?: LocationUtils.initLocation(0.0, 0.0))
                        val downloadedMaps = arrayListOf<CountryItem>()
                        // If platform and core are not initialized, the native listing is skipped
                        // and downloadedMaps stays empty, so LOCATION is always reported as still
                        // needed.
                        if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
                            MapManager.nativeListItems(
                                FrameworkAdapter.countryRoot,
                                last.latitude,
                                last.longitude,
                                !last.isEmpty(),
                                true,
                                downloadedMaps
                            )
                        }

                        // LOCATION counts as granted only when the permission is held and the
                        // native call put at least one item into downloadedMaps.
                        LocationHelper.isLocationGranted(context) && downloadedMaps.isNotEmpty()
                    }

                    HEALTH_CONNECT -> HealthConnectManager.isAllGranted(context)
                    NOTIFICATION -> UserNotificationManager.isNotificationGranted(context)
                }
                // Returning null drops a satisfied permission from the result.
                if (has) null else it
            }
        }
    }

    /**
     * isForFreeTrial changes only the NOTIFICATION title; HEALTH_CONNECT ignores it.
     */
    @StringRes
    fun titleStringID(isForFreeTrial: Boolean): Int? {
        return when (this) {
            LOCATION -> null
            HEALTH_CONNECT -> R.string.health_permission_view_title_allow_evvoro_to_connect_apple_healthkit
            NOTIFICATION -> if (isForFreeTrial) {
                R.string.notification_permission_view_title_allow_evvoro_to_send_notifications_for_free_trial_ending_reminder
            } else {
                R.string.notification_permission_view_title_allow_evvoro_to_send_notifications_for_instant_updates
            }
        }
    }

    @get: StringRes
    /**
     * Only HEALTH_CONNECT has a description; the other two return null.
     */
    val descriptionStringID: Int?
        get() {
            return when (this) {
                LOCATION -> null
                HEALTH_CONNECT -> R.string.health_permission_view_text_benefit_of_authorize_health_permission_for_android
                NOTIFICATION -> null
            }
        }

    @get: StringRes
    val buttonTitleStringID: Int?
        get() {
            return when (this) {
                LOCATION -> null
                HEALTH_CONNECT -> R.string.health_permission_view_button_connect_to_health_connect
                NOTIFICATION -> R.string.notification_permission_view_button_allow_notification
            }
        }

    /**
     * As with the title, only NOTIFICATION depends on isForFreeTrial.
     */
    @StringRes
    fun noteStringID(isForFreeTrial: Boolean): Int? {
        return when (this) {
            LOCATION -> null
            HEALTH_CONNECT -> R.string.health_permission_view_text_update_in_settings_later_for_android
            NOTIFICATION -> if (isForFreeTrial) {
                R.string.notification_permission_view_text_allow_notification_for_free_trial
            } else {
                R.string.notification_permission_view_text_allow_notification
            }
        }
    }

    fun drawableID(isForFreeTrial: Boolean): Int? {
        return when (this) {
            LOCATION -> null
            HEALTH_CONNECT -> R.drawable.ic_onboarding_health_permission
            NOTIFICATION -> if (isForFreeTrial) {
                R.drawable.ic_onboarding_notification_permission_for_free_trial
            } else {
                R.drawable.ic_onboarding_notification_permission
            }
        }
    }
}
