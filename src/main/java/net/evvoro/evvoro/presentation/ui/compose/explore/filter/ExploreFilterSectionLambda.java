/*
 * Captures a FilterSection, an ExploreFilterViewModel and an int. Each call with a Composer and an
 * Integer re-enters the first or second section of the trails-and-activities filter view.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.enums.FilterSection;
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class ExploreFilterSectionLambda implements Function2 {

    public final int classId;

    public final FilterSection section;

    public final ExploreFilterViewModel viewModel;

    public final int changed;

    /**
     * changed comes before classId in the parameter list, so callers must pass the two ints in
     * that order.
     */
    public ExploreFilterSectionLambda(FilterSection filterSection, ExploreFilterViewModel exploreFilterViewModel, int i, int i2) {
        this.classId = i2;
        this.section = filterSection;
        this.viewModel = exploreFilterViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // 0 restarts the first section and any other value the second, each time with the same
        // section, view model and changed value.
        switch (i) {
            case 0:
                return ExploreFilterTrailsActivitiesViewKt.restartFirstSection(this.section, this.viewModel, this.changed, composer, intValue);
            default:
                return ExploreFilterTrailsActivitiesViewKt.restartSecondSection(this.section, this.viewModel, this.changed, composer, intValue);
        }
    }
}
