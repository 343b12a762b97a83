/*
 * Packs a hike, a context, a scope and a state object into one no-argument callback. The kind
 * chooses which of four hike or track actions runs when the callback is invoked. Every action
 * receives the same four captured values in the same order.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.TrackStateToolbarKt;

public final class HikeActionLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Hike hike;
    public final Context context;
    public final kotlinx.coroutines.z_2 scope;
    public final androidx.compose.runtime.b1_2 state;

    public HikeActionLambda(Hike hike, Context context, kotlinx.coroutines.z_2 scope,
            androidx.compose.runtime.b1_2 state, int kind) {
        this.kind = kind;
        this.hike = hike;
        this.context = context;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched explicitly; any other kind, including a negative one, falls
        // through to handleTrackAction.
        switch (kind) {
            case 0:
                return ActivityItemViewKt.invokePrimaryAction(hike, context, scope, state);
            case 1:
                return TrackStateToolbarKt.promptDeviation(hike, context, scope, state);
            case 2:
                return TrackStateToolbarKt.showDeviationOptions(hike, context, scope, state);
            default:
                return TrackStateToolbarKt.handleTrackAction(hike, context, scope, state);
        }
    }
}
