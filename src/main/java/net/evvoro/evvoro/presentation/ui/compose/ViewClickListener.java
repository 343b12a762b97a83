/*
 * Turns a captured object and a Context into a click listener that forwards each click to one of
 * four handlers in the activity, trail and user views. The general constructor takes the variant
 * number, while the two-argument one always builds variant 3 for a Hike.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;
import android.view.View;

import net.evvoro.evvoro.data.enums.TrailSource;
import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which lambda body onClick() runs.
    public final int classId;
    public final Context context;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // target's type follows classId: OnlineActivityViewModel for 0, TrailsViewModel for 1,
        // TrailSource.Completed for 2 and Hike otherwise. Any value above 2 takes the default, so
        // the general constructor called with 3 behaves like the Hike constructor.
        switch (this.classId) {
            case 0:
                OnlineActivitiesViewKt.onSearchActivities$lambda$14$lambda$10$lambda$9((OnlineActivityViewModel) this.target, this.context, view);
                return;
            case 1:
                TrailsViewKt.ListToggleButton$lambda$5$lambda$4((TrailsViewModel) this.target, this.context, view);
                return;
            case 2:
                TrailsViewKt.ListToggleButton$lambda$6((TrailSource.Completed) this.target, this.context, view);
                return;
            // Unlike the other handlers, this one receives the Context before the target.
            default:
                UsersViewKt.ProfileView$lambda$44(this.context, (Hike) this.target, view);
                return;
        }
    }

    public ViewClickListener(Object obj, Context context, int i10) {
        this.classId = i10;
        this.target = obj;
        this.context = context;
    }

    public ViewClickListener(Context context, Hike hike) {
        this.classId = 3;
        this.context = context;
        this.target = hike;
    }
}
