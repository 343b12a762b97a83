/*
 * Adapts a three-argument call (a Long value, a Composer and an Integer change mask) into a call
 * to ActivityDashboardViewKt.updateMetricsEffect. Two hikes, the track state, a flag and four
 * state holders are captured once at construction. They are passed along in a fixed order, ahead
 * of the per-call value, composer and mask.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.domain.enums.TrackState;

public final class ActivityDashboardContentFunction implements zq.c_2 {
    public final Hike hike;
    public final Hike otherHike;
    public final TrackState trackState;
    public final boolean flag;
    public final androidx.compose.runtime.snapshots.s_2 snapshotState;
    public final androidx.compose.runtime.b1_2 secondState;
    public final androidx.compose.runtime.b1_2 firstState;
    public final androidx.compose.runtime.b1_2 thirdState;

    public ActivityDashboardContentFunction(androidx.compose.runtime.snapshots.s_2 snapshotState, Hike hike, Hike otherHike, TrackState trackState, boolean flag, androidx.compose.runtime.b1_2 firstState, androidx.compose.runtime.b1_2 secondState, androidx.compose.runtime.b1_2 thirdState) {
        this.hike = hike;
        this.otherHike = otherHike;
        this.trackState = trackState;
        this.flag = flag;
        this.snapshotState = snapshotState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // zq.c_2
    public final Object invoke(Object valueArg, Object composerArg, Object changedArg) {
        // The arguments arrive untyped, and the casts assume a Long, a Composer and an Integer in
        // that order; any other type throws ClassCastException. The fields are declared in a
        // different order, but updateMetricsEffect receives the states in constructor order:
        // first, second, third.
        Long value = (Long) valueArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        return ActivityDashboardViewKt.updateMetricsEffect(this.hike, this.otherHike, this.trackState, this.flag, this.snapshotState, this.firstState, this.secondState, this.thirdState, value.longValue(), composer, changed);
    }
}
