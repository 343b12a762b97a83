/*
 * Renders a home-screen dashboard card for one DashboardMetric, driven by the period, activity
 * type and user held in the widget's Glance state. provideGlance composes one clickable column: a
 * header with the period label, the metric name and an icon, then either a log-in prompt when no
 * user is stored or the metric's value for the period, read from an ActivitiesViewModel. Under the
 * value sits one footer: a first-activity hint, an activities label, a percent change against the
 * previous interval, or a count of activities when no previous interval exists. Subclasses fix the
 * metric and pass in the state definition whose type parameter names their own widget class.
 */
package net.evvoro.evvoro.presentation.ui.glance.activity

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.SizeMode
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.text.FontWeight
import androidx.glance.unit.ColorProvider
import java.util.Date
import kotlin.math.abs
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.previousInterval
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DashboardGlanceStateDefinition
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.getDimension
import net.evvoro.evvoro.presentation.util.extensions.getFontDimension
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

/**
 * Each subclass binds one metric; the same layout and footer logic then serve every metric, with
 * only the value, unit and icon differing through DashboardMetric's own properties.
 */
abstract class DashboardGlanceAppWidget<T : GlanceAppWidget>(
    private val metric: DashboardMetric,
    glaceStateDefinition: DashboardGlanceStateDefinition<T>
) : GlanceAppWidget() {

    /**
     * Overriding stateDefinition makes currentState below read from this definition, so the state
     * type requested in provideGlance must be the one this definition stores.
     */
    override val stateDefinition: DashboardGlanceStateDefinition<T> = glaceStateDefinition

    override val sizeMode = SizeMode.Exact

    /**
     * provideContent keeps the composition alive, so a change to the stored state recomposes the
     * card rather than calling provideGlance again.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                // Read on every recomposition, so period, activity type and user changes show up
                // without rebuilding the widget.
                val state = currentState<DashboardGlanceStateDefinition.DashboardAppWidgetState>()
                // The height comes from LocalSize, so the root column always spans the widget's
                // current height and the weighted spacers below have space to share.
                val size = LocalSize.current
                val modifier = GlanceModifier
                    .fillMaxWidth()
                    .height(size.height)
                    .padding(context.getDimension(R.dimen.spacing_x_large).dp)
                    .background(R.color.bg_system)
                val activityType = state.activityType
                // The activity-type key is added only when the state holds a type, so an
                // all-activities card carries just the metric and period keys instead of a null
                // value.
                val parameters = if (activityType != null) {
                    actionParametersOf(
                        ActionParameters.Key<DashboardMetric>(IntentKey.DASHBOARD_METRIC.key) to metric,
                        ActionParameters.Key<DashboardPeriod>(IntentKey.DASHBOARD_PERIOD.key) to state.period,
                        ActionParameters.Key<ActivityType>(IntentKey.DASHBOARD_ACTIVITY_TYPE.key) to activityType
                    )
                } else {
                    actionParametersOf(
                        ActionParameters.Key<DashboardMetric>(IntentKey.DASHBOARD_METRIC.key) to metric,
                        ActionParameters.Key<DashboardPeriod>(IntentKey.DASHBOARD_PERIOD.key) to state.period
                    )
                }
                // The parameters built above are passed to actionStartActivity, whose result is the click
                // action for the whole card.
                Column(
                    modifier = modifier.clickable(actionStartActivity<MainActivity>(parameters)),
                    verticalAlignment = Alignment.Vertical.CenterVertically
                ) {
                    // The weighted spacer between the text column and the icon pushes the icon to
                    // the right edge of the header row.
                    Row(modifier = GlanceModifier.fillMaxWidth()) {
                        Column {
                            Text(
                                text = context.getString(state.period.stringID),
                                style = TextStyle(
                                    color = ColorProvider(R.color.brand_red_primary),
                                    fontSize = context.getFontDimension(R.dimen.caption12),
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            Text(
                                text = context.getString(metric.stringID),
                                style = TextStyle(
                                    color = ColorProvider(R.color.text_body_secondary),
                                    fontSize = context.getFontDimension(R.dimen.caption12)
                                )
                            )
                        }
                        Spacer(GlanceModifier.defaultWeight())
                        // Icon choice: the activity type's drawable when the state has a type,
                        // otherwise the metric's own drawable, otherwise no icon at all; both use
                        // the metric's background and tint colours.
                        state.activityType?.let { type ->
                            Image(
                                provider = ImageProvider(type.drawableID),
                                contentDescription = context.getString(type.stringID),
                                modifier = GlanceModifier
                                    .padding(context.getDimension(R.dimen.spacing_x_small).dp)
                                    .background(ColorProvider(Color(metric.backgroundColor(context))))
                                    .cornerRadius(context.getDimension(R.dimen.radius_medium).dp),
                                colorFilter = ColorFilter.tint(ColorProvider(metric.colorID))
                            )
                        } ?: kotlin.run {
                            // drawableID is nullable; when it is null and no activity type is set,
                            // the header shows only the two texts.
                            metric.drawableID?.let { drawableID ->
                                Image(
                                    provider = ImageProvider(drawableID),
                                    contentDescription = context.getString(metric.stringID),
                                    modifier = GlanceModifier
                                        .size(context.getDimension(R.dimen.size_2x_large).dp)
                                        .background(ColorProvider(Color(metric.backgroundColor(context))))
                                        .padding(context.getDimension(R.dimen.spacing_x_small).dp)
                                        .cornerRadius(context.getDimension(R.dimen.radius_medium).dp),
                                    colorFilter = ColorFilter.tint(ColorProvider(metric.colorID))
                                )
                            }
                        }
                    }
                    // This weighted spacer takes the leftover height, so the value block sits at
                    // the bottom of the card.
                    Spacer(GlanceModifier.defaultWeight())
                    // Without a stored user the card shows a log-in styled label and an
                    // explanation, and no view model is created, so no data is loaded.
                    if (state.user == null) {
                        Column {
                            Text(
                                text = context.getString(R.string.general_log_in),
                                modifier = GlanceModifier
                                    .fillMaxWidth()
                                    .height(30.dp)
                                    .background(R.color.brand_red_primary)
                                    .cornerRadius(context.getDimension(R.dimen.radius_small).dp),
                                style = TextStyle(
                                    color = ColorProvider(R.color.text_white),
                                    fontSize = context.getFontDimension(R.dimen.body_small),
                                    textAlign = TextAlign.Center
                                )
                            )
                            Text(
                                text = context.getString(R.string.dashboard_widget_view_title_stats_will_show),
                                style = TextStyle(
                                    color = ColorProvider(R.color.text_body),
                                    fontSize = context.getFontDimension(R.dimen.body_small),
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    } else {
                        // remember keeps one view model for the life of the composition, while
                        // activityType is reassigned on every recomposition so it always follows
                        // the current state.
                        val activitiesViewModel = remember { ActivitiesViewModel() }
                        activitiesViewModel.activityType = state.activityType
                        // Keyed on Unit, subscribe runs once when this branch first enters the
                        // composition, not on each recomposition.
                        LaunchedEffect(Unit) {
                            activitiesViewModel.subscribe()
                        }
                        Column {
                            // The current-period measurement feeds the headline number, the unit
                            // symbol and the zero check in the footer.
                            val measurement = activitiesViewModel.measurement(metric, state.period)
                            // The metric with ordinal 2 is shown as a pre-formatted measure string
                            when (metric.ordinal) {
                                2 -> {
                                    Text(
                                        text = measurement.formattedString,
                                        modifier = GlanceModifier.background(R.color.transparent),
                                        style = TextStyle(
                                            color = ColorProvider(R.color.text_body),
                                            fontSize = context.getFontDimension(R.dimen.headline_small),
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                }
                                else -> {
                                    // The number and its unit share a bottom-aligned row so the
                                    // smaller caption-sized symbol lines up with the base of the
                                    // headline digits.
                                    Row(verticalAlignment = Alignment.Vertical.Bottom) {
                                        Text(
                                            text = MeasureSystemManager.decimalFormat().format(measurement.number),
                                            style = TextStyle(
                                                color = ColorProvider(R.color.text_body),
                                                fontSize = context.getFontDimension(R.dimen.headline_small),
                                                fontWeight = FontWeight.Bold
                                            )
                                        )
                                        // ACTIVITIES is a plain count, so it gets no unit symbol
                                        // after the number.
                                        when (metric) {
                                            DashboardMetric.ACTIVITIES -> {}
                                            else -> {
                                                Text(
                                                    text = measurement.unit.symbol,
                                                    style = TextStyle(
                                                        color = ColorProvider(R.color.text_body),
                                                        fontSize = context.getFontDimension(R.dimen.caption12),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Footer choice: a non-ACTIVITIES metric at zero or below over
                            // WholeTime prompts a first activity; ACTIVITIES over WholeTime shows
                            // a label; every other case tries a comparison with the previous
                            // interval.
                            if (measurement.number.toDouble() <= 0 && state.period == DashboardPeriod.WholeTime && metric != DashboardMetric.ACTIVITIES) {
                                Text(
                                    text = context.getString(R.string.dashboard_widget_title_start_first_activity),
                                    style = TextStyle(
                                        color = ColorProvider(R.color.text_body_secondary)
                                    )
                                )
                            } else if (metric == DashboardMetric.ACTIVITIES && state.period == DashboardPeriod.WholeTime) {
                                // With WholeTime, ACTIVITIES gets this label even when its count
                                // is zero, because the first branch excludes ACTIVITIES.
                                Text(
                                    text = context.getString(R.string.general_activities),
                                    style = TextStyle(
                                        color = ColorProvider(R.color.text_body_secondary)
                                    )
                                )
                            } else {
                                // If previousInterval returns null, the elvis falls through to the
                                // text that formats the ACTIVITIES count for the same period; when
                                // an interval exists, the let block yields Unit and the fallback
                                // is skipped even if no row is drawn.
                                Date().previousInterval(state.period)
                                    ?.let { previousInterval ->
                                        val measurementStartDate = activitiesViewModel.measurement(
                                            metric,
                                            previousInterval
                                        )
                                        // Relative change: a current value of 12 against a
                                        // previous 8 gives (12 - 8) / 8 = 0.5; a previous value of
                                        // 0 gives 0.0 instead of dividing by zero.
                                        val change = when (measurementStartDate.number) {
                                            0 -> 0.0
                                            else -> {
                                                (measurement.number.toDouble() - measurementStartDate.number.toDouble()) / measurementStartDate.number.toDouble()
                                            }
                                        }
                                        // The comparison row appears only with a positive baseline
                                        // and a non-zero change, so equal values or an empty
                                        // previous interval leave the footer blank.
                                        if (measurementStartDate.number.toDouble() > 0 && change != 0.0) {
                                            Row(
                                                modifier = GlanceModifier.fillMaxWidth(),
                                                verticalAlignment = Alignment.Vertical.Bottom
                                            ) {
                                                // The previous-period caption is shown only when the
                                                // period has one; it takes the remaining width and
                                                // pushes the arrow and percentage to the right.
                                                state.period.stringIDForPreviousPeriod?.let { stringID ->
                                                    Text(
                                                        text = context.getString(stringID),
                                                        modifier = GlanceModifier.defaultWeight(),
                                                        style = TextStyle(
                                                            color = ColorProvider(R.color.text_body_secondary)
                                                        )
                                                    )
                                                }
                                                // Since change is non-zero here, change >= 0 means
                                                // an increase: the success colour and an up arrow,
                                                // otherwise brand red and a down arrow.
                                                val changeColor = when (change >= 0) {
                                                    true -> R.color.text_success
                                                    else -> R.color.brand_red_primary
                                                }
                                                // The corner radius is half of iconSize, which makes
                                                // the coloured arrow background a circle.
                                                val iconSize = 15.dp
                                                Image(
                                                    provider = ImageProvider(
                                                        when (change >= 0) {
                                                            true -> R.drawable.hb_ic_arrow_up
                                                            else -> R.drawable.hb_ic_arrow_down
                                                        }
                                                    ),
                                                    contentDescription = null,
                                                    modifier = GlanceModifier
                                                        .size(iconSize)
                                                        .padding(context.getDimension(R.dimen.spacing_2x_small).dp)
                                                        .background(ColorProvider(changeColor))
                                                        .cornerRadius(iconSize / 2),
                                                    colorFilter = ColorFilter.tint(ColorProvider(R.color.white))
                                                )
                                                // The sign is carried by the arrow and colour, so
                                                // only the magnitude is printed, rounded to whole
                                                // percent with the context's locale: a change of
                                                // -0.256 prints as "26%".
                                                Text(
                                                    text = "%.0f%%".format(context.getLocale(), abs(change) * 100),
                                                    modifier = GlanceModifier.padding(
                                                        start = context.getDimension(R.dimen.spacing_x_small).dp
                                                    ),
                                                    style = TextStyle(
                                                        color = ColorProvider(changeColor)
                                                    )
                                                )
                                            }
                                        }
                                    } ?: Text(
                                    text = context.getString(R.string.dashboard_widget_title_from_activities, MeasureSystemManager.decimalFormat().format(activitiesViewModel.measurement(
                                        DashboardMetric.ACTIVITIES,
                                        state.period
                                    ).number)),
                                    style = TextStyle(
                                        color = ColorProvider(R.color.text_body_secondary)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
