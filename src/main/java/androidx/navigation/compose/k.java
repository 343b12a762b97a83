/*
 * Lifecycle observer that keeps a shared list of back stack entries in step with one entry's
 * lifecycle. It adds the entry when the entry starts and removes it when it stops.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import navigation.NavBackStackEntry;

public final class k implements LifecycleEventObserver {
    public final boolean keepAlive;
    public final List entries;
    public final NavBackStackEntry entry;

    public k(boolean keepAlive, List entries, NavBackStackEntry entry) {
        this.keepAlive = keepAlive;
        this.entries = entries;
        this.entry = entry;
    }

    // Keeps the entry in the list while it is started (or always when keepAlive is set).
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean keepAlive = this.keepAlive;
        List entries = this.entries;
        NavBackStackEntry entry = this.entry;
        // With keepAlive set, any event first re-adds a missing entry. ON_STOP still removes it
        // below, and the next event adds it back.
        if (keepAlive && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry);
        }
        // The contains checks above keep this observer from adding duplicates, so one remove
        // clears its entry.
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry);
        }
    }
}
