/*
 * Defers a zero-argument call until invoke, routing the single captured target by kind to one of
 * seven functions. Cases 0 to 3 read a value from a z0_2 holder or a view model. Cases 4 to 6 act
 * on a Context, a Bitmap or a Function0. The target's runtime type must match the cast used for
 * its kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.z0_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

public final class ActivityLazyProvider implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Nothing here ties kind to target. A target of the wrong type for its kind fails with
     * ClassCastException only when invoke runs.
     */
    public ActivityLazyProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ActivityDetailsDashboardViewKt$ActivityDetailsDashboardView$2$1.selectedDayValue((z0_2) target);
            case 1:
                return ActivityEditorViewKt$ListView$2$1.progressScenarioOf((UserDataListViewModel) target);
            case 2:
                return PackWeightsEditorViewKt$PackWeightsEditorView$1$1.readProgressScenario((GearListsViewModel) target);
            case 3:
                // Kinds 2 and 3 call readProgressScenario on different holders, one for a
                // GearListsViewModel and one for a GearViewModel. The target type must match
                // whichever kind was chosen.
                return PackWeightsEditorViewKt$PackWeightsEditorView$gearViewModel$2$1$1.readProgressScenario((GearViewModel) target);
            case 4:
                return ActivityDetailsDashboardViewKt.openPricing((Context) target);
            case 5:
                return ActivityDetailsViewKt.bitmapAsObject((Bitmap) target);
            default:
                // Kind 6 and every kind not listed reach this branch, which treats target as a
                // Function0.
                return ActivityImageEditorViewKt.invokeAction((Function0) target);
        }
    }
}
