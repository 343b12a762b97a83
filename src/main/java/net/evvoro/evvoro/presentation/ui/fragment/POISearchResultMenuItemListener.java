/*
 * Sends menu item clicks on the held POISearchResultFragment to a primary or secondary handler,
 * chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.MenuItem;

public final class POISearchResultMenuItemListener implements MenuItem.OnMenuItemClickListener {
    // Selects which POISearchResultFragment menu handler this instance forwards to.
    public final int kind;
    public final POISearchResultFragment fragment;

    public POISearchResultMenuItemListener(POISearchResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0:
                return POISearchResultFragment.onPrimaryMenuItemClick(fragment, item);
            default:
                return POISearchResultFragment.onSecondaryMenuItemClick(fragment, item);
        }
    }
}
