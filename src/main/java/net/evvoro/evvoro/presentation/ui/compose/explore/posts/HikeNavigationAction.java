/*
 * Binds a Hike to an activity-click callback and, when invoked with no arguments, forwards both
 * either to the comments opener or to the activity URI opener, returning that helper's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Hike;

// Two actions share this class; index picks the one to run.
public final class HikeNavigationAction implements Function0 {

    /**
     * 0 opens comments; any other value opens the activity URI. Both paths receive the same two
     * arguments in the same order.
     */
    public final int index;
    public final Hike hike;
    public final Function2 onActivityClick;

    public HikeNavigationAction(Hike hike, Function2 onActivityClick, int index) {
        this.index = index;
        this.hike = hike;
        this.onActivityClick = onActivityClick;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ActivityPostViewKt.openComments(
                        this.hike,
                        this.onActivityClick);

            default:
                return ActivityPostViewKt.openActivityUri(
                        this.hike,
                        this.onActivityClick);
        }
    }
}
