/*
 * Configures the two 3D map modes, giving each its camera pitch, analytics event, camera padding,
 * line colour, gated pro feature and interaction flags. The enum implements Parcelable by hand,
 * writing only the constant name and restoring it with valueOf.
 */
package net.evvoro.evvoro.presentation.enums

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.maps.EdgeInsets
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.ProFeature

enum class MapboxControls : Parcelable {
    MAP_3D,
    FLYOVER_3D
    ;

    val defaultPitch: Double
        get() = when (this) {
            // Pitch in degrees: MAP_3D tilts the camera, FLYOVER_3D starts flat.
            MAP_3D -> 60.0
            FLYOVER_3D -> 0.0
        }

    val event: AnalyticsEvent
        get() = when (this) {
            MAP_3D -> AnalyticsEvent.MAP_3D_BUTTON_CLICK
            FLYOVER_3D -> AnalyticsEvent.FLYOVER_3D_BUTTON_CLICK
        }

    val geometryPadding: EdgeInsets
        get() = when (this) {
            // EdgeInsets order is top, left, bottom, right, so MAP_3D reserves 340 at the bottom
            // versus 80 elsewhere.
            MAP_3D -> EdgeInsets(80.0, 80.0, 340.0, 80.0)
            FLYOVER_3D -> EdgeInsets(180.0, 32.0, 180.0, 32.0)
        }

    val lineGradientColorID: Int?
        get() = when (this) {
            // MAP_3D has no gradient colour resource; callers must handle null.
            MAP_3D -> null
            FLYOVER_3D -> R.color.brand_red_primary
        }

    val proFeature: ProFeature
        get() = when (this) {
            MAP_3D -> ProFeature.MAP_3D
            FLYOVER_3D -> ProFeature.FLYOVER_3D
        }

    val isDismissible: Boolean
        get() = when (this) {
            MAP_3D -> true
            FLYOVER_3D -> false
        }

    val isSingleLineMode: Boolean
        get() = when (this) {
            MAP_3D -> false
            FLYOVER_3D -> true
        }

    val isWaypointSelectable: Boolean
        get() = when (this) {
            MAP_3D -> true
            FLYOVER_3D -> false
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant breaks values already parceled under
        // the old name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapboxControls> =
            object : Parcelable.Creator<MapboxControls> {
                override fun createFromParcel(parcel: Parcel): MapboxControls {
                    // Throws if the string is null or names no constant.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MapboxControls?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
