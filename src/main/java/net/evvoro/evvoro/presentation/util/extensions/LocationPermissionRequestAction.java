/*
 * No-argument Kotlin function that holds an activity, a flag and three callbacks for
 * location-permission flows. On invoke it passes all five, in one fixed order, to one of four
 * location functions. The two constructors differ only in whether kind is supplied.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to FragmentActivityExtensionsKt, selected by kind.
 */
public final class LocationPermissionRequestAction implements Function0 {
    public final boolean flag;
    public final FragmentActivity activity;
    public final Function0 block1;
    public final Function0 block2;
    public final Function0 block3;
    public final int kind;

    /**
     * This form fixes kind at 2, so it always calls requestBackgroundLocationPermission.
     */
    public LocationPermissionRequestAction(FragmentActivity activity, Function0 block1, boolean flag, Function0 block2, Function0 block3) {
        this.kind = 2;
        this.flag = flag;
        this.activity = activity;
        this.block1 = block1;
        this.block2 = block2;
        this.block3 = block3;
    }

    public LocationPermissionRequestAction(FragmentActivity activity, Function0 block1, boolean flag, Function0 block2, Function0 block3, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.block1 = block1;
        this.flag = flag;
        this.block2 = block2;
        this.block3 = block3;
    }

    @Override
    public final Object invoke() {
        // Kind 0 retries the permission request and 1 retries with a callback; 2 requests
        // background location, and any other value runs retryLocationRequest.
        switch (kind) {
            case 0:
                return FragmentActivityExtensionsKt.retryLocationPermissionRequest(activity, block1, flag, block2, block3);
            case 1:
                return FragmentActivityExtensionsKt.retryLocationWithCallback(activity, block1, flag, block2, block3);
            case 2:
                return FragmentActivityExtensionsKt.requestBackgroundLocationPermission(activity, block1, flag, block2, block3);
            default:
                return FragmentActivityExtensionsKt.retryLocationRequest(activity, block1, flag, block2, block3);
        }
    }
}
