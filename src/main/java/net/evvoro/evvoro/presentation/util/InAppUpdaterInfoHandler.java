/*
 * Kotlin one-argument function that sends an AppUpdateInfo to one of two static InAppUpdater
 * handlers, chosen by the kind fixed at construction.
 */
package net.evvoro.evvoro.presentation.util;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

public final class InAppUpdaterInfoHandler implements Function1 {
    public final InAppUpdater updater;
    public final int kind;

    public InAppUpdaterInfoHandler(InAppUpdater updater, int kind) {
        this.kind = kind;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object object) {
        // Only kind 0 selects checkFlexibleDownload, and any other value falls to
        // onUpdateStateChanged; a non-AppUpdateInfo argument throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                return InAppUpdater.checkFlexibleDownload(updater, (AppUpdateInfo)object);
            default:
                return InAppUpdater.onUpdateStateChanged(updater, (AppUpdateInfo)object);
        }
    }
}
