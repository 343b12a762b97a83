/*
 * Wraps one of two save activity pager views as a Function2 that takes a Composer and a boxed int.
 * The constructor captures a view model, a flag, the pager state, a Function2 and an int. invoke
 * forwards these, plus its own two arguments, to the view the kind picks.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class SaveActivityPagerContentLambda implements Function2 {
    // Selects which composable view invoke() runs.
    public final int kind;
    public final ActivityViewModel activityViewModel;
    public final boolean flag;
    public final PagerState pagerState;
    public final Function2 function2;
    public final int changed;

    /**
     * changed and kind are both ints and changed comes first, so swapping them compiles but picks
     * the wrong view. kind 0 selects the route information view and any other value selects the
     * activity name view.
     */
    public SaveActivityPagerContentLambda(ActivityViewModel activityViewModel, boolean flag, PagerState pagerState, Function2 function2, int changed, int kind) {
        this.kind = kind;
        this.activityViewModel = activityViewModel;
        this.flag = flag;
        this.pagerState = pagerState;
        this.function2 = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured changed value and the int unboxed from obj2 are separate arguments, and
        // both reach the view.
        switch (this.kind) {
            case 0:
                return SaveActivityPagerViewKt.showRouteInformationView(this.activityViewModel, this.flag, this.pagerState, this.function2, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SaveActivityPagerViewKt.showActivityNameView(this.activityViewModel, this.flag, this.pagerState, this.function2, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
