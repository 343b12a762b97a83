/*
 * A one-argument function over an ExploreTabFragment whose argument is a Context in case 0 and a
 * Location otherwise; it is passed with the fragment to a static handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import android.content.Context;
import android.location.Location;

import kotlin.jvm.functions.Function1;

/**
 * Listener lambdas for the Explore tab fragment.
 */
public final class ExploreTabLambda implements Function1 {
    public final int caseIndex;
    public final ExploreTabFragment fragment;

    public ExploreTabLambda(ExploreTabFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        // The argument type must match the case: passing a Context to an instance built with index
        // 1 throws ClassCastException before updateDataOnLocation is reached.
        switch (caseIndex) {
            case 0:
                return ExploreTabFragment.requestLocationOnViewCreated(fragment, (Context) a);
            default:
                return ExploreTabFragment.updateDataOnLocation(fragment, (Location) a);
        }
    }
}
