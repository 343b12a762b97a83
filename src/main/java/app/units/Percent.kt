/*
 * Wraps a percent as a double, ordered by value and printed with a percent sign.
 */
package app.units

data class Percent(val value: Double) : Comparable<Percent> {
    override fun compareTo(other: Percent): Int = value.compareTo(other.value)
    override fun toString(): String = "$value%"
}
