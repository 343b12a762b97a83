/*
 * Captures the activities view model and acts as a three-argument content body. It renders either
 * the dashboard section row or its row content, chosen by kind, passing a b2_2 scope, the Composer
 * and an unboxed int.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

/** Shared composable lambda over the activities view model; {@code kind} selects the content. */
public final class ActivitiesSectionRenderer implements zq.c_2 {
    public final int kind;
    public final ActivitiesViewModel viewModel;

    /**
     * Kind is the last parameter; 0 picks the row and any other value picks the row content.
     */
    public ActivitiesSectionRenderer(ActivitiesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
                // intValue unboxes the third argument, so a null there throws NullPointerException
                // before the helper runs.
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.dashboardSectionRow(viewModel, (b2_2) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.dashboardSectionRowContent(viewModel, (b2_2)p0, (Composer)p1, ((Integer)p2).intValue());

        }
    }
}
