/*
 * Single-argument callback for ActivityViewModel uploads whose stored payload changes type with
 * kind. For kind 0 the payload is a Hike and the invoked argument is an Error. Otherwise the
 * payload is a File and the argument is the UploadedFiles result.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import java.io.File;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.remote.dto.UploadedFiles;

public final class ActivityUploadHandler implements Function1 {
    public final int kind;
    public final ActivityViewModel model;
    public final Function1 function;
    /**
     * Typed Object because it holds either value. Building with the wrong payload for the kind
     * only fails, with ClassCastException, when invoke runs.
     */
    public final Object payload;
    public ActivityUploadHandler(ActivityViewModel model, Function1 function, int kind, Object payload) {
        this.kind = kind;
        this.model = model;
        this.function = function;
        this.payload = payload;
    }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return ActivityViewModel.lambdaHandleUpsertError(model, function, (Hike) payload, (Error) p0);
            default: return ActivityViewModel.lambdaApplyUploadedTrackImage(model, function, (File) payload, (UploadedFiles) p0);
        }
    }
}
