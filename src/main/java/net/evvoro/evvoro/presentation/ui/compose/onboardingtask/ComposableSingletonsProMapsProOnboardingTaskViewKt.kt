/*
 * Supplies the "got it" button label for the Pro maps onboarding task as a single shared lambda,
 * built once by passing gotItButtonContent to a_2.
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

object `ComposableSingletons$ProMapsProOnboardingTaskViewKt` {
    internal val gotItButton: (b2_2, m_2, Int) -> Unit =
        a_2(this::gotItButtonContent, false, 1724874880) as (b2_2, m_2, Int) -> Unit

    /**
     * Skips drawing and calls V when S refuses. Example: changed = 16 gives 16 and 0x11 = 16,
     * which is no work; changed = 17 draws the label in the body-medium style.
     */
    private fun gotItButtonContent(scope: b2_2, composer: m_2, changed: Int) {
        val shouldExecute = (changed and 0x11) != 16
        val composerImpl = composer as r_2
        if (composerImpl.S(changed and 1, shouldExecute)) {
            k7_2.b(c0.c_2.m(composerImpl, R.string.general_got_it), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, EvvoroTypography.bodyMediumTextStyle(null, composerImpl, 48, 1),
                composerImpl, 0, 0, 65534)
        } else {
            composerImpl.V()
        }
    }
}
