/*
 * Groups, for Gson mapping, a code, a state value, an optional user and locale, and a token read
 * from the JSON key id_token.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppleIDCredential(
    @Expose @SerializedName("code") val code: String = "",
    @Expose @SerializedName("state") val state: String = "",
    @Expose @SerializedName("user") val user: AppleUser? = null,
    @Expose @SerializedName("locale") val locale: String? = null,
    @Expose @SerializedName("id_token") val id_token: String = ""
)
