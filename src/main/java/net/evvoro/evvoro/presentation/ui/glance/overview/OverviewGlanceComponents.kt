/*
 * Glance building blocks for the overview widget: a thin separator and a row that shows one
 * dashboard metric as a tinted icon followed by its formatted value. MetricView asks the
 * ActivitiesViewModel for the measurement of the given metric and period. It then resolves sizes,
 * spacing, font size and colours through the Context, so they follow the app's resources.
 */
package net.evvoro.evvoro.presentation.ui.glance.overview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.util.extensions.getDimension
import net.evvoro.evvoro.presentation.util.extensions.getFontDimension
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

/**
 * Full-width horizontal separator line.
 */
@Composable
private fun Divider(height: Dp = 1.dp) {
  // The Column has no children; the line is only its background colour painted across the full
  // width at the given height, 1dp by default.
  Column(
    GlanceModifier.fillMaxWidth()
      .height(height)
      .background(R.color.separator),
  ) {}
}



@Composable
fun MetricView(
  metric: DashboardMetric,
  period: DashboardPeriod,
  model: ActivitiesViewModel,
  context: Context,
  modifier: GlanceModifier = GlanceModifier,
) {
  // The measurement is fetched before the icon check, so it is computed even when the row ends up
  // empty.
  val measurement = model.measurement(metric, period)

  Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    // Both the icon and the value text sit inside this let, so a metric whose drawableID is null
    // renders an empty row.
    metric.drawableID?.let {
      // Modifier order matters: the background fills the 2x-large square, padding then insets the
      // tinted icon inside it, and the corners are rounded last.
      Image(
        ImageProvider(it),
        context.getString(metric.stringID),

        modifier =
          GlanceModifier.size(context.getDimension(R.dimen.size_2x_large).dp)
            .background(Color(metric.backgroundColor(context)))
            .padding(context.getDimension(R.dimen.spacing_x_small).dp)
            .cornerRadius(context.getDimension(R.dimen.radius_medium).dp),

        colorFilter = ColorFilter.tint(ColorProvider(metric.colorID)),
      )

      // -----------------------------------------------------------------------
      // Metric
      Text(
        measurement.formattedString,
        modifier = GlanceModifier.padding(start = context.getDimension(R.dimen.spacing_x_small).dp),
        style =
          TextStyle(
            color = ColorProvider(R.color.text_body),
            fontSize = context.getFontDimension(R.dimen.caption12),
          ),
      )
    }
  }
}
