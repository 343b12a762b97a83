/*
 * Holds the period and activity type chosen for the dashboard app widgets as Compose state, and
 * packs them, together with the stored user and track state read at call time, into the state
 * objects the dashboard and overview widgets take.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DashboardGlanceStateDefinition
import net.evvoro.evvoro.presentation.ui.glance.overview.OverviewGlanceStateDefinition

class DashboardWidgetViewModel : EvvoroViewModel() {

    private val periodState = mutableStateOf<DashboardPeriod>(DashboardPeriod.WholeTime)
    var period: DashboardPeriod
        get() = periodState.value
        set(value) { periodState.value = value }

    private val activityTypeState = mutableStateOf<ActivityType?>(null)
    var activityType: ActivityType?
        get() = activityTypeState.value
        set(value) { activityTypeState.value = value }

    /**
     * Nothing to load; the selections live only in this view model.
     */
    override fun fetchData() {}

    override fun reset() {
        super.reset()
        // Restores the values the fields start with: whole time and no activity type.
        period = DashboardPeriod.WholeTime
        activityType = null
    }

    fun getDashboardAppWidgetState(): DashboardGlanceStateDefinition.DashboardAppWidgetState = DashboardGlanceStateDefinition.DashboardAppWidgetState(period, activityType, PreferencesHelper.user)
    fun getOverviewAppWidgetState(): OverviewGlanceStateDefinition.OverviewAppWidgetState = OverviewGlanceStateDefinition.OverviewAppWidgetState(PreferencesHelper.trackState, period, activityType, PreferencesHelper.user)
}
