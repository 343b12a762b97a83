/*
 * Lists the pages of the onboarding pricing flow, and declaration order gives each page its
 * ordinal.
 */
package net.evvoro.evvoro.presentation.enums

enum class OnboardingPricingPage {
    PRIMARY_NEEDS,
    PRICING_TABLE,
    FREE_TRIAL
}
