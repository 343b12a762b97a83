/*
 * Wraps steps of activity syncing and track image handling as one-argument callbacks on
 * ActivityViewModel, always passing the captured callback along as well. Kinds 0 and 2 receive a
 * Hike, 1 and 3 receive an Error, and the default receives a Bitmap. ActivityFileResponseHandler
 * holds an instance of this class and hands it to its own targets.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class ActivityHikeHandler implements Function1 {
    /**
     * Passed unchanged as the second argument to every target.
     */
    public final Function1 callback;
    // Selects which view-model callback this instance forwards to.
    public final int kind;
    public final ActivityViewModel model;

    public ActivityHikeHandler(int kind, Function1 callback, ActivityViewModel model) {
        this.kind = kind;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Hike hike = (Hike)value;
                return ActivityViewModel.lambdaFinishSync(this.model, this.callback, hike);
            }
            case 1: {
                Error error = (Error)value;
                return ActivityViewModel.lambdaHandleTrackImageUploadError(this.model, this.callback, error);
            }
            case 2: {
                Hike hike = (Hike)value;
                return ActivityViewModel.lambdaCompleteSyncFromServer(this.model, this.callback, hike);
            }
            case 3: {
                Error error = (Error)value;
                return ActivityViewModel.lambdaHandleTrackImageDownloadError(this.model, this.callback, error);
            }
            // Kind 4 and any unmatched value expect a Bitmap.
            default: {
                Bitmap bitmap = (Bitmap)value;
                return ActivityViewModel.lambdaDeliverTrackImageBitmap(this.model, this.callback, bitmap);
            }
        }
    }

}
