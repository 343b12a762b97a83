/*
 * Lists the ways a screen can be presented, each with the fraction of height it takes.
 */
package net.evvoro.evvoro.presentation.enums

enum class Presentation {
    AUTO,
    MODALLY,
    FULLSCREEN,
    ;

    val heightRatio: Double
        get() {
            return when (this) {
                // AUTO returns 0.0 rather than a real fraction.
                AUTO -> 0.0
                MODALLY -> 0.97
                FULLSCREEN -> 1.0
            }
        }
}
