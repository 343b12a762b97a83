/*
 * Wraps two ExploreSearchResultFragment actions as a Runnable, so either can be handed to anything
 * that accepts a Runnable; it returns no value.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

/**
 * Search callback runnables for {@link ExploreSearchResultFragment}.
 */
public final class ExploreSearchResultRunnable implements Runnable {
    public final int caseIndex;
    public final ExploreSearchResultFragment fragment;

    public ExploreSearchResultRunnable(ExploreSearchResultFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Index 0 calls reloadResults, and every other index calls clearResults; each branch
        // returns right after its call, so only one action runs.
        switch (caseIndex) {
            case 0:
                ExploreSearchResultFragment.reloadResults(fragment);
                return;
            default:
                ExploreSearchResultFragment.clearResults(fragment);
                return;
        }
    }
}
