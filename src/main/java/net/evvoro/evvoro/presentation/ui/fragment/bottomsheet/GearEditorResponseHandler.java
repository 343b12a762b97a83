/*
 * Turns request outcomes for GearEditorFragment into calls to its static handlers, with one
 * instance per mode. Six modes cover three operations: fetching gear categories (0 for success, 5
 * or any unlisted value for failure), saving a gear (1 for success, 2 for error) and saving a
 * gear-list item (3 for success, 4 for error). Success paths receive a List and error paths an
 * Error as the third argument, after the status code and request state.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import state.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;

public final class GearEditorResponseHandler implements ApiResultHandler {
    public final GearEditorFragment fragment;
    public final int mode;

    public GearEditorResponseHandler(
            GearEditorFragment fragment,
            int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The fetch-failure case is the default branch, so a mode outside 0 to 4 runs
        // onFetchGearCategoriesError instead of failing. The handler's result is returned as is.
        switch (mode) {
            case 0:
                return GearEditorFragment.onGearCategoriesFetched(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            case 1:
                return GearEditorFragment.onUpsertGearSaved(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            case 2:
                return GearEditorFragment.onUpsertGearError(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
            case 3:
                return GearEditorFragment.onUpsertGearListItemSaved(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            case 4:
                return GearEditorFragment.onUpsertGearListItemError(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
            default:
                return GearEditorFragment.onFetchGearCategoriesError(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
        }
    }
}
