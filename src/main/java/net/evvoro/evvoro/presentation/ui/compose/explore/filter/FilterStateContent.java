/*
 * Supplies four three-argument content bodies, each taking a b2_2 value, a Composer and a Number
 * unboxed to int. Only the shared state object is captured. The variant chooses among
 * expandedHeaderContent, expandedBodyContent, collapsedHeaderContent and collapsedBodyContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;

import zq.c_2;

public final class FilterStateContent implements c_2 {
    /**
     * 0 and 1 are the expanded header and body, and 2 is the collapsed header. Every other value
     * selects the collapsed body.
     */
    public final int variant;
    public final b1_2 state;

    public FilterStateContent(int variant, b1_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // Both casts run before the switch, so a wrong argument type fails whatever the variant
        // is.
        b2_2 AnimatedContent = (b2_2) obj;
        Composer composer = (Composer) obj2;
        switch (variant) {
            case 0:
                int intValue = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.expandedHeaderContent(this.state, AnimatedContent, composer, intValue);
            case 1:
                int intValue2 = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.expandedBodyContent(this.state, AnimatedContent, composer, intValue2);
            case 2:
                int intValue3 = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.collapsedHeaderContent(this.state, AnimatedContent, composer, intValue3);
            default:
                int intValue4 = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.collapsedBodyContent(this.state, AnimatedContent, composer, intValue4);
        }
    }
}
