/*
 * Defines two tabs, each parcelled by constant name and given a title string and a default URI to
 * open.
 */
package net.evvoro.evvoro.presentation.enums

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.appendingLocation

enum class EventsTab : Parcelable {
    EVENTS,
    ACHIEVEMENTS;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<EventsTab> {
        /**
         * A null string fails on !!, and a name not in the enum makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = EventsTab.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<EventsTab>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventsTab> = Creator()
    }

    @StringRes
    fun getStringID(): Int = when (this) {
        EVENTS -> R.string.challenges_view_navigation_title_challenges
        ACHIEVEMENTS -> R.string.profile_view_item_title_unlocked_achievements
    }

    val defaultUri: Uri get() = when (this) {
        // Only the events URI goes through appendingLocation; achievements uses the bare path.
        // Both branches build a new Uri on every call.
        EVENTS -> Uri.parse("https://trailsite.example").buildUpon().appendPath("events").build().appendingLocation()
        ACHIEVEMENTS -> Uri.parse("https://trailsite.example").buildUpon().appendPath("achievements").build()
    }

}
