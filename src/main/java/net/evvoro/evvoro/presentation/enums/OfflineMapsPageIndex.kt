/*
 * Names the tabs of the offline maps screen, each with an explicit position index and an optional
 * title resource. It parcels by constant name and restores with valueOf, so the index field plays
 * no part in parceling.
 */
package net.evvoro.evvoro.presentation.enums

import android.os.Parcel
import android.os.Parcelable
import net.evvoro.evvoro.R

enum class OfflineMapsPageIndex(val index: Int): Parcelable {

    DOWNLOADED(0),
    AVAILABLE(1),
    SEARCH(2);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The return type is inferred as Int? because SEARCH has no title.
     */
    fun getTitleStringID() = when(this) {
        DOWNLOADED -> R.string.offline_maps_page_index_title_downloaded
        AVAILABLE -> R.string.offline_maps_page_index_title_available
        SEARCH -> null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OfflineMapsPageIndex> {
        override fun createFromParcel(parcel: Parcel): OfflineMapsPageIndex = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<OfflineMapsPageIndex?> = arrayOfNulls(size)
    }
}
