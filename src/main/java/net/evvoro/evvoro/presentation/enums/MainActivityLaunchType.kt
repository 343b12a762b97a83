/*
 * Selects which onboarding flow, if any, the main activity starts with.
 */
package net.evvoro.evvoro.presentation.enums

enum class MainActivityLaunchType {
    FREE_ONBOARDING,
    PRO_ONBOARDING,
    DEFAULT,
}
