/*
 * Single-argument callback for the cover update flow. It stores a File, a name and the
 * ActivityViewModel, and passes them with the result to applyCoverSuccess when the argument is the
 * updated Hike, or to applyCoverFailure when it is an Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import java.io.File;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class ActivityCoverUpdateHandler implements Function1 {
    public final String name;
    public final int kind;
    public final ActivityViewModel model;
    public final java.io.File file;
    /**
     * Parameter order (file, name, model) selects kind 0, the success path.
     */
    public ActivityCoverUpdateHandler(File file, String name, ActivityViewModel model) {
        this.kind = 0;
        this.file = file;
        this.name = name;
        this.model = model;
    }
    /**
     * Parameter order (model, file, name) selects kind 1, the failure path; both constructors take
     * the same three values.
     */
    public ActivityCoverUpdateHandler(ActivityViewModel model, File file, String name) {
        this.kind = 1;
        this.model = model;
        this.file = file;
        this.name = name;
    }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return ActivityViewModel$updateCover$1$1$1.applyCoverSuccess(file, name, model, (Hike) p0);
            default: return ActivityViewModel$updateCover$1$1$1.applyCoverFailure(model, file, name, (Error) p0);
        }
    }
}
