/*
 * Supplies the shared content for the route planner Pro onboarding task: a title-and-description
 * column, a "get started" button label and a "not now" button label. Each field is built once from
 * its private function through a_2, so callers reuse the same lambdas. Every function draws only
 * when S accepts the changed-bit test and otherwise calls V.
 */
@file:Suppress("UNCHECKED_CAST")

package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.material.k7_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

import l1.b2_2
import l1.c0_2
import l1.e2_2

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

import y2.p0_2

object `ComposableSingletons$RoutePlannerProOnboardingTaskViewKt` {
    internal val planYourNextAdventureColumn: (c0_2, m_2, Int) -> Unit =
        a_2(this::planYourNextAdventureColumnContent, false, 340725681) as (c0_2, m_2, Int) -> Unit

    internal val routePlannerGetStartedButton: (b2_2, m_2, Int) -> Unit =
        a_2(this::routePlannerGetStartedButtonContent, false, 1418770828) as (b2_2, m_2, Int) -> Unit

    internal val notNowButton: (b2_2, m_2, Int) -> Unit =
        a_2(this::notNowButtonContent, false, 1221166187) as (b2_2, m_2, Int) -> Unit

    /**
     * Label for the dismiss button, in the body-medium style like the other button labels.
     */
    private fun notNowButtonContent(scope: b2_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            k7_2.b(c0.c_2.m(composerImpl, R.string.general_not_now), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, EvvoroTypography.bodyMediumTextStyle(null, composerImpl, 48, 1),
                composerImpl, 0, 0, 65534)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Runs in a column scope and draws two texts in order: the title in the headline-small style,
     * then the description in body-medium. With changed = 16, 16 and 0x11 is 16, so neither text
     * is drawn.
     */
    private fun planYourNextAdventureColumnContent(scope: c0_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            val stringRes = c0.c_2.m(composerImpl,
                R.string.route_planner_pro_onboarding_task_view_title_plan_your_next_adventure)
            val typography = EvvoroTypography
            k7_2.b(stringRes, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.headlineSmallTextStyle(null, composerImpl, 48, 1), composerImpl, 0, 0, 65534)
            val stringRes2 = c0.c_2.m(composerImpl,
                R.string.route_planner_pro_onboarding_task_view_description_plan_your_next_adventure)
            val bodyMediumTextStyle: p0_2 = typography.bodyMediumTextStyle(null, composerImpl, 48, 1)
            // The description gets e2_2.c with 1.0f on the base modifier, and its k7_2.b call
            // passes 48 and 65532 instead of 0 and 65534, because it supplies that modifier.
            k7_2.b(stringRes2, e2_2.c(androidx.compose.ui.m_2.a, 1.0f), 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, bodyMediumTextStyle, composerImpl, 48, 0, 65532)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Shows the same general "get started" string as the Pro onboarding tasks view, with the same
     * text style.
     */
    private fun routePlannerGetStartedButtonContent(scope: b2_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            k7_2.b(c0.c_2.m(composerImpl, R.string.general_get_started), null, 0L, 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, EvvoroTypography.bodyMediumTextStyle(null, composerImpl, 48, 1),
                composerImpl, 0, 0, 65534)
        } else {
            composerImpl.V()
        }
    }
}
