/*
 * Bundles a filter section, an Android Context and a shared state object into one three-argument
 * callback. The caller supplies a b2_2 value, a Composer and a Number, and invoke casts and
 * forwards them with the captured fields. The variant decides whether sectionLabelContent or
 * sectionValueContent receives them, so one class serves both.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.FilterSection;

import zq.c_2;

public final class FilterSectionContent implements c_2 {
    /**
     * 0 selects sectionLabelContent. Any other value, not only 1, selects sectionValueContent.
     */
    public final int variant;
    public final FilterSection section;
    public final Context context;
    public final b1_2 state;

    public FilterSectionContent(FilterSection filterSection, Context context, b1_2 state, int variant) {
        this.variant = variant;
        this.section = filterSection;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                b2_2 AnimatedContent = (b2_2) obj;
                Composer composer = (Composer) obj2;
                // obj3 arrives boxed and is unboxed to int here, so a non-Number argument throws
                // ClassCastException before the view method is reached.
                int intValue = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.sectionLabelContent(this.section, this.context, this.state, AnimatedContent, composer, intValue);
            default:
                b2_2 AnimatedContent2 = (b2_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.sectionValueContent(this.section, this.context, this.state, AnimatedContent2, composer2, intValue2);
        }
    }
}
