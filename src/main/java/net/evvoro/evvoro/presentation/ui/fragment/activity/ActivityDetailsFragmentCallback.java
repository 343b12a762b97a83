/*
 * Forwards a one-argument function to the held ActivityDetailsFragment. The argument is a Hike, an
 * Error, a child Fragment or a Boolean, depending on kind.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class ActivityDetailsFragmentCallback implements Function1 {
    // Selects which ActivityDetailsFragment callback this instance forwards to.
    public final int kind;
    public final ActivityDetailsFragment fragment;

    public ActivityDetailsFragmentCallback(ActivityDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ActivityDetailsFragment.onHikeLoaded(fragment, (Hike) obj);
            case 1:
                return ActivityDetailsFragment.onError(fragment, (Error) obj);
            case 2:
                return ActivityDetailsFragment.onChildFragment(fragment, (Fragment) obj);
            default:
                {
                    // Unboxed before the call, so a null argument throws NullPointerException.
                    boolean bool = (Boolean) obj;
                    return ActivityDetailsFragment.updateMenuProvider(fragment, bool);
                }
        }
    }
}
