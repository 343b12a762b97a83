/*
 * Wraps one captured value as a no-argument function for the explore filter tab view. classId
 * decides both the value's type and the routine that receives it.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class ExploreFilterStateLambda implements Function0 {

    public final int classId;

    public final Object captured;

    public ExploreFilterStateLambda(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 expects a PagerState, evaluated by ExploreFilterTabViewKt$ExploreFilterTabView$3$1$1;
        // 1 expects a Function0 and 2 a List. Any other value expects an ExploreFilterViewModel,
        // and a mismatch throws ClassCastException on invoke.
        switch (this.classId) {
            case 0:
                return ExploreFilterTabViewKt$ExploreFilterTabView$3$1$1.evaluate((PagerState) this.captured);
            case 1:
                return ExploreFilterTabViewKt.runCallback((Function0) this.captured);
            case 2:
                return ExploreFilterTabViewKt.listAction((List) this.captured);
            default:
                return ExploreFilterTabViewKt.runViewModelAction((ExploreFilterViewModel) this.captured);
        }
    }
}
