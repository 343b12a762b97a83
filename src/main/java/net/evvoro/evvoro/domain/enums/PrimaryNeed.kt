/*
 * Lists the main needs a user can pick during onboarding. Each constant carries a wire string that
 * Gson maps to and from JSON through its SerializedName tag, and it resolves to Android string
 * resources for the pricing and description screens. Through a Parcel only the constant's name
 * travels, so writeToParcel and Creator.createFromParcel must stay paired on name and valueOf.
 * UNDECIDED has no pricing text and EVENTS has no pro text, so callers of the nullable getters
 * must handle null.
 */
package net.evvoro.evvoro.domain.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.R

/**
 * value holds the same string as each SerializedName tag; keep the two in step when adding a
 * constant, since Gson reads the tag while code reading value sees only the field.
 */
enum class PrimaryNeed(val value: String): Parcelable {
    @SerializedName("offline-maps")
    OFFLINE_MAPS(value = "offline-maps"),
    @SerializedName("route-planning")
    ROUTE_PLANNING(value = "route-planning"),
    @SerializedName("activity-tracking")
    ACTIVITY_TRACKING(value = "activity-tracking"),
    @SerializedName("location-sharing")
    LOCATION_SHARING(value = "location-sharing"),
    @SerializedName("gear-management")
    GEAR_MANAGEMENT(value = "gear-management"),
    @SerializedName("community-engagement")
    COMMUNITY_ENGAGEMENT(value = "community-engagement"),
    @SerializedName("events")
    EVENTS(value = "events"),
    @SerializedName("undecided")
    UNDECIDED(value = "undecided");

    @get:StringRes
    val freeDescriptionStringID: Int? get() {
        return when (this) {
            ROUTE_PLANNING -> R.string.onboarding_primary_needs_pricing_free_description_route_planning
            OFFLINE_MAPS -> R.string.onboarding_primary_needs_pricing_free_description_offline_maps
            LOCATION_SHARING -> R.string.onboarding_primary_needs_pricing_free_description_location_sharing
            ACTIVITY_TRACKING -> R.string.onboarding_primary_needs_pricing_free_description_activity_tracking
            GEAR_MANAGEMENT -> R.string.onboarding_primary_needs_pricing_free_description_gear_management
            COMMUNITY_ENGAGEMENT -> R.string.onboarding_primary_needs_pricing_free_description_community_engagement
            EVENTS -> R.string.onboarding_primary_needs_pricing_free_description_events
            UNDECIDED -> null
        }
    }

    @get:StringRes
    val pricingDescriptionStringID: Int? get() {
        return when(this) {
            ROUTE_PLANNING -> R.string.onboarding_primary_needs_pricing_title_route_planning
            OFFLINE_MAPS -> R.string.onboarding_primary_needs_pricing_title_offline_maps
            LOCATION_SHARING -> R.string.onboarding_primary_needs_pricing_title_location_sharing
            ACTIVITY_TRACKING -> R.string.onboarding_primary_needs_pricing_title_activity_tracking
            GEAR_MANAGEMENT -> R.string.onboarding_primary_needs_pricing_title_gear_management
            COMMUNITY_ENGAGEMENT -> R.string.onboarding_primary_needs_pricing_title_community_engagement
            EVENTS -> R.string.onboarding_primary_needs_pricing_title_events
            UNDECIDED -> null
        }
    }

    @get:StringRes
    val proDescriptionStringID: Int? get() {
        return when (this) {
            ROUTE_PLANNING -> R.string.onboarding_primary_needs_pricing_pro_description_route_planning
            OFFLINE_MAPS -> R.string.onboarding_primary_needs_pricing_pro_description_offline_maps
            LOCATION_SHARING -> R.string.onboarding_primary_needs_pricing_pro_description_location_sharing
            ACTIVITY_TRACKING -> R.string.onboarding_primary_needs_pricing_pro_description_activity_tracking
            GEAR_MANAGEMENT -> R.string.onboarding_primary_needs_pricing_pro_description_gear_management
            COMMUNITY_ENGAGEMENT -> R.string.onboarding_primary_needs_pricing_pro_description_community_engagement
            EVENTS -> null
            UNDECIDED -> null
        }
    }

    @StringRes
    fun getStringID(): Int {
        return when (this) {
            ROUTE_PLANNING -> R.string.primary_needs_view_description_route_planning
            OFFLINE_MAPS -> R.string.primary_needs_view_description_offline_maps
            LOCATION_SHARING -> R.string.primary_needs_view_description_location_sharing
            ACTIVITY_TRACKING -> R.string.primary_needs_view_description_activity_tracking
            GEAR_MANAGEMENT -> R.string.primary_needs_view_description_gear_management
            COMMUNITY_ENGAGEMENT -> R.string.primary_needs_view_description_community_engagement
            EVENTS -> R.string.primary_needs_view_description_events
            UNDECIDED -> R.string.primary_needs_view_description_undecided
        }
    }

    /**
     * Only a string is written and no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Writes the constant's name, e.g. ROUTE_PLANNING rather than route-planning;
        // createFromParcel reads it back with valueOf, so renaming a constant changes what is
        // written and read.
        parcel.writeString(this.name)
    }

    class Creator : Parcelable.Creator<PrimaryNeed> {
        override fun createFromParcel(parcel: Parcel): PrimaryNeed {
            // readString!! throws on a null entry, and valueOf throws IllegalArgumentException for
            // any string that is not a constant name.
            return PrimaryNeed.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PrimaryNeed?> {
            return arrayOfNulls(size)
        }    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by reflection to rebuild the enum.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryNeed> = Creator()
    }
}
