/*
 * Routes the three-argument result callback of a banner request back to the owning
 * BannerBottomSheetDialog. Mode 0 selects the success path, where the third argument is a List.
 * Every other mode selects the failure path, where the third argument is an Error.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import state.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import callback.ApiResultHandler;

public final class BannerResponseHandler implements ApiResultHandler {
    public final BannerBottomSheetDialog dialog;
    public final int mode;

    public BannerResponseHandler(BannerBottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Whatever the chosen static handler returns is handed back to the caller unchanged, and
        // this class adds no handling of its own.
        switch (mode) {
            case 0:
                return BannerBottomSheetDialog.onBannersFetched(
                        this.dialog,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (List) p3
                );
            default:
                return BannerBottomSheetDialog.onFetchBannersFailed(
                        this.dialog,
                        (StatusCode) p1,
                        (RequestState) p2,
                        (Error) p3
                );
        }
    }
}
