/*
 * Runs one of two MainFragment actions as a Runnable: kind 0 initialises the core callback, and
 * every other kind shows the import limit warning.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

public final class MainFragmentRunnable implements Runnable {
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentRunnable(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing is returned and both fields are final, so the same instance can be posted
        // repeatedly with the same effect.
        switch (this.kind) {
            case 0:
                MainFragment.initQuadetixCoreCallback(this.fragment);
                return;
            default:
                MainFragment.showImportLimitWarning(this.fragment);
                return;
        }
    }
}
