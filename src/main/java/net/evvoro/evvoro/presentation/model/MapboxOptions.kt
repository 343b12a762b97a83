/*
 * Passes the map style and terrain DEM source URL between components as a Parcelable. It defaults
 * to satellite streets and the Mapbox terrain DEM tileset.
 */
package net.evvoro.evvoro.presentation.model

import android.os.Parcel
import android.os.Parcelable

import net.evvoro.evvoro.presentation.enums.MapboxStyle

data class MapboxOptions(
    val style: MapboxStyle = MapboxStyle.SATELLITE_STREETS,
    val terrainDemSourceURL: String? = "mapbox://mapbox.mapbox-terrain-dem-v1"
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The style is written first and the nullable URL second. createFromParcel reads them in
        // the same order, so both methods must change together.
        style.writeToParcel(parcel, flags)
        parcel.writeString(terrainDemSourceURL)
    }

    companion object CREATOR : Parcelable.Creator<MapboxOptions> {
        override fun createFromParcel(parcel: Parcel): MapboxOptions {
            return MapboxOptions(MapboxStyle.CREATOR.createFromParcel(parcel), parcel.readString())
        }

        override fun newArray(size: Int): Array<MapboxOptions?> {
            return arrayOfNulls(size)
        }
    }
}
