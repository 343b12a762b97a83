/*
 * Renders a scrollable settings list for a home-screen widget, where the user picks one activity
 * type or none, which stands for all activities. A header item shows the widget provider's
 * description, and each option row after it both reads and writes the activityType property on
 * DashboardWidgetViewModel. Selection state is never stored locally: every row compares its own
 * option with the view model's current value, so changing that property moves the checked mark to
 * the matching row.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget

import android.appwidget.AppWidgetProviderInfo
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.borders
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

/**
 * A Composable function that displays the activity types setting view.
 * It shows a list of activity types with a header.
 *
 * @param appWidgetProviderInfo The widget provider info, providing the description.
 * @param dashboardWidgetViewModel The DashboardWidgetViewModel to update the selected activity type.
 */
@Composable
fun ActivityTypeSettingView(
    appWidgetProviderInfo: AppWidgetProviderInfo,
    dashboardWidgetViewModel: DashboardWidgetViewModel,
) {
    // Read here in composable scope because the LazyColumn builder lambda below is not composable;
    // the header item needs this context to load the provider's description.
    val context = LocalContext.current
    // Rows come from a list that starts with null, so the "All Activities" choice is always first,
    // followed by every ActivityType entry in declaration order; with three enum entries, for
    // example, the list holds four rows.
    LazyColumn(
        contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.spacing_x_large)),
    ) {
        // Header with widget description
        item {
            // AppWidgetProviderInfo.loadDescription exists only from Android 12 (API level S), so
            // older devices get an empty header text, which still keeps its padding and spacing
            // above the list.
            val widgetDescription =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    appWidgetProviderInfo.loadDescription(context)?.toString() ?: ""
                } else {
                    ""
                }
            // The bottom padding separates the description from the first option row, and the
            // horizontal padding matches the list's vertical content padding.
            Text(
                text = widgetDescription,
                fontSize = fontDimensionResource(R.dimen.caption12),
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large))
                        .padding(bottom = dimensionResource(id = R.dimen.spacing_3x_large)),
            )
        }

        // List of activity types including the "All Activities" option (null)
        items(listOf(null, *ActivityType.entries.toTypedArray())) { tmpType ->
            CenterRow(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.bg_system), RectangleShape)
                        .borders(
                            bottom = dimensionResource(id = R.dimen.border_medium),
                            color = colorResource(R.color.separator),
                        )
                        .selectable(
                            selected = (tmpType == dashboardWidgetViewModel.activityType),
                            onClick = { dashboardWidgetViewModel.activityType = tmpType },
                        ),
            ) {
                // Uses the same comparison and assignment as the row's selectable modifier, so
                // tapping either the radio button or anywhere else in the row selects the same
                // option, and both always agree on which row is checked.
                RadioButton(
                    selected = (tmpType == dashboardWidgetViewModel.activityType),
                    onClick = { dashboardWidgetViewModel.activityType = tmpType },
                    colors =
                        RadioButtonDefaults.colors(
                            selectedColor = colorResource(R.color.brand_red_primary),
                            unselectedColor = colorResource(R.color.text_body),
                        ),
                )

                // Display the activity type name or "All Activities" if null
                Text(
                    text =
                        stringResource(
                            tmpType?.stringID ?: R.string.general_all_activities,
                        ),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    color = colorResource(R.color.text_body),
                )
            }
        }
    }
}
