/*
 * Forwards a view click to one of six static handlers, chosen by the integer mode fixed at
 * construction. The target is cast to the class that the mode expects, so a target of the wrong
 * type fails with a ClassCastException when the click arrives, not when the listener is built.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.View;

public final class BannerBottomSheetClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public BannerBottomSheetClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 through 4, including negative values, falls through to the close
        // handler of ProReviewEditorBottomSheetDialog.
        switch (mode) {
            case 0:
                BannerBottomSheetDialog.onDeleteClick((BannerBottomSheetDialog) target, view);
                break;

            case 1:
                CoordinateTableViewFragment.onNavigationClick((CoordinateTableViewFragment) target, view);
                break;

            case 2:
                GearCategoryEditorFragment.onNavigationClick((GearCategoryEditorFragment) target, view);
                break;

            case 3:
                GearListEditorFragment.onNavigationClicked((GearListEditorFragment) target, view);
                break;

            case 4:
                GearsSelectionFragment.onToolbarNavigationClicked((GearsSelectionFragment) target, view);
                break;

            default:
                ProReviewEditorBottomSheetDialog.onCloseClicked((ProReviewEditorBottomSheetDialog) target, view);
                break;
        }
    }
}
