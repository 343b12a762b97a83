/*
 * A three-way marker with the values PRO, FREE and BOTH, and no behavior of its own.
 */
package net.evvoro.evvoro.presentation.enums

enum class FeatureCardIdentity {
    PRO,
    FREE,
    BOTH
}
