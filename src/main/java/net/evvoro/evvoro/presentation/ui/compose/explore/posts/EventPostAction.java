/*
 * Packs a Function2 callback and an Event into a Function0 so the pair can be run later with no
 * arguments. Kind 0 forwards them to invoke$lambda$0 and every other kind to
 * joinButtonContent$lambda$1$lambda$0.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.Event;

public final class EventPostAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final Event event;

    public EventPostAction(Function2 function2, Event event, int i) {
        this.kind = i;
        this.callback = function2;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // The kind is stored without checks, so any value other than 0 runs the join button body.
        switch (this.kind) {
            case 0:
                return EventPostViewKt.invoke$lambda$0(this.callback, this.event);
            default:
                return EventPostViewKt.joinButtonContent$lambda$1$lambda$0(this.callback, this.event);
        }
    }
}
