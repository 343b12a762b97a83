/*
 * Captures a single value and, when called with three arguments, renders from it either a pager
 * page or a sort or date-range filter option.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import java.util.List;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.FilterDateRange;
import net.evvoro.evvoro.presentation.enums.FilterSort;

import handler.ApiResultHandler;

public final class ExploreFilterListLambda implements ApiResultHandler {

    public final int classId;

    /**
     * Holds an androidx.compose.foundation.pager.c_2 for classId 0, a FilterSort for 1, and a
     * FilterDateRange for any other value.
     */
    public final Object captured;

    public ExploreFilterListLambda(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 reads a List, a Composer and an Integer, and passes the unboxed integer first to
        // pageContent. Case 1 and the default take a b2_2, a Composer and an Integer, in that
        // order.
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.pager.c_2 pagerValue = (androidx.compose.foundation.pager.c_2) this.captured;
                List list = (List) obj;
                Composer composer = (Composer) obj2;
                return ExploreFilterTabViewKt.pageContent(((Integer) obj3).intValue(), pagerValue, composer, list);
            case 1:
                return ExploreFilterTrailsActivitiesViewKt.sortContent((FilterSort) this.captured, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ExploreFilterTrailsActivitiesViewKt.dateRangeContent((FilterDateRange) this.captured, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
