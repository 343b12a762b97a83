/*
 * Dispatches a three-argument call to one of thirty static content functions spread across the
 * TrackStateToolbar, onboarding-task and profile singleton holders, with classId as the only
 * stored data. The targets take only scope, composer and changed, so an instance carries no
 * per-use state and its behaviour is fixed by the number it was built with. The scope is cast per
 * branch to b2_2, c0_2 or LazyItemScope, tying each classId to one scope type.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import l1.b2_2;
import l1.c0_2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ComposableSingletons$DownloadMapInfoViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ComposableSingletons$ProMapsProOnboardingTaskViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ComposableSingletons$ProOnboardingTasksViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ComposableSingletons$RoutePlannerProOnboardingTaskViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ComposableSingletons$EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ComposableSingletons$FollowsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ComposableSingletons$ProfileViewKt;

public final class ComposableSingletonContent implements zq.c_2 {
    /**
     * Values 0 through 28 each name one target, and anything else falls to the ProfileView
     * function in the default branch; a wrong id calls a different function and fails only when
     * its scope cast does not match.
     */
    public final int classId;

    public ComposableSingletonContent(int classId) {
        this.classId = classId;
    }

    /**
     * changed is unboxed from Integer in every branch, so a null value throws NullPointerException
     * whichever target is chosen.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Example: classId 10 casts the scope to c0_2 and calls the
        // RoutePlannerProOnboardingTaskView function; if the caller passes a b2_2 scope instead,
        // the cast throws ClassCastException before that function runs.
        switch (this.classId) {
            // Cases 0 to 2 target ComposableSingletons$TrackStateToolbarKt, all with a b2_2 scope.
            case 0:
                return ComposableSingletons$TrackStateToolbarKt.lambda$240118826$lambda$13$lambda$12((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ComposableSingletons$TrackStateToolbarKt.lambda$647443203$lambda$4((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ComposableSingletons$TrackStateToolbarKt.lambda$934291145$lambda$8((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            // Cases 3 to 6 target DownloadMapInfoView functions; 3, 4 and 5 expect a LazyItemScope
            // and 6 expects b2_2.
            case 3:
                return ComposableSingletons$DownloadMapInfoViewKt.lambda$1755242231$lambda$6((LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ComposableSingletons$DownloadMapInfoViewKt.lambda$1986005678$lambda$1((LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ComposableSingletons$DownloadMapInfoViewKt.lambda$2119101136$lambda$0((LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ComposableSingletons$DownloadMapInfoViewKt.lambda$813619554$lambda$3$lambda$2((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            // Cases 7 to 12 cover the ProMaps, ProOnboardingTasks and RoutePlanner onboarding-task
            // functions; only case 10 expects c0_2.
            case 7:
                return ComposableSingletons$ProMapsProOnboardingTaskViewKt.lambda$1297146608$lambda$6((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ComposableSingletons$ProOnboardingTasksViewKt.lambda$1583127781$lambda$7((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return ComposableSingletons$ProOnboardingTasksViewKt.lambda$811665860$lambda$5((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return ComposableSingletons$RoutePlannerProOnboardingTaskViewKt.lambda$1103539576$lambda$0((c0_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return ComposableSingletons$RoutePlannerProOnboardingTaskViewKt.lambda$1625056838$lambda$5((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return ComposableSingletons$RoutePlannerProOnboardingTaskViewKt.lambda$296468604$lambda$4((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            // Cases 13 to 15 target EmailVerificationView: 13 expects a LazyItemScope and the
            // other two b2_2.
            case 13:
                return ComposableSingletons$EmailVerificationViewKt.lambda$147673109$lambda$3((LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return ComposableSingletons$EmailVerificationViewKt.lambda$770259541$lambda$5((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return ComposableSingletons$EmailVerificationViewKt.lambda$821593106$lambda$6((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            // Cases 16 and 17 target FollowsView, both with a LazyItemScope.
            case 16:
                return ComposableSingletons$FollowsViewKt.lambda$1994349095$lambda$3((LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return ComposableSingletons$FollowsViewKt.lambda$600391985$lambda$0((LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            // From case 18 on, every branch targets ProfileView; 19 and 28 expect c0_2 and the
            // rest b2_2.
            case 18:
                return ComposableSingletons$ProfileViewKt.lambda$1029311707$lambda$30((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                return ComposableSingletons$ProfileViewKt.lambda$1324750721$lambda$23((c0_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 20:
                return ComposableSingletons$ProfileViewKt.lambda$1361606223$lambda$44((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 21:
                return ComposableSingletons$ProfileViewKt.lambda$1582082894$lambda$20((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 22:
                return ComposableSingletons$ProfileViewKt.lambda$1598496630$lambda$21((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 23:
                return ComposableSingletons$ProfileViewKt.lambda$1614910366$lambda$22((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 24:
                return ComposableSingletons$ProfileViewKt.lambda$1631324102$lambda$23((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 25:
                return ComposableSingletons$ProfileViewKt.lambda$1643299808$lambda$30((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 26:
                return ComposableSingletons$ProfileViewKt.lambda$1657892040$lambda$34((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 27:
                return ComposableSingletons$ProfileViewKt.lambda$1694921159$lambda$17((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 28:
                return ComposableSingletons$ProfileViewKt.lambda$1911830532$lambda$12((c0_2) scope, (Composer) composer, ((Integer) changed).intValue());
            // Reached for classId 29 and for any value outside 0 to 28.
            default:
                return ComposableSingletons$ProfileViewKt.lambda$1912915337$lambda$31((b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
