/*
 * Routes a single-argument callback that receives a Hike to one of three static ActivityViewModel
 * methods. The method is picked by the kind fixed at construction, and invoke returns whatever
 * that method returns.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class ActivityHikeHandler2 implements Function1 {
    public final int kind;
    public final ActivityViewModel model;
    public ActivityHikeHandler2(ActivityViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0) {
        // Any kind other than 0 or 1 takes the default branch, so kind 2 and kind 99 both reach
        // lambdaNotifyTrailConnected. An argument that is not a Hike fails the cast with
        // ClassCastException.
        switch (kind) {
            case 0: return ActivityViewModel.lambdaFinishRefresh(model, (Hike) p0);
            case 1: return ActivityViewModel.lambdaReSyncHikeCompleted(model, (Hike) p0);
            default: return ActivityViewModel.lambdaNotifyTrailConnected(model, (Hike) p0);
        }
    }
}
