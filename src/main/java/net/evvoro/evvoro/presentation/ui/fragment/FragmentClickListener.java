/*
 * Serves as one View.OnClickListener for four fragment classes and passes the clicked view to the
 * static handler that kind selects.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance forwards to.
    public final int kind;
    /**
     * Stored as a plain Fragment and downcast per case, so it must be the class that kind names.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GearListsFragment.onViewClick((GearListsFragment) fragment, view);
                return;
            case 1:
                GearsFragment.onViewClick((GearsFragment) fragment, view);
                return;
            case 2:
                ImageViewPagerFragment.onViewClick((ImageViewPagerFragment) fragment, view);
                return;
            // Any kind above 2 is sent to LocationEditorFragment, so the held fragment must then
            // be one.
            default:
                LocationEditorFragment.onViewClick((LocationEditorFragment) fragment, view);
                return;
        }
    }
}
