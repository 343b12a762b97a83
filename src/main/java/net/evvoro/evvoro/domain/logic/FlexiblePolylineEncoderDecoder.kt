/*
 * Encodes coordinates in the flexible polyline format: a header (version 1, then the precision,
 * the third dimension and its precision), then for each point the change in latitude, longitude
 * and, when present, the third value, each scaled to an integer, zig-zag signed and written as
 * 5-bit chunks of URL-safe Base64.
 */
package net.evvoro.evvoro.domain.logic

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sign

object FlexiblePolylineEncoderDecoder {
    private const val VERSION = 1L
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

    enum class ThirdDimension { ABSENT, LEVEL, ALTITUDE, ELEVATION, RESERVED1, RESERVED2, CUSTOM1, CUSTOM2 }

    class LatLngZ(val lat: Double, val lng: Double, val z: Number = 0)

    fun encode(coordinates: List<LatLngZ>, precision: Int, thirdDimension: ThirdDimension, thirdDimPrecision: Int): String {
        val result = StringBuilder()
        unsigned(VERSION, result)
        unsigned((precision or (thirdDimension.ordinal shl 4) or (thirdDimPrecision shl 7)).toLong(), result)
        var last = longArrayOf(0, 0, 0)
        coordinates.forEach { point ->
            val scaled = longArrayOf(scale(point.lat, precision), scale(point.lng, precision), scale(point.z.toDouble(), thirdDimPrecision))
            val count = if (thirdDimension == ThirdDimension.ABSENT) 2 else 3
            for (i in 0 until count) signed(scaled[i] - last[i], result)
            last = scaled
        }
        return result.toString()
    }

    private fun scale(value: Double, precision: Int): Long = (abs(value) * 10.0.pow(precision)).roundToLong() * value.sign.toLong()

    private fun signed(value: Long, result: StringBuilder) = unsigned(if (value < 0) (value shl 1).inv() else value shl 1, result)

    private fun unsigned(value: Long, result: StringBuilder) {
        var rest = value
        while (rest > 0x1F) {
            result.append(ALPHABET[((rest and 0x1F) or 0x20).toInt()])
            rest = rest shr 5
        }
        result.append(ALPHABET[rest.toInt()])
    }
}
