/*
 * Wraps a Hike, a Context and a Function1 into a no-argument action that either opens the team
 * members of the hike or handles a reference activity click in the dashboard view. Both helpers
 * receive the three values in the same order, and the action returns their result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ActivityDashboardViewKt;

// Two actions share this class; each constructor sets the index of its action.
public final class ActivityNavigationAction implements Function0 {

    public final int index;
    public final Hike hike;
    public final Context context;
    public final Function1 function;

    /**
     * Function1 before Context gives index 0, the team members opener; the other constructor lists
     * Context first and gives index 1, so argument order at the call site picks the action.
     */
    public ActivityNavigationAction(Hike hike, Function1 function, Context context) {
        this.index = 0;
        this.hike = hike;
        this.context = context;
        this.function = function;
    }

    public ActivityNavigationAction(Hike hike, Context context, Function1 function) {
        this.index = 1;
        this.hike = hike;
        this.context = context;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ActivityPostViewKt.openTeamMembers(
                        this.hike,
                        this.context,
                        this.function);

            default:
                return ActivityDashboardViewKt.onReferenceActivityClick(
                        this.hike,
                        this.context,
                        this.function);
        }
    }
}
