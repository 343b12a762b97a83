/*
 * Produces start or end date content for the filter. The captured DateFormat and Pair are passed,
 * along with the b2_2 value, Composer and unboxed Number, to startDateContent for variant 0 or to
 * endDateContent for any other value.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import java.text.DateFormat;

import androidx.compose.runtime.Composer;

import kotlin.Pair;

import l1.b2_2;

import zq.c_2;

public final class FilterDateFormatContent implements c_2 {
    public final int variant;
    public final DateFormat format;
    /**
     * Both variants receive the whole Pair, never just one of its elements.
     */
    public final Pair range;

    public FilterDateFormatContent(DateFormat dateFormat, Pair pair, int variant) {
        this.variant = variant;
        this.format = dateFormat;
        this.range = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        b2_2 AnimatedContent = (b2_2) obj;
        Composer composer = (Composer) obj2;
        switch (variant) {
            case 0:
                int intValue = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.startDateContent(this.format, this.range, AnimatedContent, composer, intValue);
            default:
                int intValue2 = ((Number) obj3).intValue();
                return ExploreFilterTrailsActivitiesViewKt.endDateContent(this.format, this.range, AnimatedContent, composer, intValue2);
        }
    }
}
