/*
 * Renders a home-screen widget that shows activity totals for a chosen period and optional
 * activity type, drawn entirely from per-widget state read with currentState. Drawing runs from
 * provideGlance through a GlanceTheme wrapper into provideGlanceContent. That method builds the
 * tap action and a remembered ActivitiesViewModel, then hands off to drawSummaryColumn.
 * drawSummaryColumn branches on whether a user is present, showing either an activity count with a
 * tracking button and three metrics, or sign-in prompts. reload is the entry point for refreshing:
 * it rewrites trackState and user from PreferencesHelper in every placed widget's state, keeps
 * each widget's period and activity type, then redraws them all.
 */
package net.evvoro.evvoro.presentation.ui.glance.overview

import android.content.Context
import android.icu.util.Measure
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.getDimension
import net.evvoro.evvoro.presentation.util.extensions.getFontDimension
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

class OverviewGlanceAppWidget : GlanceAppWidget() {

    /**
     * Both currentState in provideGlanceContent and updateAppWidgetState in reload go through this
     * definition, so they read and write the same per-widget store.
     */
    override val stateDefinition: OverviewGlanceStateDefinition = OverviewGlanceStateDefinition

    /**
     * With Single, the content is composed at one size, and LocalSize reports that size rather
     * than the current cell size.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    /**
     * The id is not used, so every instance gets the same composition, and instances differ only
     * by their stored state.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            provideGlanceWrapper(context, this@OverviewGlanceAppWidget)
        }
    }

    companion object {

        /**
         * Must be called after PreferencesHelper's trackState or user changes, or widgets keep
         * showing the values they last stored.
         */
        suspend fun reload(context: Context) {
            val glanceManager = GlanceAppWidgetManager(context)
            // This fresh instance is used only for its stateDefinition and for updateAll, which
            // targets every placed widget of this class.
            val widget = OverviewGlanceAppWidget()
            // When no widget is placed the loop does nothing, but updateAll below still runs.
            glanceManager.getGlanceIds(OverviewGlanceAppWidget::class.java).forEach { glanceId ->
                updateAppWidgetState(
                    context,
                    widget.stateDefinition,
                    glanceId
                ) { oldState ->
                    OverviewGlanceStateDefinition.OverviewAppWidgetState(
                        trackState = PreferencesHelper.trackState,
                        period = oldState.period,
                        activityType = oldState.activityType,
                        user = PreferencesHelper.user,
                    )
                }
            }
            // Runs after all state writes, so the redraw reads the new trackState and user.
            widget.updateAll(context)
        }

    }

    @Composable
    private fun provideGlanceWrapper(context: Context, widget: OverviewGlanceAppWidget) {
        GlanceTheme {
            widget.provideGlanceContent(context)
        }
    }

    @Composable
    private fun provideGlanceContent(context: Context) {
        // Reads this instance's state, which holds its period, activity type, track state and
        // user.
        val state = currentState<OverviewGlanceStateDefinition.OverviewAppWidgetState>()
        val trackState = state.trackState
        // the button offers pausing while tracking and starting otherwise
        val trackStateForStart = when(trackState) {
            TrackState.START -> TrackState.PAUSE
            else -> TrackState.START
        }
        // remember keeps one view model across recompositions of this content.
        val vm = remember {
            ActivitiesViewModel()
        }
        // activityType is reassigned on every recomposition, so it always follows the stored
        // state.
        vm.activityType = state.activityType

        // subscribe once when the widget content is composed
        LaunchedEffect(Unit) {
            // LaunchedEffect keyed on Unit subscribes once for the life of the composition. A
            // later activityType change does not start a new subscription.
            vm.subscribe()
        }
        // Height is set to half the width, so a 250dp-wide widget gets 125dp of height.
        val imageSize = LocalSize.current

        Column(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(imageSize.width / 2)
                .padding(context.getDimension(R.dimen.spacing_x_large).dp)
                .background(R.color.bg_system)
                .clickable(
                    onClick = actionStartActivity<MainActivity>(
                        state.activityType?.let {
                            // Tapping the widget opens MainActivity with the period, and adds the
                            // activity type only when one is set. When it is null, the elvis
                            // branch sends the period alone.
                            actionParametersOf(
                                ActionParameters.Key<DashboardPeriod>(IntentKey.DASHBOARD_PERIOD.key) to
                                    state.period,
                                ActionParameters.Key<ActivityType>(IntentKey.DASHBOARD_ACTIVITY_TYPE.key) to
                                    it
                            )
                        } ?: actionParametersOf(
                            ActionParameters.Key<DashboardPeriod>(IntentKey.DASHBOARD_PERIOD.key) to
                                state.period
                        )
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Receives the already mapped button state, so the summary never inspects trackState
            // itself.
            drawSummaryColumn(context, state, vm, trackStateForStart)
        }
    }

    @Composable
    private fun ColumnScope.drawSummaryColumn(
        context: Context,
        state: OverviewGlanceStateDefinition.OverviewAppWidgetState,
        vm: ActivitiesViewModel,
        trackStateForStart: TrackState
    ) {
        // The title becomes "<period>, <activity type>" when a type is set, and just the period
        // name otherwise.
        var text = context.getString(state.period.stringID)
        state.activityType?.let {
            text += ", ${context.getString(it.stringID)}"
        }
        Text(
            text = text,
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(
                color = ColorProvider(R.color.brand_red_primary),
                fontSize = context.getFontDimension(R.dimen.caption12),
                fontWeight = FontWeight.Bold
            ),
        )
        // With no user, a log-in banner replaces the activity count. The same check further down
        // swaps the metrics for a placeholder line.
        if (state.user != null) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                drawActivitiesRow(
                    vm = vm,
                    state = state,
                    trackStateForStart = trackStateForStart,
                    context = context
                )
            }
        } else {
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
                ),
            )
        }
        // Acts as a divider between the count and the metrics: a 1dp full-width spacer with
        // spacing_large padding above and below.
        Column(
            modifier = GlanceModifier.padding(
                0.dp,
                context.getDimension(R.dimen.spacing_large).dp,
                0.dp,
                context.getDimension(R.dimen.spacing_large).dp
            )
        ) {
            Spacer(modifier = GlanceModifier.fillMaxWidth().height(1.dp))
        }
        if (state.user != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                drawMetricRow(state, vm, context)
            }
        } else {
            Text(
                text = context.getString(R.string.dashboard_widget_view_title_stats_will_show),
                modifier = GlanceModifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = ColorProvider(R.color.text_body),
                    fontSize = context.getFontDimension(R.dimen.caption12),
                    textAlign = TextAlign.Center
                ),
            )
        }
    }

    /**
     * The count row takes the remaining width through defaultWeight, which pushes the tracking
     * button to the row's end.
     */
    @Composable
    private fun RowScope.drawActivitiesRow(
        vm: ActivitiesViewModel,
        state: OverviewGlanceStateDefinition.OverviewAppWidgetState,
        trackStateForStart: TrackState,
        context: Context
    ) {
        // Asks the view model for the ACTIVITIES measurement over the widget's period, and the
        // result feeds drawMeasureText.
        vm.measurement(DashboardMetric.ACTIVITIES, state.period).let {
            Row(
                modifier = GlanceModifier.defaultWeight(),
                verticalAlignment = Alignment.Bottom
            ) {
                drawMeasureText(it, context)
            }

            // The button carries its own action, sending trackStateForStart to MainActivity under
            // the START_OR_PAUSE_TRACKING key. Its icon and description come from that same mapped
            // state.
            Image(
                provider = ImageProvider(trackStateForStart.drawableID),
                contentDescription = context.getString(trackStateForStart.stringID),
                modifier = GlanceModifier
                    .clickable(
                        onClick = actionStartActivity<MainActivity>(
                            actionParametersOf(
                                ActionParameters.Key<TrackState>(IntentKey.START_OR_PAUSE_TRACKING.key) to
                                    trackStateForStart
                            )
                        )
                    )
            )
        }
    }

    /**
     * Only the Measure's number is shown, formatted by MeasureSystemManager.decimalFormat. The
     * unit is ignored and the label is always the activities string.
     */
    @Composable
    private fun RowScope.drawMeasureText(
        it: Measure,
        context: Context
    ) {
        Text(
            text = MeasureSystemManager.decimalFormat().format(it.number),
            style = TextStyle(
                color = ColorProvider(R.color.text_body),
                fontSize = 56.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = context.getString(R.string.general_activities),
            style = TextStyle(
                color = ColorProvider(R.color.text_body_secondary),
                fontSize = context.getFontDimension(R.dimen.caption12)
            ),
        )
    }

    /**
     * All three metrics use the same period and view model. The first two get end padding of
     * spacing_large as a gap, and the last has none so the row ends flush.
     */
    @Composable
    private fun RowScope.drawMetricRow(
        state: OverviewGlanceStateDefinition.OverviewAppWidgetState,
        vm: ActivitiesViewModel,
        context: Context
    ) {
        MetricView(
            DashboardMetric.DISTANCE,
            state.period,
            vm,
            context,
            GlanceModifier.padding(0.dp, 0.dp, context.getDimension(R.dimen.spacing_large).dp, 0.dp)
        )

        MetricView(
            DashboardMetric.ELEVATION_GAIN,
            state.period,
            vm,
            context,
            GlanceModifier.padding(0.dp, 0.dp, context.getDimension(R.dimen.spacing_large).dp, 0.dp)
        )

        MetricView(
            DashboardMetric.DURATION,
            state.period,
            vm,
            context
        )
    }

}
