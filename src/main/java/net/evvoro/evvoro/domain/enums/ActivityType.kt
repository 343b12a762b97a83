/*
 * Defines the activity kinds the app records and the per-kind values that go with each one. Gson
 * reads and writes a kind by the @SerializedName string, and init maps a stored string back to a
 * kind. Parceling uses the constant name instead. Computed properties then give each kind its icon
 * and background drawables, a label string, an integer exercise code, a default speed display, a
 * default load weight and a mets value.
 */
package net.evvoro.evvoro.domain.enums

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.R

/**
 * A parcel round-trip carries the constant name (for example "TRAIL_RUNNING"), not the `type`
 * string ("trail-running"), so writeToParcel and createFromParcel must stay paired.
 */
enum class ActivityType(val type: String) : Parcelable {

    @SerializedName(value = "hiking")
    HIKING("hiking"),

    @SerializedName(value = "backpacking")
    BACKPACKING("backpacking"),

    @SerializedName(value = "trail-running")
    TRAIL_RUNNING("trail-running"),

    @SerializedName(value = "running")
    RUNNING("running"),

    @SerializedName(value = "mountain-biking")
    MOUNTAIN_BIKING("mountain-biking"),

    @SerializedName(value = "road-biking")
    ROAD_BIKING("road-biking"),

    @SerializedName(value = "bike-touring")
    BIKE_TOURING("bike-touring"),

    @SerializedName(value = "walking")
    WALKING("walking"),

    @SerializedName(value = "rock-climbing")
    ROCK_CLIMBING("rock-climbing"),

    @SerializedName(value = "mountaineering")
    MOUNTAINEERING("mountaineering"),

    @SerializedName(value = "camping")
    CAMPING("camping"),

    @SerializedName(value = "others")
    OTHERS("others");

    companion object {

        /**
         * Lists all twelve kinds in a fixed order that differs from declaration order, so a newly
         * added constant only shows up here if it is added by hand.
         */
        val exploreFilterActivityTypes: List<ActivityType> = listOf(HIKING, BACKPACKING, WALKING, ROAD_BIKING, RUNNING, TRAIL_RUNNING, MOUNTAIN_BIKING, ROCK_CLIMBING, CAMPING, BIKE_TOURING, MOUNTAINEERING, OTHERS)

        // Falls back to HIKING for unknown values
        fun init(value: String): ActivityType {
            // Matching is exact and case-sensitive, so "Trail-Running" or "trail_running" both
            // resolve to HIKING, the same as an empty or unknown string.
            return ActivityType.entries.find { it.type == value } ?: HIKING
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityType> = object : Parcelable.Creator<ActivityType> {
            override fun createFromParcel(parcel: Parcel): ActivityType {
                // Throws if the parcel holds a null string or a name that is not a constant, since
                // `!!` and valueOf do no recovery.
                return ActivityType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ActivityType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This and the following resource mappings have no else branch, so adding a constant fails to
     * compile until every one of them maps it.
     */
    val backgroundDrawableID: Int
        get() = when (this) {
            HIKING -> R.drawable.ic_hiking_bg
            BACKPACKING -> R.drawable.ic_backpacking_bg
            MOUNTAINEERING -> R.drawable.ic_mountaineering_bg
            CAMPING -> R.drawable.ic_camping_bg
            TRAIL_RUNNING -> R.drawable.ic_trail_running_bg
            RUNNING -> R.drawable.ic_running_bg
            MOUNTAIN_BIKING -> R.drawable.ic_mountain_biking_bg
            ROAD_BIKING -> R.drawable.ic_road_biking_bg
            BIKE_TOURING -> R.drawable.ic_bike_touring_bg
            WALKING -> R.drawable.ic_walking_bg
            ROCK_CLIMBING -> R.drawable.ic_rock_climbing_bg
            OTHERS -> R.drawable.ic_others_activity_type_bg
        }

    val drawableID: Int
        get() = when (this) {
            HIKING -> R.drawable.ic_hiking
            BACKPACKING -> R.drawable.ic_backpacking
            MOUNTAINEERING -> R.drawable.ic_mountaineering
            CAMPING -> R.drawable.ic_camping
            TRAIL_RUNNING -> R.drawable.ic_trail_running
            RUNNING -> R.drawable.ic_running
            MOUNTAIN_BIKING -> R.drawable.ic_mountain_biking
            ROAD_BIKING -> R.drawable.ic_road_biking
            BIKE_TOURING -> R.drawable.ic_bike_touring
            WALKING -> R.drawable.ic_walking
            ROCK_CLIMBING -> R.drawable.ic_rock_climbing
            OTHERS -> R.drawable.ic_others_activity_type
        }

    val stringID: Int
        get() = when (this) {
            HIKING -> R.string.activity_type_hiking
            BACKPACKING -> R.string.activity_type_backpacking
            MOUNTAINEERING -> R.string.activity_type_mountaineering
            CAMPING -> R.string.activity_type_camping
            TRAIL_RUNNING -> R.string.activity_type_trail_running
            RUNNING -> R.string.activity_type_running
            MOUNTAIN_BIKING -> R.string.activity_type_mountain_biking
            ROAD_BIKING -> R.string.activity_type_road_biking
            BIKE_TOURING -> R.string.activity_type_bike_touring
            WALKING -> R.string.activity_type_walking
            ROCK_CLIMBING -> R.string.activity_type_rock_climbing
            OTHERS -> R.string.activity_type_others
        }

    /**
     * Pairs of related kinds share a code, and the kinds not listed (CAMPING and OTHERS) fall to
     * 0.
     */
    val exerciseType: Int
        get() = when (this) {
            HIKING, BACKPACKING -> 37
            TRAIL_RUNNING, RUNNING -> 56
            MOUNTAINEERING, ROCK_CLIMBING -> 51
            MOUNTAIN_BIKING, ROAD_BIKING, BIKE_TOURING -> 8
            WALKING -> 79
            else -> 0
        }

    /**
     * Only RUNNING and WALKING default to PACE; the separate ROCK_CLIMBING, OTHERS branch gives
     * the same SPEED result as the first branch.
     */
    val defaultSpeedType: SpeedType
        get() = when (this) {
            HIKING, BACKPACKING, TRAIL_RUNNING, MOUNTAINEERING, CAMPING,
            MOUNTAIN_BIKING, ROAD_BIKING, BIKE_TOURING -> SpeedType.SPEED
            RUNNING, WALKING -> SpeedType.PACE
            ROCK_CLIMBING, OTHERS -> SpeedType.SPEED
        }

    /**
     * All kinds not listed (RUNNING, WALKING, the three biking kinds, ROCK_CLIMBING and OTHERS)
     * get 0.0f.
     */
    val defaultLoadWeight: Float
        get() = when (this) {
            HIKING -> 3.0f
            BACKPACKING -> 10.0f
            MOUNTAINEERING -> 10.0f
            TRAIL_RUNNING -> 1.0f
            CAMPING -> 10.0f
            else -> 0.0f
        }

    /**
     * The else gives 9 to BACKPACKING, both running kinds, MOUNTAINEERING, ROCK_CLIMBING and the
     * three biking kinds.
     */
    val mets: Int
        get() = when (this) {
            HIKING, OTHERS -> 6
            CAMPING, WALKING -> 3
            else -> 9
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes `name`, which createFromParcel reads back through valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
