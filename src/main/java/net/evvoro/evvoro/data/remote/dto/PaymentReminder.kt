/*
 * Gson-mapped record naming a product and an offer for a user, along with a free-trial eligibility
 * flag.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import java.util.UUID

/**
 * userID defaults to the stored user's id from PreferencesHelper and is null when no user is
 * stored. The string and boolean fields default to empty and false.
 */
data class PaymentReminder (
    @SerializedName("userID")
    @Expose
    val userID: UUID? = PreferencesHelper.user?.id,
    @SerializedName("productID")
    @Expose
    val productID: String = "",
    @SerializedName("offerID")
    @Expose
    val offerID: String = "",
    @SerializedName("isFreeTrialEligible")
    @Expose
    val isFreeTrialEligible: Boolean = false
)
