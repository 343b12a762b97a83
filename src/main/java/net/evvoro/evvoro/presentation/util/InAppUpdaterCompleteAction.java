/*
 * No-argument Kotlin function that runs one of two static InAppUpdater completion methods on the
 * stored updater, picked by kind.
 */
package net.evvoro.evvoro.presentation.util;

import kotlin.jvm.functions.Function0;

public final class InAppUpdaterCompleteAction implements Function0 {
    public final InAppUpdater updater;
    public final int kind;

    public InAppUpdaterCompleteAction(InAppUpdater updater, int kind) {
        this.kind = kind;
        this.updater = updater;
    }

    @Override
    public final Object invoke() {
        // Only 0 maps to completeUpdate; every other kind runs completeUpdateOnResume.
        switch (kind) {
            case 0:
                return InAppUpdater.completeUpdate(updater);
            default:
                return InAppUpdater.completeUpdateOnResume(updater);
        }
    }
}
