/*
 * Enumerates notification statuses and maps each one to string, color and outline resources. Every
 * constant carries a lowercase hyphenated status string. Gson reads and writes that string through
 * @SerializedName, and init looks it up. Parcels carry the constant name instead.
 * isSafetyWatchEnable splits the constants into NONE, END_SAFETY_WATCH and FINISH versus the rest,
 * and colorID, tintColorID and strokeWidth follow that split.
 */
package net.evvoro.evvoro.data.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.gson.annotations.SerializedName

import net.evvoro.evvoro.R

enum class NotificationStatus(
    val status: String,
) : Parcelable {

    @SerializedName("none")
    NONE("none"),

    @SerializedName("start-safety-watch")
    START_SAFETY_WATCH("start-safety-watch"),

    @SerializedName("not-start-yet")
    NOT_START_YET("not-start-yet"),

    @SerializedName("start")
    START("start"),

    @SerializedName("no-internet")
    NO_INTERNET("no-internet"),

    @SerializedName("confirmation")
    CONFIRMATION("confirmation"),

    @SerializedName("alarm")
    ALARM("alarm"),

    @SerializedName("second-alarm")
    SECOND_ALARM("second-alarm"),

    @SerializedName("second-alarm-live")
    SECOND_ALARM_LIVE("second-alarm-live"),

    @SerializedName("end-safety-watch")
    END_SAFETY_WATCH("end-safety-watch"),

    @SerializedName("finish")
    FINISH("finish"),

    /**
     * Out Of Sync
     */
    @SerializedName("out-of-sync")
    OUT_OF_SYNC("out-of-sync")
    ;

    /**
     * Parcelable
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, e.g. START_SAFETY_WATCH, not status, so reading it back needs
        // valueOf rather than init.
        dest.writeString(this.name)
    }

    /**
     * Companion
     */
    companion object {

        /**
         * Init
         */
        fun init(value: String): NotificationStatus {
            // Linear, case-sensitive search on status; any miss falls back to NONE, e.g.
            // init("alarm") gives ALARM but init("ALARM") gives NONE.
            return values().find { it.status == value } ?: NONE
        }

        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationStatus> = object : Parcelable.Creator<NotificationStatus> {

            override fun createFromParcel(parcel: Parcel): NotificationStatus {
                // readString()!! throws on a null entry and valueOf throws
                // IllegalArgumentException for an unknown name; unlike init, there is no NONE
                // fallback.
                return NotificationStatus.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NotificationStatus?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Definition String ID
     */
    val definitionStringID: Int
        get() = when (this) {
            // These when blocks are exhaustive without else, so a new constant will not compile
            // until it gets a resource in each mapping.
            NONE -> R.string.notification_status_definition_none
            START_SAFETY_WATCH -> R.string.notification_status_definition_start_safety_watch
            NOT_START_YET -> R.string.notification_status_definition_not_start_yet
            START -> R.string.notification_status_definition_start
            NO_INTERNET -> R.string.notification_status_definition_no_internet
            CONFIRMATION -> R.string.notification_status_definition_confirmation
            ALARM -> R.string.notification_status_definition_alarm
            SECOND_ALARM -> R.string.notification_status_definition_second_alarm
            SECOND_ALARM_LIVE -> R.string.notification_status_definition_second_alarm_live
            END_SAFETY_WATCH -> R.string.notification_status_definition_end_safety_watch
            FINISH -> R.string.notification_status_definition_finish
            OUT_OF_SYNC -> R.string.notification_status_definition_out_of_sync
        }

    /**
     * Description String ID
     */
    val descriptionStringID: Int
        get() = when (this) {
            NONE -> R.string.notification_status_description_none
            START_SAFETY_WATCH -> R.string.notification_status_description_start_safety_watch
            NOT_START_YET -> R.string.notification_status_description_not_start_yet
            START -> R.string.notification_status_description_start
            NO_INTERNET -> R.string.notification_status_description_no_internet
            CONFIRMATION -> R.string.notification_status_description_confirmation
            ALARM -> R.string.notification_status_description_alarm
            SECOND_ALARM -> R.string.notification_status_description_second_alarm
            SECOND_ALARM_LIVE -> R.string.notification_status_description_second_alarm_live
            END_SAFETY_WATCH -> R.string.notification_status_description_end_safety_watch
            FINISH -> R.string.notification_status_description_finish
            OUT_OF_SYNC -> R.string.notification_status_description_out_of_sync
        }

    /**
     * Color ID
     */
    fun colorID(isActive: Boolean): Int {
        return when (this) {
            // Only NONE, END_SAFETY_WATCH and FINISH depend on isActive, e.g. FINISH gives
            // bg_system when active and text_body_tertiary otherwise; other constants ignore the
            // flag.
            NONE -> if (isActive) R.color.bg_system else R.color.text_body_tertiary
            START_SAFETY_WATCH -> R.color.safe
            NOT_START_YET -> R.color.warn
            START -> R.color.safe
            NO_INTERNET -> R.color.warn
            CONFIRMATION -> R.color.warn
            ALARM -> R.color.alarm
            SECOND_ALARM -> R.color.alarm
            SECOND_ALARM_LIVE -> R.color.alarm
            END_SAFETY_WATCH -> if (isActive) R.color.bg_system else R.color.text_body_tertiary
            FINISH -> if (isActive) R.color.bg_system else R.color.text_body_tertiary
            OUT_OF_SYNC -> R.color.warn
        }
    }

    /**
     * Tint Color ID
     */
    val tintColorID: Int
        get() {
            // e.g. ALARM gives white, FINISH gives text_body.
            return if (isSafetyWatchEnable()) R.color.white else R.color.text_body
        }

    /**
     * Stroke Width
     */
    val strokeWidth: Dp
        get() {
            // ALARM gets a 2.dp outline; NONE, END_SAFETY_WATCH and FINISH get 0.dp.
            return if (isSafetyWatchEnable()) 2.dp else 0.dp
        }

    /**
     * Is Safety Watch Enable
     */
    fun isSafetyWatchEnable(): Boolean {
        // The exclusion list is not exhaustive like when, so a new constant counts as enabled,
        // with white tint and 2.dp stroke, unless it is added here.
        return listOf(NONE, END_SAFETY_WATCH, FINISH).contains(this).not()
    }

}
