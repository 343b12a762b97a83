/*
 * Forwards a three-argument content call to one of ten composables that each take the same
 * captured `ActivityViewModel`. `kind` chooses the target and also decides the type the first
 * argument is cast to.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityScreenContent implements zq.c_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final ActivityViewModel viewModel;

    public ActivityScreenContent(ActivityViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Most kinds expect an `l1.b2_2` receiver. Kind 0 instead expects a `LazyItemScope`, and
        // the default branch expects `l1.q1_2`.
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt.renderDetailsPanel(this.viewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ActivityDetailsViewKt.detailsHeader(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ActivityDetailsViewKt.metadataSection(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ActivityDetailsViewKt.renderBasicInfoTail(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ActivityDetailsViewKt.renderBasicInfoCard(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ActivityDetailsViewKt.metadataRowContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ActivityDetailsViewKt.renderDetailsHeader(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ActivityDetailsViewKt.renderDetailsFooter(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ActivityDetailsViewKt.metadataSectionContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Reached for kind 9 and any other value outside 0–8. This is the only branch that
                // targets the image editor rather than the details view.
                return ActivityImageEditorViewKt.contentWithPadding(this.viewModel, (l1.q1_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
