/*
 * Builds the contents of a "continue" button: a text label followed by a right-arrow icon. Both
 * functions extend RowScope, so they can only be called inside a row; ContinueButtonRow wraps the
 * content in a CenterRow with extra-small spacing between label and arrow.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun RowScope.ContinueButtonContent() {
    Text(
        text = stringResource(R.string.general_continue)
    )

    // A null contentDescription marks the arrow as decorative, so accessibility services skip it
    // and read only the label.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null
    )
}

@Composable
fun RowScope.ContinueButtonRow() {
    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
        ContinueButtonContent()
    }
}
