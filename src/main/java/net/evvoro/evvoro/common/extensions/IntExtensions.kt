/*
 * Zeroes the lowest digits, so 12345.truncate(2) gives 12300. Values not above 10^digits come back
 * unchanged.
 */
package net.evvoro.evvoro.common.extensions

import kotlin.math.pow

fun Int.truncate(digits: Int): Int {
    val divisor = 10.0.pow(digits).toInt()
    return  if (this > divisor)
        this / divisor * divisor
    else
        this
}
