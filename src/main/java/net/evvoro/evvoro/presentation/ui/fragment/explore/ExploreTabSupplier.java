/*
 * A zero-argument supplier holding an ExploreTabFragment that returns the value from
 * getTrailTabTipFor or createCommunityTabTip, chosen by caseIndex.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import kotlin.jvm.functions.Function0;

/**
 * Listener lambdas for the Explore tab fragment.
 */
public final class ExploreTabSupplier implements Function0 {
    public final int caseIndex;
    public final ExploreTabFragment fragment;

    public ExploreTabSupplier(ExploreTabFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only index 0 selects getTrailTabTipFor; any other index, including a negative one,
        // returns createCommunityTabTip's result.
        switch (caseIndex) {
            case 0:
                return ExploreTabFragment.getTrailTabTipFor(fragment);
            default:
                return ExploreTabFragment.createCommunityTabTip(fragment);
        }
    }
}
