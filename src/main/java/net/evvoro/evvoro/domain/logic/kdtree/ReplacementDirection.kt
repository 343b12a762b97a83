/*
 * Marks a replacement direction for k-d tree logic: MAX or MIN.
 */
package net.evvoro.evvoro.domain.logic.kdtree

enum class ReplacementDirection {
    MAX,
    MIN
}
