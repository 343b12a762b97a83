/*
 * Runnable whose mode is fixed at construction. Mode 0 invalidates the owner's menu, and any other
 * mode hands the owner to RetryDownloadListener.runDeferred.
 */
package navigation;

public final class MenuRefreshRunnable implements Runnable {
    public final RetryDownloadListener owner;
    public final int mode;

    public MenuRefreshRunnable(final RetryDownloadListener owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.invalidateMenu();
                return;
            default: RetryDownloadListener.runDeferred(this.owner);
        }
    }
}
