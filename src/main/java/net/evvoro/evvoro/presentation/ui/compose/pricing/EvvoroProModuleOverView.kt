/*
 * Lists the modules that Evvoro Pro unlocks, one row per ProFeature (OTHERS left out), under the
 * Evvoro Pro title; the offer pricing screen shows it as its last list item.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

/**
 * Takes no parameters, so the rows depend only on the ProFeature entries and app resources, and
 * every caller sees the same list.
 */
@Composable
fun EvvoroProModuleOverView() {
    // The column fills the available width, and the same spacing_medium gap separates the title
    // from the first row and each row from the next.
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_3x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        EvvoroProView(size = dimensionResource(R.dimen.size_x_medium))
        // Rows follow enum declaration order, minus OTHERS; if OTHERS were the only entry, only
        // the title would show.
        ProFeature.entries.filter { it != ProFeature.OTHERS }.forEach { feature ->
            CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
                // Every row uses the same icon with a null content description, so screen readers
                // skip it and announce only the row's text.
                Image(
                    painter = painterResource(R.drawable.ic_pro_icon_classic),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
                )
                // The label comes from the feature's stringID resource.
                Text(text = stringResource(feature.stringID), style = EvvoroTypography.bodyMediumTextStyle())
            }
        }
    }
}
