/*
 * Captures a Context and an ActivityViewModel and, when run with no arguments, calls one of three
 * activity details actions chosen by id: a track image click, a details dialog, or the basic
 * information header.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityNavigationFunction0 implements Function0 {

    public final Context context;

    // Selects which lambda body invoke runs.
    public final int id;

    public final ActivityViewModel viewModel;

    /**
     * The id comes last here even though it is stored first, and it is not checked against the
     * three known values.
     */
    public ActivityNavigationFunction0(Context context2, ActivityViewModel viewModel2, int i) {

        this.id = i;
        this.context = context2;
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke() {

        int id;
        Context context;
        ActivityViewModel viewModel;

        id = this.id;
        context = this.context;
        viewModel = this.viewModel;
        switch (id) {
            case 0:
                return ActivityDetailsViewKt.trackImageClick(context, viewModel);
            case 1:
                return ActivityDetailsViewKt.showDetailsDialog(context, viewModel);
            // Id 2 and every other unmatched id run basicInformationHeader.
            default:
                return ActivityDetailsViewKt.basicInformationHeader(context, viewModel);
        }
    }
}
