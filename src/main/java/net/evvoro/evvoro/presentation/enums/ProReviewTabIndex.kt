/*
 * Numbers the Pro review tabs and lets a selected tab be put into a Parcel.
 */
package net.evvoro.evvoro.presentation.enums

import android.os.Parcel
import android.os.Parcelable

enum class ProReviewTabIndex(val index: Int): Parcelable {
    ME(0),
    OTHERS(1)
    ;

    /**
     * Writes the name, not index, so the index value can change without affecting parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProReviewTabIndex> = object : Parcelable.Creator<ProReviewTabIndex> {
            override fun createFromParcel(parcel: Parcel): ProReviewTabIndex {
                // A missing or unknown name throws here, through !! or valueOf.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ProReviewTabIndex?> {
                return arrayOfNulls(size)
            }
        }
    }
}
