/*
 * Pairs an encoded ID with a numeric rank, mapped by Gson from JSON fields of the same names.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("encodedID")
    @Expose
    val encodedID: String = "",
    @SerializedName("rank")
    @Expose
    val rank: Int = 0
)
