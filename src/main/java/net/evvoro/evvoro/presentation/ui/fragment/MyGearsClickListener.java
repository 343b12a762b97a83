/*
 * Handles clicks for MyGearsFragment by passing the captured fragment and the clicked view to a
 * handler. Kind 0 runs the done button handler, and any other kind runs the gear category edit
 * handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.View;

public final class MyGearsClickListener implements View.OnClickListener {
    public final int kind;
    public final MyGearsFragment fragment;

    public MyGearsClickListener(MyGearsFragment myGearsFragment, int i) {
        this.kind = i;
        this.fragment = myGearsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // onClick returns void, so the click has no effect beyond what the chosen helper does.
        switch (this.kind) {
            case 0:
                MyGearsFragment.onDoneButtonClick(this.fragment, view);
                return;
            default:
                MyGearsFragment.onGearCategoryEditClick(this.fragment, view);
                return;
        }
    }
}
