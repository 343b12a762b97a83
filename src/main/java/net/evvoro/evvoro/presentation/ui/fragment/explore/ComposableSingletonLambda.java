/*
 * Routes a four-argument call to one of four static composable-content functions in the
 * follow-users, map and trail item singletons, chosen by a case number fixed at construction. No
 * fragment or other state is captured, so one instance per case can be reused.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l1.u_2;

import net.evvoro.evvoro.presentation.ui.compose.trail.ComposableSingletons$TrailItemViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.ComposableSingletons$MapFragmentKt;

import zq.d_2;

/**
 * Composable singleton content lambdas for the follow-users, map and trail item views.
 */
public final class ComposableSingletonLambda implements d_2 {
    public final int caseIndex;

    public ComposableSingletonLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        // Each argument is cast before the call, so an argument of the wrong type throws
        // ClassCastException. Cases 2 and 3 differ in their target and in the type the second
        // argument must have (e_2 or d_2), and any index above 2 selects case 3's target.
        switch (caseIndex) {
            case 0:
                return ComposableSingletons$FollowUsersFragmentKt.renderMyProfileLink((Function0) a, (Function1) b, (Composer) c, (Integer) d);
            case 1:
                return ComposableSingletons$MapFragmentKt.proMapsProOnboardingContent((Function0) a, (Function1) b, (Composer) c, (Integer) d);
            case 2:
                return ComposableSingletons$TrailItemViewKt.coverImageWithProgressContent((u_2) a, (com.skydoves.landscapist.glide.e_2) b, (Composer) c, (Integer) d);
            default:
                return ComposableSingletons$TrailItemViewKt.coverImageContent((u_2) a, (com.skydoves.landscapist.glide.d_2) b, (Composer) c, (Integer) d);
        }
    }
}
