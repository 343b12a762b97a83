/*
 * A click action on a Hike that forwards the captured context, state and hike to one of five
 * handlers: open an activity, open an activity post, or pause, resume or finish tracking.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.TrackStateToolbarKt;

public final class HikeActionSupplier implements Function0 {
    public final int variant;

    public final Context context;

    public final Hike hike;

    public final MutableState state;

    /**
     * The two constructors differ only in parameter order. Both fill the same fields, so an
     * instance behaves the same whichever one built it.
     */
    public HikeActionSupplier(final Hike hike, final Context context, final MutableState state, final int variant) {
        this.variant = variant;
        this.hike = hike;
        this.context = context;
        this.state = state;
    }

    public HikeActionSupplier(final Context context, final Hike hike, final MutableState state, final int variant) {
        this.variant = variant;
        this.context = context;
        this.hike = hike;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every handler receives context, state and hike in that order. Values 0 to 3 pick named
        // handlers, and 4 or any other value finishes tracking.
        switch (this.variant) {
            case 0:
                return ActivityItemViewKt.onActivityClick(this.context, this.state, this.hike);
            case 1:
                return ActivityPostViewKt.onActivityPostClick(this.context, this.state, this.hike);
            case 2:
                return TrackStateToolbarKt.onPauseClick(this.context, this.state, this.hike);
            case 3:
                return TrackStateToolbarKt.onResumeClick(this.context, this.state, this.hike);
            default:
                return TrackStateToolbarKt.onFinishClick(this.context, this.state, this.hike);
        }
    }
}
