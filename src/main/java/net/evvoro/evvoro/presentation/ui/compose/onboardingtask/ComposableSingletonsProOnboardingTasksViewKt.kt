/*
 * Holds the two shared button labels of the Pro onboarding tasks view: "get started" and "explore
 * by myself". Each field is built once from its private function through a_2. Both functions share
 * the same pattern: test the changed bits, then either draw one body-medium text or call V.
 */
@file:Suppress("UNCHECKED_CAST")

package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.material.k7_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

import l1.b2_2

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

object `ComposableSingletons$ProOnboardingTasksViewKt` {
    internal val getStartedButton: (b2_2, m_2, Int) -> Unit =
        a_2(this::getStartedButtonContent, false, 109810230) as (b2_2, m_2, Int) -> Unit

    internal val exploreByMyselfButton: (b2_2, m_2, Int) -> Unit =
        a_2(this::exploreByMyselfButtonContent, false, -440458349) as (b2_2, m_2, Int) -> Unit

    /**
     * Draws the explore-by-myself label only when S accepts the shouldExecute test; changed = 16
     * makes that test false.
     */
    private fun exploreByMyselfButtonContent(scope: b2_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            k7_2.b(c0.c_2.m(composerImpl, R.string.pro_onboarding_tasks_view_button_explore_by_myself), null, 0L,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                EvvoroTypography.bodyMediumTextStyle(null, composerImpl, 48, 1), composerImpl, 0, 0, 65534)
        } else {
            composerImpl.V()
        }
    }

    /**
     * Same as above, with the shared general "get started" string. That string is also used by the
     * route planner task.
     */
    private fun getStartedButtonContent(scope: b2_2, composer: m_2, changed: Int) {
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
