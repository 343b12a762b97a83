/*
 * Handles clicks for GearListFragment views by passing the captured fragment and the clicked view
 * to one of two helpers. Kind 0 runs the new gear action, and any other kind runs the pie chart
 * back action.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.View;

public final class GearListClickListener implements View.OnClickListener {
    public final int kind;
    public final GearListFragment fragment;

    public GearListClickListener(GearListFragment gearListFragment, int i) {
        this.kind = i;
        this.fragment = gearListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The method returns nothing, so the helper alone decides how the click is handled.
        switch (this.kind) {
            case 0:
                GearListFragment.onNewGearClicked(this.fragment, view);
                return;
            default:
                GearListFragment.onPieChartBackClicked(this.fragment, view);
                return;
        }
    }
}
