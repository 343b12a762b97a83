/*
 * Holds one realtime hike, read from and written to JSON through Gson and passed between Android
 * components as a Parcelable. The constructor defaults for the user and the chosen contacts are
 * read from PreferencesHelper when the object is built, so a new instance reflects the preferences
 * stored at that moment. safetyWatchStatus combines the stored notificationStatus with the start,
 * alarm and end times, the current hike in preferences and network reachability to give the status
 * to show now. writeToParcel and CREATOR must stay in step field by field, because the parcel
 * holds values only, with no field names.
 */
package net.evvoro.evvoro.data.remote.dto

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.timeString
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.util.NetworkManager

/**
 * The id defaults to a fresh random UUID, so two instances built without an id never share one and
 * compare unequal.
 */
data class RealtimeHike (
    @SerializedName("id")
    @Expose
    val id: UUID = UUID.randomUUID(),

    @SerializedName("encodedID")
    @Expose
    val encodedID: String = "",

    @SerializedName("userID")
    @Expose
    val userID: UUID? = PreferencesHelper.user?.id,

    @SerializedName("name")
    @Expose
    var name: String = "",

    /**
     * 일정 혹은 활동 시작 시간
     */
    @SerializedName("startAt")
    @Expose
    var startAt: Date? = null,

    /**
     * 알람을 해야 하는 시간
     */
    @SerializedName("alarmAt")
    @Expose
    var alarmAt: Date? = null,

    /**
     * 실제 체크아웃 또는 자동 체크아웃 시간
     */
    @SerializedName("endedAt")
    @Expose
    var endedAt: Date? = null,

    /**
     * 실시간 등산에 실제 선택된 연락처들
     */
    @SerializedName("contactIDs")
    @Expose
    var contactIds: List<UUID>? = PreferencesHelper.contactIDs,

    @SerializedName("notificationStatus")
    @Expose
    var notificationStatus: NotificationStatus = NotificationStatus.NONE,

    @SerializedName("gearListID")
    @Expose
    var gearListID: UUID? = null, // gear list ID

    @SerializedName("trailID")
    @Expose
    var trailID: UUID? = null,

    @SerializedName("routeID")
    @Expose
    var routeID: UUID? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("locationRequestedAt")
    @Expose
    var locationRequestedAt: Date? = null,

    @SerializedName("hikeID")
    @Expose
    var hikeID: Long? = null,  // hike ID

    @SerializedName("projectedRouteName")
    @Expose
    var projectedRouteName: String? = null,

    @SerializedName("gearListName")
    @Expose
    var gearListName: String? = null,

    @SerializedName("pathname")
    @Expose
    val pathname: String = ""

): Parcelable {

    fun defaultName(context: Context): String {
        // The time in the label is startAt, or now when it is unset. dayDiff compares startAt with
        // alarmAt, and each of them falls back to now when missing.
        val labelTime = startAt ?: Date()
        val startDate = startAt ?: Date()
        val alarmDate = alarmAt ?: Date()
        val dayDiff = startDate.daysTo(alarmDate)

        // Fills the activity_default_name format with the formatted time and the localized name of
        // the activity type stored in preferences.
        return context.getString(
            R.string.activity_default_name,
            labelTime.timeString(dayDiff, context),
            context.getString(PreferencesHelper.activityType.stringID)
        )
    }

    /**
     * 'hikeID', 'projectedRouteName', 'gearListName' 만 update
     */
    fun updateLocalVariables(realtimeHike: RealtimeHike) {
        // A null in the source clears the local value. The ids, times, contacts and status are
        // left as they are.
        hikeID              = realtimeHike.hikeID
        projectedRouteName  = realtimeHike.projectedRouteName
        gearListName        = realtimeHike.gearListName
    }

    val safetyWatchStatus: NotificationStatus
        get() {
            // A hike with status NONE short-circuits every later check, so it never reports
            // OUT_OF_SYNC or an alarm.
            if (notificationStatus == NotificationStatus.NONE) return NotificationStatus.NONE

            // The var properties are copied into locals so that Kotlin can smart-cast them to
            // non-null for the comparisons. The branches below are tested in order and the first
            // match wins.
            val now = Date()
            val start = startAt
            val alarm = alarmAt
            val ended = endedAt

            // No current hike while safety watch is enabled
            if (PreferencesHelper.currentHikeID == PreferenceValue.NULL_ID.value && notificationStatus.isSafetyWatchEnable()) {
                // Reached when preferences hold no current hike id but the stored status still has
                // safety watch enabled. This check wins even over a finished hike.
                return NotificationStatus.OUT_OF_SYNC
            } else if (ended != null && now >= ended) {
                // Finished
                return NotificationStatus.FINISH
            } else if (alarm != null && now >= alarm && now.durationSince(alarm, TimeUnit.MINUTES) >= 60) {
                // Second alarm
                return NotificationStatus.SECOND_ALARM
            } else if (alarm != null && now >= alarm) {
                // First alarm
                return NotificationStatus.ALARM
            } else if (alarm != null && alarm >= now && alarm.durationSince(now, TimeUnit.MINUTES) <= 60) {
                // The second-alarm branch is tested before the first-alarm branch because both
                // match once the alarm has passed. With the alarm at 10:00, 11:30 gives 90 minutes
                // and so SECOND_ALARM, and 10:30 gives ALARM. 09:15 is 45 minutes before the alarm
                // and gives CONFIRMATION.
                return NotificationStatus.CONFIRMATION
            } else if (notificationStatus == NotificationStatus.START) {
                // A START status is checked against reachability only after all the alarm windows,
                // so an alarm outranks a lost connection.
                if (NetworkManager.isNetworkReachable()) {
                    return notificationStatus
                } else {
                    // Only a START status can turn into NO_INTERNET.
                    return NotificationStatus.NO_INTERNET
                }
            } else if (start != null && now >= start && now.durationSince(start, TimeUnit.MINUTES) >= 60) {
                // Not Started yet
                return NotificationStatus.NOT_START_YET
            } else {
                // Reached when no alarm is within an hour and the start is unset, still ahead, or
                // less than an hour past. The stored status is returned unchanged.
                return notificationStatus
            }
        }

    /**
     * 연락처가 있고, 알람 시간이 시작 시간보다 최소 2시간 이후여야 함
     */
    fun isValid(): Boolean {
        // A null contact list makes the first test false, since null == false is false. With a
        // start at 08:00 and an alarm at 11:00 the gap is 3 hours, so the hike is valid if it has
        // contacts. If both times are unset, both become now and the gap of about 0 hours fails.
        return contactIds?.isEmpty() == false && (this.alarmAt ?: Date()).durationSince(this.startAt ?: Date(), TimeUnit.HOURS) >= 2
    }

    /**
     * real time hike url
     * {host}/realtime-hikes/{pathname}
     */
    val url: Uri
        get() {
            // appendPath encodes each segment, so a slash inside pathname stays part of one
            // segment and does not add another level to the path.
            return Uri.parse("https://trails.example")
                .buildUpon()
                .appendPath("realtime-hikes")
                .appendPath(pathname)
                .build()
        }



    //region [   PARCEL DELEGATES       ]
    //---------------------------------------------------------------------------------------------

    override fun equals(other: Any?): Boolean {
        // Two references to the same object are equal at once, without comparing fields.
        if (this === other) return true
        if (other !is RealtimeHike) return false

        // Every constructor property is compared, the same set that hashCode combines, so equal
        // objects always hash the same.
        if (id != other.id) return false
        if (encodedID != other.encodedID) return false
        if (userID != other.userID) return false
        if (name != other.name) return false
        if (startAt != other.startAt) return false
        if (alarmAt != other.alarmAt) return false
        if (endedAt != other.endedAt) return false
        if (contactIds != other.contactIds) return false
        if (notificationStatus != other.notificationStatus) return false
        if (gearListID != other.gearListID) return false
        if (trailID != other.trailID) return false
        if (routeID != other.routeID) return false
        if (message != other.message) return false
        if (locationRequestedAt != other.locationRequestedAt) return false
        if (hikeID != other.hikeID) return false
        if (projectedRouteName != other.projectedRouteName) return false
        if (gearListName != other.gearListName) return false
        if (pathname != other.pathname) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiplier of 31, and a null field adds 0.
        var result = id.hashCode()
        result = 31 * result + encodedID.hashCode()
        result = 31 * result + (userID?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (alarmAt?.hashCode() ?: 0)
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (contactIds?.hashCode() ?: 0)
        result = 31 * result + notificationStatus.hashCode()
        result = 31 * result + (gearListID?.hashCode() ?: 0)
        result = 31 * result + (trailID?.hashCode() ?: 0)
        result = 31 * result + (routeID?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (locationRequestedAt?.hashCode() ?: 0)
        result = 31 * result + (hikeID?.hashCode() ?: 0)
        result = 31 * result + (projectedRouteName?.hashCode() ?: 0)
        result = 31 * result + (gearListName?.hashCode() ?: 0)
        result = 31 * result + pathname.hashCode()
        return result
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the parcel format. createFromParcel reads the fields in
        // exactly this sequence, so adding or moving a field here needs the same change there.
        dest.writeSerializable(id)
        dest.writeString(encodedID)
        dest.writeSerializable(userID)
        dest.writeString(name)
        dest.writeSerializable(startAt)
        dest.writeSerializable(alarmAt)
        dest.writeSerializable(endedAt)
        // A leading 0 or 1 marks whether the list exists, so null and an empty list come back as
        // different values. The size follows the flag, then each UUID in order.
        if (contactIds == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contactIds!!.size)
            contactIds!!.onEach {
                dest.writeSerializable(it)
            }
        }
        // The status travels as a Parcelable, so NotificationStatus has to implement Parcelable.
        dest.writeParcelable(notificationStatus, flags)
        dest.writeSerializable(gearListID)
        dest.writeSerializable(trailID)
        dest.writeSerializable(routeID)
        dest.writeString(message)
        dest.writeSerializable(locationRequestedAt)
        // writeLong has no null, so a 0 or 1 flag comes before the value.
        if (hikeID == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(hikeID!!)
        }
        dest.writeString(projectedRouteName)
        dest.writeString(gearListName)
        dest.writeString(pathname)

    }

    companion object CREATOR : Parcelable.Creator<RealtimeHike> {
        override fun createFromParcel(parcel: Parcel): RealtimeHike {
            // The non-null properties id, encodedID, name and pathname are forced with !!, so a
            // parcel missing one throws NullPointerException. The nullable fields use as?, which
            // turns a missing value into null.
            return RealtimeHike(
                id = (parcel.readSerializable() as? UUID)!!,
                encodedID = (parcel.readString())!!,
                userID = (parcel.readSerializable() as? UUID),
                name = (parcel.readString())!!,
                startAt = (parcel.readSerializable() as? Date),
                alarmAt = (parcel.readSerializable() as? Date),
                endedAt = (parcel.readSerializable() as? Date),
                contactIds = run {
                   // Reads back the presence flag and size that writeToParcel wrote. Each element
                   // is then cast directly to UUID.
                   if (parcel.readInt() == 0) {
                       null
                   } else {
                       val size = parcel.readInt()
                       mutableListOf<UUID>().apply {
                           for (i in 0 until size) {
                               add(parcel.readSerializable() as UUID)
                           }
                       }
                   }
                },
                notificationStatus = parcel.readParcelable<NotificationStatus>(RealtimeHike::class.java.classLoader)!!,
                gearListID = (parcel.readSerializable() as? UUID),
                trailID = (parcel.readSerializable() as? UUID),
                routeID = (parcel.readSerializable() as? UUID),
                message = (parcel.readString()),
                locationRequestedAt = (parcel.readSerializable() as? Date),
                hikeID = run {
                    // The flag decides whether a long follows, mirroring the write side.
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
                },
                projectedRouteName = (parcel.readString()),
                gearListName = (parcel.readString()),
                pathname = (parcel.readString())!!
            )
        }

        override fun newArray(size: Int): Array<RealtimeHike?> {
            // A new array holds only nulls until the framework fills it.
            return arrayOfNulls(size)
        }
    }
    //---------------------------------------------------------------------------------------------
    //endregion [     PARCEL DELEGATES       ]
}
