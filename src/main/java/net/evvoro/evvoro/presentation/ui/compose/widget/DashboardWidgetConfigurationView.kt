/*
 * Supplies the content of a done button in a row: a single text showing the localized general_done
 * string.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.ui.activity.widget.WidgetConfigurationActivity
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.buttonPrimaryColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

@Composable
fun RowScope.doneButtonContent() {
    Text(
        text = stringResource(R.string.general_done),
    )
}


/*
 * Shows the main widget configuration screen: a rounded card with a duration row and an
 * activity-type row, then a Done button at the bottom. Each row shows a label and the current
 * value read from the shared view model. Tapping a row navigates to that setting's route, which is
 * the localized title string the nav host registered. Done only calls the caller's callback, so
 * this screen finishes nothing itself.
 */
@Composable
fun DashboardWidgetConfigurationView(
    navController: NavHostController,
    dashboardWidgetViewModel: DashboardWidgetViewModel,
    done: () -> Unit
) {
    // spacedBy puts an x_large gap between each pair of children in this column: the card, the
    // weighted spacer and the Done button.
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))) {
        // The onClick lambdas are not composable, so route strings are resolved through this
        // context instead of stringResource. They must resolve the same resource IDs the nav host
        // uses for its routes.
        val context: Context = LocalContext.current

        // The background is applied before the padding, so the rounded background also covers the
        // vertical padding above the first row and below the last divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.bg_system),
                    RoundedCornerShape(dimensionResource(id = R.dimen.radius_2x_large))
                )
                .padding(vertical = dimensionResource(id = R.dimen.spacing_x_large))
        ) {
            // The route passed to navigate must equal a route registered in the nav host, because
            // Navigation Compose throws IllegalArgumentException for a route it does not know.
            TextButton(
                onClick = {
                    navController.navigate(context.getString(WidgetConfigurationActivity.durationSettingViewTitleID))
                },
                colors = ButtonDefaults.textButtonDefaultColors()
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.general_duration),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = fontDimensionResource(id = R.dimen.body_small),
                        textAlign = TextAlign.Start
                    )
                    // Shows the currently selected period through its own string resource, so the
                    // label follows the view model's value each time this recomposes.
                    Text(
                        text = stringResource(dashboardWidgetViewModel.period.stringID),
                        color = colorResource(id = R.color.brand_red_primary),
                        fontSize = fontDimensionResource(id = R.dimen.caption12)
                    )
                }
            }

            // A separator follows each row, including the last one, so the card always ends with a
            // divider.
            Divider(color = colorResource(id = R.color.separator))

            // Opens the activity-type setting screen. It uses the same route-matching rule as the
            // duration row above.
            TextButton(
                onClick = {
                    navController.navigate(context.getString(WidgetConfigurationActivity.activityTypeSettingViewTitleID))
                },
                colors = ButtonDefaults.textButtonDefaultColors()
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.general_activity_type),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = fontDimensionResource(id = R.dimen.body_small),
                        textAlign = TextAlign.Start
                    )
                    // Read into a local so that the null check and the stringID access below use
                    // the same value.
                    val activityType: ActivityType? = dashboardWidgetViewModel.activityType
                    // A null activity type shows the all-activities label instead of a specific
                    // type.
                    Text(
                        text = stringResource(id = activityType?.stringID ?: R.string.general_all_activities),
                        color = colorResource(id = R.color.brand_red_primary),
                        fontSize = fontDimensionResource(id = R.dimen.caption12)
                    )
                }
            }

            Divider(color = colorResource(id = R.color.separator))
        }

        // Pushes the done button to the bottom
        Spacer(modifier = Modifier.weight(1F, true))

        // Tapping Done calls the done callback and nothing else, so it applies no settings from
        // the view model here.
        Button(
            onClick = { done() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_medium),
                    vertical = dimensionResource(id = R.dimen.spacing_3x_large)
                )
                .height(dimensionResource(id = R.dimen.size_semi_6x_large)),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_medium)),
            colors = ButtonDefaults.buttonPrimaryColors()
        ) {
            // The label comes from a string resource, so it is localized like the rest of the
            // screen.
            Text(text = stringResource(id = R.string.general_done))
        }
    }
}
