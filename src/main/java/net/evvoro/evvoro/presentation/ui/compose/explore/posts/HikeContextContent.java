/*
 * Draws either the duration badge or the image pager section for one Hike, each of which also
 * needs the Context. The Hike and Context come first in both calls, followed by the caller's
 * scope, Composer and changed flags.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;

import zq.c_2;

// Two composable bodies share this class; index picks the one to run.
public final class HikeContextContent implements c_2 {

    /**
     * 0 selects the duration badge; any other value selects the image pager section.
     */
    public final int index;
    public final Hike hike;
    public final Context context;

    public HikeContextContent(Context context, Hike hike, int index) {
        this.index = index;
        this.hike = hike;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int selected = this.index;
        // The scope must be a b2_2, otherwise the cast throws before either body runs.
        b2_2 boxScope = (b2_2)scope;
        Composer composerRef = (Composer)composer;
        int changedFlags = (Integer)changed;
        switch (selected) {
            case 0:
                return ActivityPostViewKt.durationBadge(
                        this.hike, this.context, boxScope, composerRef, changedFlags);
            default:
                return ActivityPostViewKt.imagePagerSection(
                        this.hike, this.context, boxScope, composerRef, changedFlags);
        }
    }
}
