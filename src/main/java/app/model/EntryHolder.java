/*
 * Holds an unmodifiable copy of the builder's entries list, so later changes to the builder do not
 * show here.
 */
package app.model;

import entries.EntriesBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryHolder {

    public final List entries;

    public EntryHolder(EntriesBuilder module) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(module.entries));
    }
}
