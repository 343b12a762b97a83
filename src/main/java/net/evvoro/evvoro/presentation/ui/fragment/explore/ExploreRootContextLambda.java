/*
 * Binds an ExploreRootFragment and a case number into a one-argument function that casts its
 * argument to a Context or a String, depending on the case, and passes it with the fragment to a
 * static handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Listener lambdas for the Explore root fragment.
 */
public final class ExploreRootContextLambda implements Function1 {
    public final int caseIndex;
    public final ExploreRootFragment fragment;

    public ExploreRootContextLambda(ExploreRootFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        // Case 0 expects a Context, and cases 1 and 2 a String; both string cases call
        // ExploreRootFragment$onViewCreated$1, and any index other than 0 or 1 reaches
        // submitRootSearchQuery.
        switch (caseIndex) {
            case 0:
                return ExploreRootFragment.applyRootContext(fragment, (Context) a);
            case 1:
                return ExploreRootFragment$onViewCreated$1.updateRootSearchQuery(fragment, (String) a);
            default:
                return ExploreRootFragment$onViewCreated$1.submitRootSearchQuery(fragment, (String) a);
        }
    }
}
