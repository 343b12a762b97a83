/*
 * Routes clicks for GearEditorFragment to one of three static handlers by mode: 0 for toolbar
 * navigation, 1 for the category container, and any other value for the currency field.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.View;

public final class GearEditorClickListener implements View.OnClickListener {
    public final GearEditorFragment fragment;
    public final int mode;

    public GearEditorClickListener (
            GearEditorFragment fragment,
            int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each branch passes the fragment and the clicked view to its handler unchanged.
        switch (this.mode) {
            case 0:
                GearEditorFragment.onToolbarNavigationClick(this.fragment, v);
                break;

            case 1:
                GearEditorFragment.onCategoryContainerClick(this.fragment, v);
                break;

            default:
                GearEditorFragment.onCurrencyClick(this.fragment, v);
                break;
        }
    }
}
