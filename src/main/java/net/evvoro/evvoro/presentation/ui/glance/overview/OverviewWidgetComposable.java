/*
 * Supplies the two three-argument composable blocks of the overview widget. Each forwards the
 * captured context, widget state, ActivitiesViewModel and TrackState, plus a layout scope, a
 * Composer and an int, to an OverviewGlanceAppWidget draw method. No lambdaId is passed in: the
 * constructor used fixes it, 0 for drawSummaryColumn and 1 for drawActivitiesRow.
 */
package net.evvoro.evvoro.presentation.ui.glance.overview;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.layout.e_2;
import androidx.glance.layout.o_2;

import net.evvoro.evvoro.domain.enums.TrackState;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

import handler.ApiResultHandler;

public final class OverviewWidgetComposable implements ApiResultHandler {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Context context;
    public final OverviewGlanceStateDefinition.OverviewAppWidgetState state;
    public final ActivitiesViewModel viewModel;
    /**
     * Set once per instance and read on every invoke, so repeated renders of a block reuse the
     * same view model and track state.
     */
    public final TrackState trackState;

    public OverviewWidgetComposable(Context context, OverviewGlanceStateDefinition.OverviewAppWidgetState overviewAppWidgetState, ActivitiesViewModel activitiesViewModel, TrackState trackState) {
        this.lambdaId = 0;
        this.context = context;
        this.state = overviewAppWidgetState;
        this.viewModel = activitiesViewModel;
        this.trackState = trackState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 expects an e_2 scope and the default case expects an o_2 scope; the wrong kind
        // throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return OverviewGlanceAppWidget.drawSummaryColumn(this.context, this.state, this.viewModel, this.trackState, (e_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return OverviewGlanceAppWidget.drawActivitiesRow(this.viewModel, this.state, this.trackState, this.context, (o_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public OverviewWidgetComposable(ActivitiesViewModel activitiesViewModel, OverviewGlanceStateDefinition.OverviewAppWidgetState overviewAppWidgetState, TrackState trackState, Context context) {
        this.lambdaId = 1;
        this.viewModel = activitiesViewModel;
        this.state = overviewAppWidgetState;
        this.trackState = trackState;
        this.context = context;
    }
}
