/*
 * Packs a no-argument click action from an index and two untyped slots, so one class can serve the
 * clap, share, unfollow and open-profile actions. invoke casts t1 and t2 to the types the chosen
 * helper needs and returns its result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

// Several actions share this class; index picks the one to run.
public final class ActivityActionLambda implements Function0 {

    public final int index;
    /**
     * Slot types per index: 0 is Context and ActivityClapViewModel, 1 is Context and Hike, 2 is
     * UserDataViewModel and b1_2, and anything else is Function2 and UserDataViewModel.
     */
    public final Object t1;
    public final Object t2;

    public ActivityActionLambda(int index, Object t1, Object t2) {
        this.index = index;
        this.t1 = t1;
        this.t2 = t2;
    }

    @Override
    public final Object invoke() {
        // The casts happen only at call time, so a wrong pairing of index and slots is not caught
        // at construction but throws ClassCastException when the action runs.
        switch (this.index) {
            case 0:
                return ActivityPostViewKt.clapWithAuthorization(
                        (Context) this.t1,
                        (ActivityClapViewModel) this.t2);

            case 1:
                return ActivityPostViewKt.shareActivity(
                        (Context) this.t1,
                        (Hike) this.t2);

            case 2:
                return ActivityPostViewKt.unfollowUser(
                        (UserDataViewModel) this.t1,
                        (b1_2) this.t2);

            default:
                return ActivityPostViewKt.openUserPage(
                        (Function2) this.t1,
                        (UserDataViewModel) this.t2);
        }
    }
}
