/*
 * Defers the start of location tracking for a fragment, a context and StartTrackingOptions
 * captured at construction. The id chooses the start mode: 0 allows low power, 1 ignores GPS
 * accuracy, and any other id starts tracking directly. All three modes receive the same three
 * values, and their result is returned unchanged.
 */
package net.evvoro.evvoro.presentation.service;

import android.content.Context;

import androidx.fragment.app.i1_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.model.StartTrackingOptions;

public final class TrackingStartAction implements Function0 {
    public final int id;
    public final i1_2 fragment;
    public final Context context;
    public final StartTrackingOptions options;

    /**
     * Nothing is checked here. The values are only forwarded when invoke runs, so they must still
     * be valid at that point.
     */
    public TrackingStartAction(i1_2 fragment, Context context, StartTrackingOptions options, int id) {
        this.id = id;
        this.fragment = fragment;
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.id) {
            case 0:
                result = LocationTrackingManager.startTrackingAllowingLowPower(this.fragment, this.context, this.options);
                break;
            case 1:
                result = LocationTrackingManager.startTrackingIgnoringGpsAccuracy(this.fragment, this.context, this.options);
                break;
            default:
                result = LocationTrackingManager.startTrackingDirectly(this.fragment, this.context, this.options);
                break;
        }
        return result;
    }
}
