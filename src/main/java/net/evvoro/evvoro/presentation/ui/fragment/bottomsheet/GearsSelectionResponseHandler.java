/*
 * Delivers the results of two GearsSelectionFragment requests back to the fragment. These are
 * fetching all gears (mode 0 for success, 1 for failure) and upserting gear-list items (mode 2 for
 * success, any other value for failure). Each instance serves exactly one of these four outcomes,
 * fixed at construction.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import state.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;

public final class GearsSelectionResponseHandler implements ApiResultHandler {
    public final int mode;
    public final GearsSelectionFragment fragment;

    public GearsSelectionResponseHandler(
            GearsSelectionFragment fragment, int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is cast to List on success paths and to Error on failure paths.
        // Pairing the wrong mode with a callback therefore throws ClassCastException before the
        // fragment is reached.
        switch (mode) {
            case 0:
                return GearsSelectionFragment.onFetchAllGearsSucceeded(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );

            case 1:
                return GearsSelectionFragment.onFetchAllGearsFailed(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );

            case 2:
                return GearsSelectionFragment.onUpsertGearListItemsSucceeded(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            default:
                return GearsSelectionFragment.onUpsertGearListItemsFailed(
                        this.fragment,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
        }
    }
}
