/*
 * Shows every SpeedType as a selectable outlined card with its title and description, and a bottom
 * button bar under a warning text. The chosen type lives only in local Compose state, seeded from
 * defaultSpeedType. Tapping a card changes just that state and the borders. The caller hears of
 * the choice only through update, when the bar's button is pressed.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors

@Composable
fun SpeedTypeView(
    defaultSpeedType: SpeedType,
    update: (SpeedType) -> Unit
) {
    // remember has no key, so defaultSpeedType is read only on first composition. A later,
    // different default from the caller does not reset the user's pick. Writing value triggers
    // recomposition, which redraws the borders.
    val selectedType = remember {
        mutableStateOf(defaultSpeedType)
    }
    // Captured once because SpeedType.title needs a Context. The description below goes through
    // stringResource instead.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
        ) {
            // One outlined button per speed type; the selected one gets a thicker, highlighted border.
            SpeedType.entries.forEach { type ->
                val border = if (selectedType.value == type) {
                    BorderStroke(
                        dimensionResource(id = R.dimen.border_large),
                        colorResource(id = R.color.text_info)
                    )
                } else {
                    BorderStroke(
                        dimensionResource(id = R.dimen.border_medium),
                        colorResource(id = R.color.text_body_secondary)
                    )
                }

                // onClick only writes the local selection and never calls update. Tapping three
                // cards and then leaving reports nothing to the caller.
                OutlinedButton(border = border,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_large)),
                    colors = ButtonDefaults.outlinedButtonDefaultColors(),
                    modifier = Modifier.fillMaxWidth(),

                    onClick = {
                        selectedType.value = type
                    }) {
                    // Stacks the title above the description, spaced by spacing_medium.
                    // fillMaxWidth keeps both texts the full width of the button.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
                    ) {
                        Text(
                            text = type.title(context),
                            fontSize = fontDimensionResource(id = R.dimen.body_small),
                            fontWeight = FontWeight.Medium
                        )

                        // descriptionStringID is a string resource id on each SpeedType, so every
                        // entry must supply a valid one.
                        Text(
                            text = stringResource(id = type.descriptionStringID),
                            fontSize = fontDimensionResource(id = R.dimen.caption12),
                            color = colorResource(id = R.color.system_gray),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
        // isEnabled is fixed to true. The button fires even when the selection still equals
        // defaultSpeedType, so update can receive an unchanged value.
        ButtonBar(
            isPrimaryEnabled = true,
            primaryAction = ButtonBarAction.Button {
                // Reads the state when the click happens rather than capturing it during
                // composition, so the latest tapped type is always sent.
                update(selectedType.value)
            },
            primaryContent = {
                Text(
                    text = LocalContext.current.getString(R.string.update_global_speed_type_warning_noti),
                    color = colorResource(id = R.color.text_info),
                    style = MaterialTheme.typography.body2,
                    maxLines = 5
                )
            }
        )
    }
}
