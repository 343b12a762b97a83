/*
 * Dispatches one argument to eight MapFragment callbacks. The stored caseIndex picks a static
 * MapFragment method, and the argument is passed with the captured fragment, either as a Context
 * or as an unboxed boolean.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Callback like lambdas used by map fragment classes.
 */
public final class MapFragmentLambda implements Function1 {
    public final int caseIndex;
    public final MapFragment fragment;

    public MapFragmentLambda(MapFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        // Indexes 0 to 6 each have their own target; 7 and every larger value reach
        // updateMapModeForPro.
        switch (caseIndex) {
            case 0:
                return MapFragment.removeGeofencingForContext(fragment, (Context) a);
            case 1:
                // Cases 1 and 4 unbox the argument with booleanValue(), so a null argument throws
                // NullPointerException and a non-Boolean throws ClassCastException; the other
                // cases expect a Context.
                return MapFragment.finishActivityFromCompose(fragment, ((Boolean) a).booleanValue());
            case 2:
                return MapFragment.refreshMapContext(fragment, (Context) a);
            case 3:
                return MapFragment.presentTabMapTips(fragment, (Context) a);
            case 4:
                return MapFragment.deleteGeofencingBookmarks(fragment, ((Boolean) a).booleanValue());
            case 5:
                return MapFragment.updateActivityVisibilityOnChange(fragment, (Context) a);
            case 6:
                return MapFragment.showStopTrackingEditor(fragment, (Context) a);
            default:
                return MapFragment.updateMapModeForPro(fragment, (Context) a);
        }
    }
}
