/*
 * Runs a stored one-argument callback through one of two helpers, invokeTrueCallback for kind 0
 * and invokeFalseCallback for any other kind, so it can be handed to any API that takes a
 * Runnable.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import kotlin.jvm.functions.Function1;

public final class TrackStateCallbackRunnable implements Runnable {
    public final Function1 callback;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TrackStateToolbarKt.invokeTrueCallback(this.callback);
                return;
            default:
                TrackStateToolbarKt.invokeFalseCallback(this.callback);
                return;
        }
    }

    public TrackStateCallbackRunnable(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }
}
