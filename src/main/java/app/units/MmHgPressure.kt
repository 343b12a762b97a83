/*
 * Wraps a pressure in mmHg, ordered by value; the empty companion object lets extensions attach to
 * the type.
 */
package app.units

data class MmHgPressure(val pressure: Double) : Comparable<MmHgPressure> {
    companion object
    override fun compareTo(other: MmHgPressure): Int = pressure.compareTo(other.pressure)

    override fun toString(): String = "$pressure mmHg"
}
