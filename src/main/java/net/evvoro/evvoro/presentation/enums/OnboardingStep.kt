/*
 * Lists the individual onboarding steps, ending with FINISH, and their ordinals follow this
 * declaration order.
 */
package net.evvoro.evvoro.presentation.enums

enum class OnboardingStep {
    EMAIL_VERIFICATION,
    DISPLAY_NAME,
    DOWNLOAD_MAP,
    HEALTH_PERMISSION,
    NOTIFICATION_PERMISSION,
    INTERESTED_ACTIVITY_TYPES,
    PRIMARY_NEEDS,
    PRICING,
    FINISH
}
