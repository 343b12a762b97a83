/*
 * Lists the broad stages of onboarding, from welcome through permissions to finish.
 */
package net.evvoro.evvoro.presentation.enums

enum class OnboardingStage {
    WELCOME,
    ONBOARDING,
    PERMISSIONS,
    FINISH
}
