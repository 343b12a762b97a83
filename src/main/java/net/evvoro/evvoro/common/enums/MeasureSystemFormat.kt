/*
 * Three plain measurement-format choices, AUTO, HIGH and LOW, with no attached data.
 */
package net.evvoro.evvoro.common.enums

enum class MeasureSystemFormat {
    AUTO,
    HIGH,
    LOW
}
