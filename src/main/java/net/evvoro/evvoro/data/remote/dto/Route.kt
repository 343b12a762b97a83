/*
 * Route is a serializable hiking-route record, with JSON field names fixed by Gson annotations,
 * and helpers that derive values from its nodes and fields. getDays and getDuration compute trip
 * figures, with duration combining MeasureSystemManager's moving time and per-node break minutes.
 * getEditableUri packs the name, node coordinates and node details into one Base64URL path
 * segment, and getUrl points at the route's stored pathname. Each helper reads only the current
 * field values, so they can be called in any order and repeatedly.
 */
package net.evvoro.evvoro.data.remote.dto

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.net.Uri
import android.util.Log

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.UUID

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.toBase64Url
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.logic.FlexiblePolylineEncoderDecoder
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

/**
 * The userID and weight defaults read PreferencesHelper.user when a Route is constructed without
 * them, so they reflect whoever is signed in at that moment; weight falls back to DEFAULT_WEIGHT
 * when there is no user or no weight.
 */
data class Route(
    @SerializedName("id")
    @Expose
    val id: UUID = UUID.randomUUID(),

    @SerializedName("encodedID")
    @Expose
    val encodedID: String = "",

    @SerializedName("userID")
    @Expose
    val userID: UUID? = PreferencesHelper.user?.id,

    @SerializedName("name")
    @Expose
    val name: String = "",

    @SerializedName("distance")
    @Expose
    val distance: Double = 0.0,

    @SerializedName("ascentAltitude")
    @Expose
    val ascentAltitude: Double = 0.0,

    @SerializedName("descentAltitude")
    @Expose
    var descentAltitude: Double = 0.0,

    @SerializedName("numImports")
    @Expose
    val numImports: Int = 0,

    @SerializedName("visible")
    @Expose
    val visible: Boolean = true,

    @SerializedName("createdAt")
    @Expose
    val createdAt: Date = Date(),

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: Date = Date(),

    @SerializedName("nodes")
    @Expose
    val nodes: List<Node> = emptyList(),

    @SerializedName("weight")
    @Expose
    val weight: Double = PreferencesHelper.user?.weight ?: DEFAULT_WEIGHT,

    @SerializedName("fitnessLevel")
    @Expose
    val fitnessLevel: FitnessLevel = FitnessLevel.LEVEL_ZERO,

    @SerializedName("pathname")
    @Expose
    val pathname: String = "",

    @SerializedName("speed")
    @Expose
    var speed: Speed = Speed()

) {

    /**
     * Counts one day per node that has a departureTime, so three nodes of which two have departure
     * times give 2.
     */
    fun getDays(): Int {
        if (nodes.isEmpty()) return 0
        return nodes.count { it.departureTime != null }
    }

    /**
     * The number returned by calculateDuration is taken as seconds, and each node's break minutes,
     * with null counted as 0, are added after conversion to seconds. For example, breaks of 15 and
     * null minutes add 900 seconds.
     */
    fun getDuration(): Measure {
        val hikeDuration = MeasureSystemManager.calculateDuration(distance, ascentAltitude, descentAltitude, speed).number.toDouble()
        val breakTime = nodes.sumOf {
            Measure(it.breakTimeMin ?: 0.0, MeasureUnit.MINUTE).converted(MeasureUnit.SECOND).number.toDouble()
        }
        return Measure(hikeDuration + breakTime, MeasureUnit.SECOND)
    }

    /**
     * Any exception thrown while building the path is logged and turned into a null result, so
     * callers must handle null.
     */
    fun getEditableUri(): Uri? {
        return try {
            // The path that encodes waypoints' lat/long/alt, encoded first as a flexible polyline
            val latLngAltList = nodes.map { node ->
                FlexiblePolylineEncoderDecoder.LatLngZ(node.latitude, node.longitude, node.altitude)
            }
            // The polyline keeps lat/long at precision 5 and altitude at precision 0.
            val nodesString = FlexiblePolylineEncoderDecoder.encode(
                latLngAltList,
                5,
                FlexiblePolylineEncoderDecoder.ThirdDimension.ALTITUDE,
                0
            )

            // The path that encodes waypoints details. It comes second.
            // Each waypoint's details are separated by ","; waypoints are separated by "|"
            val nodesDetails = nodes.map { node ->
                listOf(
                    URLEncoder.encode(node.title, StandardCharsets.UTF_8.toString()),
                    node.departureTime ?: "",
                    node.loadWeight?.toString() ?: ""
                ).joinToString(",").trimEnd(',') }.joinToString("|")
            // A missing field is left empty, so a node without departureTime yields
            // "title,,weight" and fields are matched by position; trailing empty fields are
            // dropped, so a node without weight still yields "title,time".
            val encodedNodesDetails = nodesDetails.toByteArray().toBase64Url()

            val builder = Uri.parse("https://trails.example").buildUpon().appendPath("routes")
            // The URL-encoded name, the polyline and the details are joined with ":" and
            // Base64URL-encoded again into a single path segment.
            val path =
                "${URLEncoder.encode(name, StandardCharsets.UTF_8.toString())}:${nodesString}:${encodedNodesDetails}".toByteArray()
                    .toBase64Url()
            val finalBuilder = builder.appendPath(path)
            finalBuilder.build()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to encode route's nodes to polyline: $e")
            null
        }
    }

    /**
     * The pathname is appended as one path segment after "routes".
     */
    fun getUrl(): Uri {
        val builder = Uri.parse("https://trails.example").buildUpon()
        return builder.appendPath("routes").appendPath(pathname).build()
    }

    companion object {
        /**
         * DEFAULT_WEIGHT is the weight used when PreferencesHelper has no user weight.
         */
        const val DEFAULT_WEIGHT = 64.5
        const val MAX_NODES = 10
    }

}
