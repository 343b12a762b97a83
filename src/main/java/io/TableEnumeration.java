/*
 * Enumeration that yields exactly four maps, tracked by a shared index counter. In mode 0 each map
 * is built from the group of PostHikesListRunnable.entryGroups at the current index, keyed by each
 * entry's key; in other modes each map is empty. Callers must check hasMoreElements, because
 * nextElement does no bound check.
 */
package io;

import java.util.Enumeration;
import java.util.HashMap;

public final class TableEnumeration implements Enumeration<Object>
{
    /**
     * Counts the maps handed out so far; it starts at 0 and nextElement advances it by one per
     * call.
     */
    public int index;
    public final int mode;
    
    public TableEnumeration(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public boolean hasMoreElements() {
        switch (this.mode) {
            default: {
                // Both branches stop after four elements, whatever the mode.
                return this.index < 4;
            }
            case 1: {
                return this.index < 4;
            }
        }
    }

    @Override
    public Object nextElement() {
        switch (this.mode) {
            case 0: {
                final HashMap<Object, ListEntry> map = new HashMap<>();
                // Needs entryGroups to have a group at the current index; calling past the fourth
                // element reads beyond what hasMoreElements allows.
                final ListEntry[] group = PostHikesListRunnable.entryGroups[this.index];
                int i = 0;
                while (i < group.length) {
                    final ListEntry entry = group[i];
                    // If two entries in one group share a key, the later entry replaces the
                    // earlier one in the map.
                    map.put(entry.key, entry);
                    ++i;
                }
                ++this.index;
                return map;
            }
            default: {
                // Still advances the index, so hasMoreElements turns false after four empty maps.
                ++this.index;
                return new HashMap<Object, ListEntry>();
            }
        }
    }
}
