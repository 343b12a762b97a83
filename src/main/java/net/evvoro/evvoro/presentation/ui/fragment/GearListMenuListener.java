/*
 * Serves GearListFragment both as a refresh listener and as a menu item click listener, with one
 * captured fragment shared by both roles.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.MenuItem;

import androidx.appcompat.widget.s2;

import refresh.RefreshListener;

public final class GearListMenuListener implements RefreshListener, s2 {
    public final int kind;
    public final GearListFragment fragment;

    public GearListMenuListener(GearListFragment gearListFragment, int i) {
        this.kind = i;
        this.fragment = gearListFragment;
    }

    @Override // refresh.RefreshListener
    public void onRefresh() {
        // Refresh ignores kind, so every instance refreshes the same way.
        GearListFragment.onRefreshRequested(this.fragment);
    }

    @Override // androidx.appcompat.widget.s2
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only kind 1 selects the link popup; kind 0 and all other values go to the add popup. The
        // helper's boolean is returned as the click result.
        switch (this.kind) {
            case 1:
                return GearListFragment.onLinkPopupItemSelected(this.fragment, menuItem);
            default:
                return GearListFragment.onAddPopupItemSelected(this.fragment, menuItem);
        }
    }
}
