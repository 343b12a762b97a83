/*
 * Holds one Long constant, NULL_ID, whose value is zero.
 */
package net.evvoro.evvoro.data.enums

enum class PreferenceValue(
    val value: Long,
) {

    /**
     * Null ID
     */
    NULL_ID(0)

}
