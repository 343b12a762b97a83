/*
 * Holds an unmodifiable copy of the builder's items list, so later changes to the builder do not
 * show here.
 */
package app.model;

import items.ItemsBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemsHolder {

    public final List items;

    public ItemsHolder(ItemsBuilder module) {
        this.items = Collections.unmodifiableList(new ArrayList<>(module.items));
    }
}
