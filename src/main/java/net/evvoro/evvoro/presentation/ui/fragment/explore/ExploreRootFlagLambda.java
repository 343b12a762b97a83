/*
 * Captures an ExploreRootFragment and a boolean, then on invoke passes both, with the Context
 * argument, to applyRootFlag or applyRootVisibility.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Listener lambdas for the Explore root fragment.
 */
public final class ExploreRootFlagLambda implements Function1 {
    public final int caseIndex;
    public final boolean enabled;
    public final ExploreRootFragment fragment;

    /**
     * The constructor's parameter order, not an explicit index, picks the case: (fragment,
     * enabled) sets case 0, so applyRootFlag runs.
     */
    public ExploreRootFlagLambda(ExploreRootFragment fragment, boolean enabled) {
        this.caseIndex = 0;
        this.fragment = fragment;
        this.enabled = enabled;
    }

    /**
     * (enabled, fragment) sets case 1, which routes to applyRootVisibility; swapping the arguments
     * at a call site silently changes the target.
     */
    public ExploreRootFlagLambda(boolean enabled, ExploreRootFragment fragment) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        switch (caseIndex) {
            case 0:
                return ExploreRootFragment.applyRootFlag(fragment, enabled, (Context) a);
            default:
                return ExploreRootFragment.applyRootVisibility(fragment, enabled, (Context) a);
        }
    }
}
