/*
 * Dispatches toolbar menu-item clicks for the gear editing screens. The fragment is held as its
 * shared base type and downcast by mode to the screen whose handler runs.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.MenuItem;

import androidx.appcompat.widget.a4_2;

public final class FragmentMenuItemClickListener implements a4_2 {
    public final BaseBottomSheetDialogFragment fragment;
    public final int mode;

    public FragmentMenuItemClickListener(
            BaseBottomSheetDialogFragment fragment, int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The boolean from the chosen handler is returned unchanged. Modes outside 0 to 2 all
        // reach GearsSelectionFragment, so the fragment must be of that type.
        switch (mode) {
            case 0:
                return GearCategoryEditorFragment.onToolbarMenuItemClick((GearCategoryEditorFragment) fragment, item);

            case 1:
                return GearEditorFragment.onToolbarMenuItemClick((GearEditorFragment) fragment, item);

            case 2:
                return GearListEditorFragment.onMenuItemSelected((GearListEditorFragment) fragment, item);

            default:
                return GearsSelectionFragment.onToolbarMenuItemClicked((GearsSelectionFragment) fragment, item);
        }
    }
}
