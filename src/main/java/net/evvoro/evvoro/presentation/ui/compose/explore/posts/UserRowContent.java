/*
 * Routes a composable call to one of two user-row bodies in ActivityPostViewKt, both fed the same
 * UserDataViewModel. The caller fixes the choice at construction, and each invoke passes the
 * scope, Composer and changed flags straight through, returning whatever the body returns.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

import zq.c_2;

// Two composable bodies share this class; index picks the one to run.
public final class UserRowContent implements c_2 {

    /**
     * Zero selects the display-name row; every other value, negative ones included, selects the
     * follow button content.
     */
    public final int index;
    public final UserDataViewModel userDataViewModel;

    public UserRowContent(UserDataViewModel userDataViewModel, int index) {
        this.index = index;
        this.userDataViewModel = userDataViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int selected = this.index;
        b2_2 boxScope = (b2_2)scope;
        Composer composerRef = (Composer)composer;
        // Unboxing throws NullPointerException if changed is null, before either body runs.
        int changedFlags = (Integer)changed;
        switch (selected) {
            case 0:
                return ActivityPostViewKt.userDisplayNameRow(this.userDataViewModel, boxScope, composerRef, changedFlags);
            default:
                return ActivityPostViewKt.followButtonContent(this.userDataViewModel, boxScope, composerRef, changedFlags);
        }
    }
}
