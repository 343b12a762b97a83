/*
 * Converts between degrees and radians, formats decimal degrees as degrees, minutes and seconds,
 * and rounds through string formatting.
 */
package net.evvoro.evvoro.common.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

fun Double.getDegreesToRadians(): Double {
    return this * Math.PI / 180
}

fun Double.getRadiansToDegrees(): Double {
    return this * 180 / Math.PI
}

/**
 * Degrees and minutes are truncated toward zero and seconds rounded half-even. Each comes from the
 * fractional part times 60, so 25.5125 gives 25° 30' 45", and -25.5125 gives -25° 30' 45".
 */
fun Double.num2Degree(): String {
    val minutesPerUnit = 60.0
    val df = DecimalFormat("#")
    df.roundingMode = RoundingMode.DOWN

    // RoundingMode.HALF_EVEN (반올림)
    val secondDF = DecimalFormat("#")
    secondDF.roundingMode = RoundingMode.HALF_EVEN
    return df.format(this) + "° " +
            df.format(Math.abs(this % 1) * minutesPerUnit) + "' " +
            secondDF.format((Math.abs(this % 1) * minutesPerUnit) % 1 * minutesPerUnit) + "\""
}

/**
 * 3.14159.round(2) formats to "3.14" and parses back. A format that throws, such as one with
 * negative decimals, yields 0.0.
 */
fun Double.round(decimals: Int): Double {
    try {
        // a fixed locale keeps the decimal point parseable by toDouble()
        return "%.${decimals}f".format(Locale.ROOT, this).toDouble()
    } catch (ex: Exception) {
        return 0.0
    }
}

@get:JvmName("degreesToRadiansOf")
val Double.degreesToRadians: Double get() = getDegreesToRadians()
@get:JvmName("radiansToDegreesOf")
val Double.radiansToDegrees: Double get() = getRadiansToDegrees()
