/*
 * Lets the user pick an effort level (RPE) for a saved activity and confirm it. The chosen RPE
 * lives in one remembered state seeded from activityRPE. The slider writes that state, the texts
 * read its scale, exertion name and optional description, and the button hands it to completion.
 * The panel is held to 360dp, and the slider block takes whatever height the headings and button
 * leave.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.RPE
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.buttonPrimaryColors
import net.evvoro.evvoro.presentation.util.extensions.disabled

/**
 * Nothing reaches the caller until the button is tapped; slider moves stay inside this composable.
 */
@Composable
fun RPEView(
    activityRPE: RPE,
    ctaTitle: String,
    completion: (RPE) -> Unit
) {
    // remember has no key, so the choice survives recomposition, and a different activityRPE
    // passed later does not replace it.
    var initialEffortLevel by remember { mutableStateOf(activityRPE) }

    CenterColumn(
        Modifier.height(360.dp),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        Text(
            stringResource(R.string.rpe_view_text_your_activity_is_saved),
            fontWeight = FontWeight.Bold
        )
        Text(
            stringResource(R.string.rpe_view_text_select_effort_level),
            fontWeight = FontWeight.Bold
        )
        // weight(1f) makes this block take the height left in the 360dp column after the headings
        // and the button.
        CenterColumn(
            Modifier.weight(1f),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {
            Text(
                initialEffortLevel.scale.toString(),
                fontSize = fontDimensionResource(R.dimen.title_medium),
                fontWeight = FontWeight.Bold
            )
            Text(
                stringResource(initialEffortLevel.exertionStringId),
                fontSize = fontDimensionResource(R.dimen.title_medium),
                fontWeight = FontWeight.Bold
            )
            // The description line is shown only for levels that have one.
            initialEffortLevel.exertionDescriptionStringId?.let {
                Text(
                    stringResource(it),
                    fontSize = fontDimensionResource(R.dimen.title_medium),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // The slider below spans 0 to lastIndex with size minus 2 inner steps, giving one stop
            // per entry: 11 entries would give stops 0 through 10 via 9 steps. A drag to 3.6
            // rounds to 4, and RPE.init maps that to a level, so the texts and the button's
            // enabled state update together.
            CenterRow {
            }
            // One slider step per effort level.
            Slider(
                value = initialEffortLevel.scale.toFloat(),
                valueRange = 0f..RPE.entries.lastIndex.toFloat(),
                steps = RPE.entries.size - 2,
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(R.color.text_body),
                    activeTrackColor = colorResource(R.color.brand_red_primary),
                    inactiveTrackColor = colorResource(R.color.system_gray4),
                    disabledThumbColor = colorResource(R.color.system_gray3),
                    disabledActiveTrackColor = colorResource(R.color.brand_red_primary).disabled(),
                    disabledInactiveTrackColor = colorResource(R.color.system_gray4).disabled()
                ),
                onValueChange = { initialEffortLevel = RPE.init(it.roundToInt()) }
            )
        }
        // The button stays disabled while NONE is selected, so completion never receives NONE. On
        // tap it gets the state's value at that moment.
        Button(
            shape = RoundedCornerShape(dimensionResource(R.dimen.size_semi_6x_large)),
            colors = ButtonDefaults.buttonPrimaryColors(),
            enabled = initialEffortLevel != RPE.NONE,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.spacing_3x_large))
                .height(dimensionResource(R.dimen.size_semi_6x_large)),
            onClick = { completion(initialEffortLevel) }
        ) {
            Text(ctaTitle)
        }
    }
}
