/*
 * Describes a promotional Pro campaign that Gson deserializes from JSON, holding a store product,
 * an offer ID, start and end instants, an image and an event name. Its computed properties widen
 * the raw timestamps to whole days. Those day bounds then drive both a live countdown to the
 * campaign's end and the check for whether today falls within it. Missing fields fall back to
 * empty values and the epoch date.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.concurrent.TimeUnit

import net.evvoro.evvoro.common.extensions.dateAtEndOf
import net.evvoro.evvoro.common.extensions.dateAtStartOf
import net.evvoro.evvoro.domain.model.DurationComponent
import net.evvoro.evvoro.presentation.util.DateUtils

import org.joda.time.LocalDate

data class ProCampaign(
    @Expose
    @SerializedName("googlePlayProduct")
    val googlePlayProduct: ProductModel = ProductModel(),
    @Expose
    @SerializedName("googlePlayOfferID")
    val googlePlayOfferID: String = "",
    @Expose
    @SerializedName("startedAt")
    val startedAt: Date = Date(0),
    @Expose
    @SerializedName("endedAt")
    val endedAt: Date = Date(0),
    @Expose
    @SerializedName("imageURL")
    val imageURL: String = "",
    @Expose
    @SerializedName("eventName")
    val eventName: String = ""
) {

    /**
     * Snapped to the start of its day, so a campaign that starts mid-day counts from that day's
     * first moment. endedDate likewise extends to the end of its day, so the last day is fully
     * included.
     */
    val startedDate: Date
        get() = startedAt.dateAtStartOf(android.icu.util.TimeUnit.DAY)
    val endedDate: Date
        get() = endedAt.dateAtEndOf(android.icu.util.TimeUnit.DAY)

    val durationComponent: DurationComponent
        get() {
            // Whole seconds left until the end of the last day, measured against DateUtils.now().
            // The steps below split this remainder into days, hours, minutes and seconds.
            val duration = TimeUnit.MILLISECONDS.toSeconds(endedDate.time - DateUtils.now())
            // Once the end has passed, the countdown stays at all zeros instead of going negative.
            if (duration <= 0) {
                return DurationComponent(0, 0, 0, 0)
            }
            val days = TimeUnit.SECONDS.toDays(duration)
            val hours = TimeUnit.SECONDS.toHours(duration - TimeUnit.DAYS.toSeconds(days))
            val minutes =
                TimeUnit.SECONDS.toMinutes(duration - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(
                    hours
                ))
            // Each unit subtracts what the larger units already took, so 90061 seconds gives 1
            // day, 1 hour, 1 minute and 1 second.
            val seconds =
                duration - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(
                    hours
                ) - TimeUnit.MINUTES.toSeconds(
                    minutes
                )
            return DurationComponent(days, hours, minutes, seconds)
        }

    // True when today lies between the campaign's start day and end day, inclusive
    val isValid: Boolean
        get() {
            val start = LocalDate(startedDate)
            val end = LocalDate(endedDate)
            val now = LocalDate()
            return now >= start && now <= end
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProCampaign) return false

        if (googlePlayProduct != other.googlePlayProduct) return false
        if (googlePlayOfferID != other.googlePlayOfferID) return false
        if (startedAt != other.startedAt) return false
        if (endedAt != other.endedAt) return false
        if (imageURL != other.imageURL) return false
        return eventName == other.eventName
    }

}
