/*
 * Routes a three-argument call to one of thirty static content functions, chosen only by lambdaId.
 * They cover the profile, pro-onboarding, records-timeline and safety-watch screens. Ids 0 through
 * 28 each map to one function, and any other id runs ProjectedRouteViewKt.columnContent. The first
 * argument's expected type depends on the target. It is c0_2 for column content and b2_2 for row
 * content. Case 3 expects androidx.compose.animation.p_2 and case 26 expects
 * androidx.compose.foundation.lazy.e_2. The second argument is always a Composer and the third an
 * Integer.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ComposableSingletons$ProOnboardingFinishViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ComposableSingletons$ProOnboardingRoutePlannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ComposableSingletons$ProOnboardingWelcomeViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.ComposableSingletons$RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ComposableSingletons$PeopleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ComposableSingletons$PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ComposableSingletons$ProjectedRouteViewKt;

public final class ComposableSingletonRouter implements zq.c_2 {
    /**
     * lambdaId is the only state, so instances with equal ids behave the same.
     */
    public final int lambdaId;

    public ComposableSingletonRouter(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                // Id 0 is the only profile-screen entry. The Integer is passed on boxed, so no
                // unboxing happens in this class.
                return ComposableSingletons$ProfileViewKt.columnContent((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                // Ids 1 to 4 belong to ProOnboardingFinishViewKt. Ids do not follow the content
                // names: 1 is secondColumnContent and 2 is columnContent.
                return ComposableSingletons$ProOnboardingFinishViewKt.secondColumnContent((c0_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 2:
                return ComposableSingletons$ProOnboardingFinishViewKt.columnContent((c0_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 3:
                // Id 3 is the only entry whose first argument is an androidx.compose.animation.p_2
                // rather than a row or column scope.
                return ComposableSingletons$ProOnboardingFinishViewKt.animatedContent((androidx.compose.animation.p_2) obj,
                        (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$ProOnboardingFinishViewKt.rowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 5:
                // Ids 5 and 6 cover ProOnboardingRoutePlannerViewKt, one column and one row.
                return ComposableSingletons$ProOnboardingRoutePlannerViewKt.columnContent((c0_2) obj,
                        (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$ProOnboardingRoutePlannerViewKt.rowContent((b2_2) obj,
                        (Composer) obj2, (Integer) obj3);
            case 7:
                // Ids 7 to 10 cover the welcome view: 7 is thirdColumnContent, 8 columnContent, 9
                // secondColumnContent and 10 rowContent.
                return ComposableSingletons$ProOnboardingWelcomeViewKt.thirdColumnContent((c0_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 8:
                return ComposableSingletons$ProOnboardingWelcomeViewKt.columnContent((c0_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 9:
                return ComposableSingletons$ProOnboardingWelcomeViewKt.secondColumnContent((c0_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 10:
                return ComposableSingletons$ProOnboardingWelcomeViewKt.rowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 11:
                // Ids 11 and 12 are the two row contents of RecordsTimelineViewKt.
                return ComposableSingletons$RecordsTimelineViewKt.rowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 12:
                return ComposableSingletons$RecordsTimelineViewKt.secondRowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 13:
                // Ids 13 to 20 cover PeopleViewKt. The mapping jumps between row and column
                // content, so 15 is fifthRowContent and 16 is columnContent. Any renumbering must
                // keep each caller's id paired with its target.
                return ComposableSingletons$PeopleViewKt.secondRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$PeopleViewKt.rowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$PeopleViewKt.fifthRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$PeopleViewKt.columnContent((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$PeopleViewKt.fourthRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$PeopleViewKt.thirdRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$PeopleViewKt.thirdColumnContent((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$PeopleViewKt.secondColumnContent((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                // Ids 21 and 22 are the PersonEditorViewKt row contents.
                return ComposableSingletons$PersonEditorViewKt.rowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 22:
                return ComposableSingletons$PersonEditorViewKt.secondRowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 23:
                // Ids 23 to 28 and the default all belong to ProjectedRouteViewKt.
                return ComposableSingletons$ProjectedRouteViewKt.secondRowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 24:
                return ComposableSingletons$ProjectedRouteViewKt.thirdRowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 25:
                return ComposableSingletons$ProjectedRouteViewKt.secondColumnContent((c0_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 26:
                // Id 26 expects an androidx.compose.foundation.lazy.e_2 as its first argument.
                return ComposableSingletons$ProjectedRouteViewKt.lazyItemContent((androidx.compose.foundation.lazy.e_2) obj,
                        (Composer) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$ProjectedRouteViewKt.fourthRowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            case 28:
                return ComposableSingletons$ProjectedRouteViewKt.rowContent((b2_2) obj, (Composer) obj2,
                        (Integer) obj3);
            default:
                // The default absorbs every id outside 0 to 28, so an out-of-range id renders this
                // column content instead of failing. The c0_2 cast then throws if the caller
                // passed a row scope.
                return ComposableSingletons$ProjectedRouteViewKt.columnContent((c0_2) obj, (Composer) obj2,
                        (Integer) obj3);
        }
    }
}
