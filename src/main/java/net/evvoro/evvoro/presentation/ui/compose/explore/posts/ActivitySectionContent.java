/*
 * Turns one Hike into any of eight post sections, such as the header row, the comment buttons, the
 * badges, the stats row and the team avatars, each drawn by ActivityPostViewKt. Every section gets
 * the same Hike plus the caller's scope, Composer and changed flags unchanged, and invoke returns
 * whatever the chosen body returns.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;

import zq.c_2;

// Several composable bodies share this class; index picks the one to run.
public final class ActivitySectionContent implements c_2 {

    /**
     * Values 0 to 6 select a named section; 7 and any other value, negative ones too, fall through
     * to the team avatars row.
     */
    public final int index;
    public final Hike hike;

    public ActivitySectionContent(Hike hike, int index) {
        this.index = index;
        this.hike = hike;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int selected = this.index;
        b2_2 boxScope = (b2_2)scope;
        Composer composerRef = (Composer)composer;
        // The changed argument must be a non-null Integer, or unboxing throws before any section
        // is drawn.
        int changedFlags = (Integer)changed;
        switch (selected) {
            case 0: return ActivityPostViewKt.activityHeaderRow(hike, boxScope, composerRef, changedFlags);
            case 1: return ActivityPostViewKt.commentsButton(hike, boxScope, composerRef, changedFlags);
            case 2: return ActivityPostViewKt.commentsButtonContent(hike, boxScope, composerRef, changedFlags);
            case 3: return ActivityPostViewKt.recordsCountLabel(hike, boxScope, composerRef, changedFlags);
            case 4: return ActivityPostViewKt.editorPickBadge(hike, boxScope, composerRef, changedFlags);
            case 5: return ActivityPostViewKt.privacyBadge(hike, boxScope, composerRef, changedFlags);
            case 6: return ActivityPostViewKt.activityStatsRow(hike, boxScope, composerRef, changedFlags);
            default: return ActivityPostViewKt.teamAvatarsRow(hike, boxScope, composerRef, changedFlags);
        }
    }
}
