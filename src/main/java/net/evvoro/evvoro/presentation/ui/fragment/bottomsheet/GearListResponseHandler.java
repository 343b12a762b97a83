/*
 * Maps request results for GearListEditorFragment onto its static handlers. Modes 0 and 1 are the
 * success and failure outcomes of saving gear lists, 2 is a successful load, and the default
 * covers a failed load. Success handlers receive a List and failure handlers an Error, each with
 * the status code and request state in the first two positions.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import state.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;

public final class GearListResponseHandler implements ApiResultHandler {
    public final int mode;
    public final GearListEditorFragment fragment;

    public GearListResponseHandler(
            GearListEditorFragment fragment, int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Because the load-failure handler is the default branch, any mode above 2 or below 0 is
        // handled as a failed load.
        switch (mode) {
            case 0:
                return GearListEditorFragment.onGearListsSaved(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            case 1:
                return GearListEditorFragment.onGearListSaveFailed(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
            case 2:
                return GearListEditorFragment.onGearListsLoaded(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            default:
                return GearListEditorFragment.onGearListsLoadFailed(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
        }
    }
}
