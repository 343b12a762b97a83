/*
 * Provides two onboarding-task button labels, pro and free, each a Text with a localized string
 * styled by EvvoroTypography's body medium text style.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
internal fun RowScope.renderProOnboardingTasksAction() {
    // Unlike the other action labels in this document, these set an explicit style rather than
    // relying on the default text style.
    Text(
        text = stringResource(R.string.crm_view_button_pro_onboarding_tasks),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

@Composable
internal fun RowScope.renderFreeOnboardingTasksAction() {
    Text(
        text = stringResource(R.string.crm_view_button_free_onboarding_tasks),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}
