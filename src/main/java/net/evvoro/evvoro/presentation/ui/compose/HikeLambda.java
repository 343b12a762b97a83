/*
 * Captures a hike as a no-argument callback that passes it to the ActivityItemView handler for
 * kind 0 and to openHike for any other kind.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class HikeLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Hike hike;

    public HikeLambda(Hike hike, int kind) {
        this.kind = kind;
        this.hike = hike;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ActivityItemViewKt$ActivityItemView$1$1.run(hike);
            default:
                return ActivityItemViewKt.openHike(hike);
        }
    }
}
