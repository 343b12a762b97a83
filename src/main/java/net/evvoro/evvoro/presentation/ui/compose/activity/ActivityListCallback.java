/*
 * Wraps one ActivityViewModel as a one-argument callback. The incoming value is cast to List and
 * passed to one of three ActivityDetailsViewKt update functions, and that function's result is
 * returned.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityListCallback implements Function1 {
    public final int kind;
    public final ActivityViewModel viewModel;

    public ActivityListCallback(ActivityViewModel activityViewModel, int i) {
        this.kind = i;
        this.viewModel = activityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 selects updateBasicInfoTitles and kind 1 updateBasicInfoItems. Any other value
        // selects updateBasicInfoList. A non-List argument fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt.updateBasicInfoTitles(this.viewModel, (List) obj);
            case 1:
                return ActivityDetailsViewKt.updateBasicInfoItems(this.viewModel, (List) obj);
            default:
                return ActivityDetailsViewKt.updateBasicInfoList(this.viewModel, (List) obj);
        }
    }
}
