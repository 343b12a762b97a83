/*
 * Pairs a Function1 callback with an ActivityViewModel so that a metadata function can run later
 * with no arguments. Kind 0 calls invokeMetadataSelection; any other kind calls
 * invokeMetadataAction.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityNavigationAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final ActivityViewModel viewModel;

    /**
     * Both captured values go, callback first, to whichever function kind picks. Neither is
     * checked for null here.
     */
    public ActivityNavigationAction(int kind, Function1 function1, ActivityViewModel activityViewModel) {
        this.kind = kind;
        this.callback = function1;
        this.viewModel = activityViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ActivityViewModel activityViewModel = this.viewModel;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0:
                return ActivityDetailsViewKt.invokeMetadataSelection(function1, activityViewModel);
            default:
                // Any kind other than 0, not only 1, takes this branch.
                return ActivityDetailsViewKt.invokeMetadataAction(function1, activityViewModel);
        }
    }
}
