/*
 * Routes a three-argument error callback either to the paging listener's error handler or to the
 * fragment's general load-error handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

public final class GearListsFragmentResultAction implements callbacks.ApiResultHandler {
    // Selects which GearListsFragment error callback this instance forwards to.
    public final int kind;
    public final GearListsFragment fragment;

    public GearListsFragmentResultAction(GearListsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        StatusCode code = (StatusCode) p0;
        network.ResponseInfo info = (network.ResponseInfo) p1;
        // Both branches take an Error payload, so the casts happen once before the switch. A
        // non-Error third argument fails here whatever the kind.
        Error error = (Error) p2;
        switch (kind) {
            case 0:
                return GearListsFragment.EndlessScrollListener.onPageLoadError(fragment, code, info, error);
            default:
                return GearListsFragment.onLoadError(fragment, code, info, error);
        }
    }
}
