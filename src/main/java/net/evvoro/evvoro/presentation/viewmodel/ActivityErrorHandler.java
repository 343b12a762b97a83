/*
 * Single-argument callback for track image handling in ActivityViewModel. It keeps a name, the
 * view model and a follow-up callback, and forwards them with the invoked argument to either the
 * clear-URL step or the delete-error step.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class ActivityErrorHandler implements Function1 {
    public final String name;
    public final int kind;
    public final ActivityViewModel model;
    public final Function1 callback;
    /**
     * The kind is fixed by constructor parameter order: (name, model, callback) makes kind 0,
     * which treats the invoked argument as a Hike.
     */
    public ActivityErrorHandler(String name, ActivityViewModel model, Function1 callback) {
        this.kind = 0;
        this.name = name;
        this.model = model;
        this.callback = callback;
    }
    /**
     * (model, name, callback) makes kind 1, which treats the argument as an Error. Swapping the
     * argument order at a call site therefore changes which handler runs.
     */
    public ActivityErrorHandler(ActivityViewModel model, String name, Function1 callback) {
        this.kind = 1;
        this.model = model;
        this.name = name;
        this.callback = callback;
    }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return ActivityViewModel.lambdaClearTrackImageURL(name, model, callback, (Hike) p0);
            default: return ActivityViewModel.lambdaHandleTrackImageDeleteError(model, name, callback, (Error) p0);
        }
    }
}
