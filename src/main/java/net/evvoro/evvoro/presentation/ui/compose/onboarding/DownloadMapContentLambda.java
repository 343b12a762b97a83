/*
 * Holds one map download snapshot, made up of its status, an enabled flag and a message. All three
 * go to mapStatusContent for variant 0 or to mapStatusIcon for any other variant. Both targets
 * receive the same stored values plus the receiver, Composer and unboxed Integer from invoke, so
 * the two parts are built from one status.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.enums.MapDownloadStatus;

public final class DownloadMapContentLambda implements zq.c_2 {
    public final int variant;
    public final MapDownloadStatus mapStatus;
    public final boolean isEnabled;
    public final String message;

    public DownloadMapContentLambda(MapDownloadStatus mapStatus, boolean isEnabled, String message, int variant) {
        this.variant = variant;
        this.mapStatus = mapStatus;
        this.isEnabled = isEnabled;
        this.message = message;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end) {
        switch (this.variant) {
            case 0:
                return DownloadNearbyMapViewKt.mapStatusContent(
                        this.mapStatus, this.isEnabled, this.message,
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            default:
                return DownloadNearbyMapViewKt.mapStatusIcon(
                        this.mapStatus, this.isEnabled, this.message,
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
        }
    }
}
