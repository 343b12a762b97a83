/*
 * Holds date-time pattern strings; toString returns the raw pattern for direct use in formatters.
 */
package net.evvoro.evvoro.common.enums

enum class DateFormatPattern(val format: String) {
    RFC3339("yyyy-MM-dd'T'HH:mm:ssZZZZZ"),
    yyyyMMMM("yyyy MMMM"),
    yyyyMMdd("yyyy-MM-dd"),
    HHmm("HH:mm");

    override fun toString() = format
}
