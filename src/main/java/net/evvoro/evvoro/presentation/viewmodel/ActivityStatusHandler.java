/*
 * Result callback that carries both an ActivityViewModel and an ActivityHikeHandler, so the sync
 * outcome is handled with that extra context. Kind 0 upserts the returned Hike, and any other kind
 * handles a sync Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import net.evvoro.evvoro.data.local.room.entity.Hike;

import at.RequestState;

public final class ActivityStatusHandler implements zq.ApiResultHandler {
    /**
     * Passed unchanged to either ActivityViewModel method as its second argument; this class never
     * calls it.
     */
    public final ActivityHikeHandler params;
    public final int kind;
    public final ActivityViewModel model;
    public ActivityStatusHandler(ActivityViewModel model, ActivityHikeHandler params, int kind) {
        this.kind = kind;
        this.model = model;
        this.params = params;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: return ActivityViewModel.lambdaUpsertSyncedHike(model, params, (StatusCode) p0, (RequestState) p1, (Hike) p2);
            default: return ActivityViewModel.lambdaHandleSyncError(model, params, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}
