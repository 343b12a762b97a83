/*
 * Renders the clap button area of a post in one of two forms, the content or the full row, from
 * the same five values. Both constructors take the same parameter types in a different order, and
 * that order alone decides the index. Each invoke passes all five values, then the scope, Composer
 * and changed flags, to the chosen body.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;

import zq.c_2;

// Two composable bodies share this class; each constructor sets the index of its body.
public final class ClapButtonSection implements c_2 {

    public final int index;
    public final Context context;
    public final Function2 onActivityClick;
    public final Hike hike;
    public final ActivityClapViewModel clapViewModel;
    /**
     * Passed unchanged to both bodies; this class never reads it itself.
     */
    public final boolean includeTeam;

    /**
     * Starting with Hike, then the callback, then Context, selects index 0 and so
     * clapButtonContent.
     */
    public ClapButtonSection(
            Hike hike,
            Function2 onActivityClick,
            Context context,
            ActivityClapViewModel clapViewModel,
            boolean includeTeam) {

        this.index = 0;

        this.hike = hike;
        this.onActivityClick = onActivityClick;
        this.context = context;
        this.clapViewModel = clapViewModel;
        this.includeTeam = includeTeam;
    }

    /**
     * Starting with Context instead selects index 1 and clapButtonRow, so swapping the first and
     * third arguments at a call site changes which body renders with no compile error.
     */
    public ClapButtonSection(
            Context context,
            Function2 onActivityClick,
            Hike hike,
            ActivityClapViewModel clapViewModel,
            boolean includeTeam) {

        this.index = 1;

        this.context = context;
        this.onActivityClick = onActivityClick;
        this.hike = hike;
        this.clapViewModel = clapViewModel;
        this.includeTeam = includeTeam;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Any index other than 0 takes the default branch, though only 0 and 1 can be set.
        switch (this.index) {

            case 0: {
                b2_2 boxScope = (b2_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                return ActivityPostViewKt.clapButtonContent(
                        this.context,
                        this.onActivityClick,
                        this.hike,
                        this.clapViewModel,
                        this.includeTeam,
                        boxScope,
                        composerRef,
                        changedFlags
                );
            }

            default: {
                b2_2 boxScope = (b2_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                return ActivityPostViewKt.clapButtonRow(
                        this.context,
                        this.onActivityClick,
                        this.hike,
                        this.clapViewModel,
                        this.includeTeam,
                        boxScope,
                        composerRef,
                        changedFlags
                );
            }
        }
    }
}
