/*
 * Holds a user's engagement counts, filled by Gson from JSON keys that match each field name.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

/**
 * Because every parameter has a default, the class gets a no-argument constructor, so keys absent
 * from the JSON keep these values. Follower and following counts take their current values from
 * PreferencesHelper each time an object is built this way, and all other counts start at zero.
 */
data class Engagement(
    @SerializedName("numClappeds")
    @Expose
    val numClappeds: Int = 0,
    @SerializedName("numFollowers")
    @Expose
    val numFollowers: Int = PreferencesHelper.numFollowers,
    @SerializedName("numFollowings")
    @Expose
    val numFollowings: Int = PreferencesHelper.numFollowings,
    @SerializedName("numGearLists")
    @Expose
    val numGearLists: Int = 0,
    @SerializedName("numGears")
    @Expose
    val numGears: Int = 0,
    @SerializedName("numCompletedTrails")
    @Expose
    val numCompletedTrails: Int = 0
)
