/*
 * Draws one dashboard metric tile inside a row-scoped slot: an optional tinted icon, the metric's
 * label, its formatted value for the chosen period and, when a comparison applies, a row with the
 * percentage change from the previous interval. Both values come from the view model's measurement
 * lookup. The previous interval is derived from the model's selected date and the period.
 * Instances are passed to a button as its content lambda, so invoking the object composes the
 * tile.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.previousInterval
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import kotlin.math.abs

internal class MetricTextButtonContent(
    private val metric: DashboardMetric,
    private val model: ActivitiesViewModel,
    private val period: DashboardPeriod
) {

    /**
     * Implementing the receiver function type turns the RowScope receiver into this parameter. It
     * is not used, so the tile is laid out by its own Column rather than by row-scope modifiers.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The background is applied before the padding, so the rounded colour also covers the
        // padded area. Children are centred and evenly spaced.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_large),
                    vertical = dimensionResource(R.dimen.spacing_x_large)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Metrics without a drawable skip the icon entirely. When there is one, the icon
            // reuses the metric's label as its accessibility text and sits on a rounded square in
            // the metric's background colour.
            metric.drawableID?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = stringResource(metric.stringID),
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_2x_large))
                        .background(
                            Color(metric.backgroundColor()),
                            RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                        )
                        .padding(dimensionResource(R.dimen.spacing_small)),
                    tint = colorResource(id = metric.colorID)
                )
            }

            val measure = model.measurement(metric, period)
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(metric.stringID),
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.caption12)
                )

                Text(
                    measure.getFormattedString(),
                    color = colorResource(R.color.text_body),
                    fontSize = fontDimensionResource(R.dimen.title_medium),
                    fontWeight = FontWeight.Bold
                )
            }

            // When no previous interval can be derived for the selected date and period, the let
            // block is skipped and no comparison row appears.
            model.selectedDate.previousInterval(period)?.let {
                val previousMeasure = model.measurement(metric, it)
                // Progress is the relative change from the previous value, guarded against
                // division by zero. For example, a previous value of 40 and a current one of 50
                // give (50 - 40) / 40 = 0.25, while 30 against 40 gives -0.25.
                val progress = if (previousMeasure.number == 0) {
                    0.0
                } else {
                    (measure.number.toDouble() - previousMeasure.number.toDouble()) / previousMeasure.number.toDouble()
                }
                // The row is shown only when the previous value is positive and the change is
                // nonzero. Equal values, or a previous value of zero or below, hide it.
                val shouldDisplayProgress = previousMeasure.number.toDouble() > 0.0
                                && progress != 0.0
                if (shouldDisplayProgress) {
                    // The sign of progress picks either an up arrow in the success colour or a
                    // down arrow in the brand red. The label prints the magnitude as a whole
                    // percentage in the context's locale, so 0.25 and -0.25 both read 25%. The
                    // previous-period caption appears only when the period defines one.
                    CenterRow(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                        content = {
                            period.stringIDForPreviousPeriod?.let { previousPeriodID ->
                                Text(
                                    stringResource(previousPeriodID),
                                    color = colorResource(R.color.text_body_secondary),
                                    fontSize = fontDimensionResource(R.dimen.caption12)
                                )
                            }
                            val isIncrementProgress = progress >= 0.0
                            Icon(
                                painter = painterResource(id = if (isIncrementProgress) R.drawable.hb_ic_arrow_up else R.drawable.hb_ic_arrow_down),
                                contentDescription = null,
                                modifier = Modifier
                                    .background(
                                        colorResource(id = if (isIncrementProgress) R.color.text_success else R.color.brand_red_primary),
                                        CircleShape
                                    )
                                    .padding(dimensionResource(R.dimen.spacing_2x_small))
                                    .size(dimensionResource(R.dimen.size_medium)),
                                tint = colorResource(id = R.color.white)
                            )
                            val context = LocalContext.current
                            Text(
                                String.format(context.getLocale(), "%.0f%%", abs(progress) * 100),
                                color = colorResource(id = if (isIncrementProgress) R.color.text_success else R.color.brand_red_primary),
                                fontSize = fontDimensionResource(R.dimen.caption12)
                            )
                        }
                    )
                }
            }
        }
    }
}
