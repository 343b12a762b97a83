/*
 * A zero-argument function that holds an ExploreRootFragment and, when invoked, returns the result
 * of one of three static methods chosen by caseIndex.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import kotlin.jvm.functions.Function0;

/**
 * Listener lambdas for the Explore root fragment.
 */
public final class ExploreRootLambda implements Function0 {
    public final int caseIndex;
    public final ExploreRootFragment fragment;

    public ExploreRootLambda(ExploreRootFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 call ExploreRootFragment directly; index 2 and every value above it call
        // onRootSearchClose on ExploreRootFragment$onViewCreated$1.
        switch (caseIndex) {
            case 0:
                return ExploreRootFragment.createRootTabs(fragment);
            case 1:
                return ExploreRootFragment.createExploreRootTip(fragment);
            default:
                return ExploreRootFragment$onViewCreated$1.onRootSearchClose(fragment);
        }
    }
}
