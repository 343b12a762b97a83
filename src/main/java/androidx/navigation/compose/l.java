/*
 * Effect callback that adds an entry to a snapshot state list when it runs, then returns a c_2
 * built from that list, the transition and the entry.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class l implements Function1 {
    public final SnapshotStateList entries;
    public final o_2 transition;
    public final NavBackStackEntry entry;

    public l(SnapshotStateList entries, o_2 transition, NavBackStackEntry entry) {
        this.entries = entries;
        this.transition = transition;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object effectScope) {
        // The effect scope is cast but not otherwise used.
        h0_2 scope = (h0_2) effectScope;
        SnapshotStateList entries = this.entries;
        NavBackStackEntry entry = this.entry;
        // Nothing checks for duplicates, so each run adds the entry again.
        entries.add(entry);
        return new androidx.compose.animation.c_2(entries, transition, entry);
    }
}
