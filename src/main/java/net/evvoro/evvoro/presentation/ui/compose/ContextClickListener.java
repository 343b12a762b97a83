/*
 * Turns a Context and a variant number into a View.OnClickListener that forwards each click, with
 * the clicked View, to one of three handlers in the activity, review and trail views.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;
import android.view.View;

public final class ContextClickListener implements View.OnClickListener {
    // Selects which lambda body onClick() runs.
    public final int classId;
    public final Context context;

    @Override
    public final void onClick(View view) {
        // Values other than 0 and 1 run the trail toggle handler; each case returns at once, so
        // only one handler runs per click.
        switch (this.classId) {
            case 0:
                OnlineActivitiesViewKt.onSearchActivities$lambda$14$lambda$1(this.context, view);
                return;
            case 1:
                ProReviewsViewKt.ProReviewView$lambda$15$lambda$13$lambda$12(this.context, view);
                return;
            default:
                TrailsViewKt.ListToggleButton$lambda$1(this.context, view);
                return;
        }
    }

    public ContextClickListener(Context context, int i10) {
        this.classId = i10;
        this.context = context;
    }
}
