/*
 * Shows one notification status by itself as a centered column: the status's description string
 * sits above its definition string, and the definition uses a smaller caption style in a secondary
 * color. The caller supplies the status and the base modifier, and the column adds its own padding
 * to that modifier.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
fun SafetyWatchStatusDetailsView(
    notificationStatus: NotificationStatus,
    modifier: Modifier
) {
    // Padding is chained after the caller's modifier, so it applies inside whatever size or
    // placement the caller has already set.
    Column(
        modifier = modifier.padding(dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(notificationStatus.descriptionStringID))
        // Both texts resolve string resource IDs stored on the enum value. Any NotificationStatus
        // entry therefore needs both a description ID and a definition ID for this view to render.
        Text(
            text = stringResource(notificationStatus.definitionStringID),
            color = colorResource(R.color.text_body_secondary),
            style = EvvoroTypography.caption12TextStyle()
        )
    }
}
