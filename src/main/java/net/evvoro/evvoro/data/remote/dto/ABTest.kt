package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * For experiments to identify user.
 */
data class ABTest (
    @Expose @SerializedName("userID") val userID: UUID = UUID.randomUUID()
)
