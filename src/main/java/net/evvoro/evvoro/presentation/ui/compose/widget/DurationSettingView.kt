/*
 * Renders a settings list for a dashboard widget: a caption built from the widget provider's
 * description, followed by one radio row per dashboard period. Selecting a row, or its radio
 * button, writes that period into the shared view model's period property. Each row's checked
 * state comes from comparing its period with the view model's current value, so the view model is
 * the single source of the selection.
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
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.borders
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel

@Composable
fun DurationSettingView(
    appWidgetProviderInfo: AppWidgetProviderInfo,
    dashboardWidgetViewModel: DashboardWidgetViewModel
) {

    // The context is needed only to load the provider's description text.
    val ctx = LocalContext.current

    LazyColumn(
        contentPadding = PaddingValues(
            vertical = dimensionResource(id = R.dimen.spacing_x_large)
        )
    ) {
        // On older devices the caption is an empty string, but its bottom padding still separates
        // the list from the top.
        item {
            // The widget description can only be loaded on Android 12 (API 31) and above
            val description =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) appWidgetProviderInfo.loadDescription(ctx)
                    ?.toString() ?: "" else ""
            Text(
                text = description,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large))
                    .padding(bottom = dimensionResource(id = R.dimen.spacing_3x_large)),
                fontSize = fontDimensionResource(R.dimen.caption12)
            )
        }

        // The list order sets the row order on screen: month first, then year, then whole time.
        val dashboardPeriodList = listOf(
            DashboardPeriod.Month(true),
            DashboardPeriod.Year(true),
            DashboardPeriod.WholeTime
        )

        // Each period gets one row, so a row is checked only when its period == the view model's
        // period; if the view model holds a value equal to none of the three, no row appears
        // checked.
        items(dashboardPeriodList) { period ->

            val modifier = Modifier
                .fillMaxWidth(1f)
                .background(
                    colorResource(id = R.color.bg_system),
                    RectangleShape
                )
                .borders(
                    bottom = dimensionResource(id = R.dimen.border_medium),
                    color = colorResource(id = R.color.separator)
                )
                .selectable(
                    selected = period == dashboardWidgetViewModel.period,
                    onClick = {
                        dashboardWidgetViewModel.period = period
                    }
                )

            // The selectable modifier makes the whole row clickable, not just the radio button.
            CenterRow(
                modifier = modifier
            ) {
                // The button repeats the row's click handler so a tap on the circle itself also
                // sets the period.
                RadioButton(
                    selected = period == dashboardWidgetViewModel.period,
                    onClick = {
                        dashboardWidgetViewModel.period = period
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = R.color.brand_red_primary),
                        unselectedColor = colorResource(id = R.color.text_body)
                    )
                )
                // The label comes from the period's own string resource id.
                Text(
                    text = stringResource(id = period.stringID),
                    color = colorResource(id = R.color.text_body),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                )
            }
        }
    }
}
