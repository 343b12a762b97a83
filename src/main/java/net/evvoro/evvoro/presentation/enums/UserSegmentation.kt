/*
 * User segments, each with a step count; FIRST has six steps.
 */
package net.evvoro.evvoro.presentation.enums

enum class UserSegmentation(val totalSteps: Int) {
    FIRST(6),
    ;
}
