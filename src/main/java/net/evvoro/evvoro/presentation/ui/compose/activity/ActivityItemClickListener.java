/*
 * Turns a click on a view into a hike handler call. The stored context and hike are passed,
 * together with the clicked view, to either the comments handler or the records timeline handler.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;
import android.view.View;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;

public final class ActivityItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Hike hike;

    public ActivityItemClickListener(Context context, Hike hike, int kind) {
        this.kind = kind;
        this.context = context;
        this.hike = hike;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the comments handler; every other value goes to the timeline handler.
        switch (this.kind) {
            case 0:
                ActivityCommentsViewKt.onCommentHikeClick(this.context, this.hike, view);
                return;
            default:
                RecordsTimelineViewKt.onTimelineHikeClick(this.context, this.hike, view);
                return;
        }
    }
}
