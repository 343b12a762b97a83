/*
 * Holds one feed response as Gson reads it, with each property bound to its JSON key by
 * @SerializedName and marked @Expose for Gson setups that only handle exposed fields. Every list
 * defaults to empty and the count to zero, so a feed built with no arguments is blank.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.data.local.room.entity.Hike
import java.util.UUID

data class Feed(

    @Expose
    @SerializedName("totalMainActivities")
    val totalMainActivities: Int = 0,

    @Expose
    @SerializedName("orders")
    val orders: List<UUID> = listOf(),

    @Expose
    @SerializedName("mainActivities")
    val mainActivities: List<Hike> = listOf(),

    @Expose
    @SerializedName("followings")
    val followings: List<UserData> = listOf(),

    @Expose
    @SerializedName("userStories")
    val userStories: List<Post> = listOf(),

    @Expose
    @SerializedName("curations")
    val curations: List<ExploreCuration> = listOf(),

    @Expose
    @SerializedName("popularActivities")
    val popularActivities: List<Hike> = listOf(),

    @Expose
    @SerializedName("clappedActivities")
    val clappedActivities: List<Hike> = listOf(),

    @Expose
    @SerializedName("joinedActivities")
    val joinedActivities: List<Hike> = listOf(),

    @Expose
    @SerializedName("events")
    val events: List<Event> = listOf(),

    @Expose
    @SerializedName("advertisements")
    val advertisements: List<Advertisement> = listOf()

){
    /**
     * Emptiness depends on orders alone, so a feed with hikes, events or advertisements but no
     * order UUIDs still counts as empty.
     */
    fun isEmpty() = orders.isEmpty()
}
