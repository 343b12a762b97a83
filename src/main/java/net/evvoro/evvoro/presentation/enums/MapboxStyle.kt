/*
 * Lists the map styles a user can pick and gives each its icon, label string and Mapbox style URL
 * through exhaustive when blocks. The enum implements Parcelable by hand: writeToParcel stores
 * only the constant's name, and the CREATOR companion turns that name back into the constant with
 * valueOf. The two must therefore stay in step.
 */
package net.evvoro.evvoro.presentation.enums

import android.os.Parcel
import android.os.Parcelable
import net.evvoro.evvoro.R

enum class MapboxStyle: Parcelable {

    SATELLITE_STREETS,
    OUTDOORS;

    override fun describeContents(): Int {
        return 0
    }

    fun getDrawableID(): Int = when(this) {
        SATELLITE_STREETS -> R.drawable.ic_mapbox_satellite_street
        OUTDOORS -> R.drawable.ic_mapbox_outdoors
    }

    fun getStringID(): Int = when(this) {
        SATELLITE_STREETS -> R.string.map_3D_control_panel_view_button_satellite_map_style
        OUTDOORS -> R.string.map_3D_control_panel_view_button_outdoor_map_style
    }

    fun getUrl(): String = when(this) {
        SATELLITE_STREETS -> "mapbox://styles/mapbox/satellite-streets-v12"
        OUTDOORS -> "mapbox://styles/mapbox/outdoors-v12"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MapboxStyle> {
        /**
         * valueOf throws if the stored name matches no constant, and the !! throws if the parcel
         * holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): MapboxStyle = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<MapboxStyle?> = arrayOfNulls(size)
    }
}
