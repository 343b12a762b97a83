/*
 * Gson-mapped offer that pairs a product with an image URL and an event name. Every field has an
 * empty default.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneTimeOffer(
    @SerializedName("product")
    @Expose
    val product: ProductModel = ProductModel(),
    @SerializedName("imageURL")
    @Expose
    val imageURL: String = "",
    @SerializedName("eventName")
    @Expose
    val eventName: String = ""
)
