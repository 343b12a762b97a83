/*
 * Turns request results for GearCategoryEditorFragment into calls on its static handlers, with the
 * mode picking both the operation and the outcome. Modes 0 and 1 are save success and save
 * failure, 2 is a successful load, and 3 or any other value is a failed load. Success handlers
 * take a List as the third argument and failure handlers take an Error, so the caller must pair
 * each mode with the matching callback slot.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import state.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;

public final class GearCategoryResponseHandler implements ApiResultHandler {
    public final GearCategoryEditorFragment fragment;
    public final int mode;

    public GearCategoryResponseHandler(
            GearCategoryEditorFragment fragment, int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts run before the call, so an argument of the wrong type throws here and the
        // fragment handler is never reached.
        switch (mode) {
            case 0:
                return GearCategoryEditorFragment.onGearCategoriesSaved(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            case 1:
                return GearCategoryEditorFragment.onGearCategoriesSaveFailed(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
            case 2:
                return GearCategoryEditorFragment.onGearCategoriesLoaded(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            default:
                return GearCategoryEditorFragment.onGearCategoriesLoadFailed(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
        }
    }
}
