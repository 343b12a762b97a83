/*
 * Captures a MapFragment, a boolean and a case number, then on invoke passes all of them, plus the
 * Context argument, to one of two visibility updaters.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Callback like lambdas used by map fragment classes.
 */
public final class MapActivityVisibilityUpdater implements Function1 {
    public final int caseIndex;
    public final boolean enabled;
    public final MapFragment fragment;

    public MapActivityVisibilityUpdater(MapFragment fragment, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object a) {
        // The case is given explicitly to the constructor: 0 calls
        // updateCurrentActivityVisibility, and any other value calls
        // updateReferenceActivityVisibility.
        switch (caseIndex) {
            case 0:
                return MapFragment.updateCurrentActivityVisibility(fragment, enabled, (Context) a);
            default:
                return MapFragment.updateReferenceActivityVisibility(fragment, enabled, (Context) a);
        }
    }
}
