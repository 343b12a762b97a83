/*
 * Renders either the clap button label or the clap icon from a shared ActivityClapViewModel,
 * passing the caller's scope, Composer and changed flags through untouched and returning the
 * body's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;

import zq.c_2;

// Two composable bodies share this class; index picks the one to run.
public final class ClapContent implements c_2 {

    /**
     * 0 picks the label; any other value picks the icon.
     */
    public final int index;
    public final ActivityClapViewModel clapViewModel;

    public ClapContent(ActivityClapViewModel clapViewModel, int index) {
        this.index = index;
        this.clapViewModel = clapViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int selected = this.index;
        b2_2 boxScope = (b2_2)scope;
        Composer composerRef = (Composer)composer;
        // Throws NullPointerException if changed is null, and the scope cast above throws
        // ClassCastException if it is not a b2_2.
        int changedFlags = (Integer)changed;
        switch (selected) {
            case 0:
                return ActivityPostViewKt.clapButtonLabel(this.clapViewModel, boxScope, composerRef, changedFlags);
            default:
                return ActivityPostViewKt.clapIcon(this.clapViewModel, boxScope, composerRef, changedFlags);
        }
    }
}
