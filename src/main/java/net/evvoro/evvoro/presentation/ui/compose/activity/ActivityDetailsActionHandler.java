/*
 * Turns a one-argument callback into one of two handlers that close over a single `Function0`.
 * `kind` decides how the argument is read and which handler receives it.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class ActivityDetailsActionHandler implements Function1 {
    // Selects which handler this lambda forwards to.
    public final int kind;
    public final Function0 callback;

    public ActivityDetailsActionHandler(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a `Boolean` and unboxes it, so a null argument throws. Every other kind
        // expects a `Hike`.
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ActivityDetailsViewKt.invokeHideCallback(this.callback, booleanValue);
            default:
                Hike hike = (Hike) obj;
                return ActivityDetailsViewKt.invokeWithHike(this.callback, hike);
        }
    }
}
