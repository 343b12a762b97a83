/*
 * Wraps an ActivityViewModel as a no-argument callback. kind picks which of four
 * ActivityDetailsViewKt functions receives the view model when invoked.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityViewModelSupplier implements Function0 {

    public final int kind;
    public final ActivityViewModel viewModel;

    /**
     * The field holds the view model reference, not a copy of any of its values. Each invoke
     * therefore passes whatever that object holds at call time.
     */
    public ActivityViewModelSupplier(ActivityViewModel activityViewModel, int kind) {
        this.kind = kind;
        this.viewModel = activityViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ActivityViewModel activityViewModel = this.viewModel;
        switch (kind) {
            case 0:
                return ActivityDetailsViewKt.readBasicInfoState(activityViewModel);
            case 1:
                return ActivityDetailsViewKt.basicInformationAction(activityViewModel);
            case 2:
                return ActivityDetailsViewKt.detailsTitle(activityViewModel);
            // Kind 3 and any value outside 0 to 2 fall through to isBasicInfoReady.
            default:
                return ActivityDetailsViewKt.isBasicInfoReady(activityViewModel);
        }
    }
}
