/*
 * A Runnable over a MapFragment that, by caseIndex, runs updateDownloadLimitOnStatus or one of
 * four deferred activity steps; it returns nothing.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

/**
 * Map UI runnables used by {@link MapFragment}.
 */
public final class MapFragmentRunnable implements Runnable {
    public final int caseIndex;
    public final MapFragment fragment;

    public MapFragmentRunnable(MapFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Cases 1 to 4 are stop, pause, start and resume in that order, which is not lifecycle
        // order, so each caller must pass the index for the step it wants; index 4 and above
        // resume.
        switch (caseIndex) {
            case 0:
                MapFragment.StorageListener.updateDownloadLimitOnStatus(fragment);
                return;
            case 1:
                MapFragment.stopMwmActivityLater(fragment);
                return;
            case 2:
                MapFragment.pauseMwmActivityLater(fragment);
                return;
            case 3:
                MapFragment.startMwmActivityLater(fragment);
                return;
            default:
                MapFragment.resumeMwmActivityLater(fragment);
                return;
        }
    }
}
