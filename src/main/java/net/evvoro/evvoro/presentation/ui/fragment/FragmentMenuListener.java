/*
 * Handles menu item clicks for three fragments by passing the captured fragment, the captured
 * Context and the clicked item to a helper. Kind 0 goes to GearListFragment's more popup, kind 1
 * to GearManagementFragment's add menu, and any other kind to GearsFragment. The helper's boolean
 * is returned as the click result.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.s2;

public final class FragmentMenuListener implements s2 {
    public final int kind;
    public final BaseFragment fragment;
    public final Context context;

    public FragmentMenuListener(BaseFragment baseFragment, Context context, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.context = context;
    }

    @Override // androidx.appcompat.widget.s2
    public final boolean onMenuItemClick(MenuItem item) {
        // The BaseFragment field is cast in each branch, so it must match the kind.
        switch (this.kind) {
            case 0:
                return GearListFragment.onMorePopupItemSelected((GearListFragment) this.fragment, this.context, item);
            case 1:
                return GearManagementFragment$onViewCreated$1.onAddMenuItemSelected((GearManagementFragment) this.fragment, this.context, item);
            default:
                return GearsFragment$onViewCreated$1.handleMenuItemSelected((GearsFragment) this.fragment, this.context, item);
        }
    }
}
