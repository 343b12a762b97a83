/*
 * No-argument Kotlin function for location dialogs that holds an activity, a flag and two
 * callbacks and forwards them to retryLocationDialog or showLocationPermissionDialog. Kind is not
 * a parameter; the constructor used decides it.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to FragmentActivityExtensionsKt, selected by kind.
 */
public final class LocationDialogAction implements Function0 {
    public final FragmentActivity activity;
    public final Function0 block1;
    public final boolean flag;
    public final Function0 block2;
    public final int kind;

    /**
     * Callback-first argument order sets kind 0, which selects the retry dialog.
     */
    public LocationDialogAction(FragmentActivity activity, Function0 block1, boolean flag, Function0 block2) {
        this.kind = 0;
        this.activity = activity;
        this.block1 = block1;
        this.flag = flag;
        this.block2 = block2;
    }

    /**
     * Flag-first argument order sets kind 1, which selects the permission dialog, so callers
     * choose the target by choosing the overload.
     */
    public LocationDialogAction(FragmentActivity activity, boolean flag, Function0 block1, Function0 block2) {
        this.kind = 1;
        this.activity = activity;
        this.flag = flag;
        this.block1 = block1;
        this.block2 = block2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Both targets receive the same argument order, whichever constructor filled the
                // fields.
                return FragmentActivityExtensionsKt.retryLocationDialog(activity, this.block1, flag, this.block2);
            default:
                return FragmentActivityExtensionsKt.showLocationPermissionDialog(activity, this.block1, flag, this.block2);
        }
    }
}
