/*
 * Wraps a long-click on a gear list or a single gear as a no-argument function. The held callback
 * and two captured objects are passed to the fragment's long-click handler, and its boolean comes
 * back boxed.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.remote.dto.Gear;
import net.evvoro.evvoro.data.remote.dto.GearList;

public final class GearItemLongClickAction implements Function0 {
    // Selects which long-click handler this instance forwards to.
    public final int kind;
    public final Function0 callback;
    /**
     * The meaning of first and second swaps with kind. For kind 0, first is the GearListsFragment
     * and second the GearList. For other kinds, first is the Gear and second the GearsFragment.
     */
    public final Object first;
    public final Object second;

    public GearItemLongClickAction(int kind, Object first, Object second, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.kind) {
            case 0:
                {
                    GearListsFragment fragment = (GearListsFragment) this.first;
                    GearList gearList = (GearList) this.second;
                    result = GearListsFragment.ItemLongClickListener.handleLongClick(callback, fragment, gearList);
                    break;
                }
            default:
                {
                    Gear gear = (Gear) this.first;
                    GearsFragment fragment = (GearsFragment) this.second;
                    // Here the Gear precedes the fragment in the call, matching the swapped field
                    // order.
                    result = GearsFragment.ItemLongClickListener.handleLongClick(callback, gear, fragment);
                    break;
                }
        }
        return result;
    }
}
