/*
 * Carries one Event into a three-argument invoke that picks among four event post view bodies.
 * Kind 0 runs invoke$lambda$1, 1 the join button content, 2 the author row, and any other value
 * the author name content.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.data.remote.dto.Event;

public final class EventPostLambda implements zq.c_2 {
    public final int kind;
    public final Event event;

    public EventPostLambda(Event event, int i) {
        this.kind = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Inputs are cast and the int is unboxed before branching, so a null or mistyped argument
        // fails before any body runs.
        int i = this.kind;
        b2_2 scope = (b2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return EventPostViewKt.invoke$lambda$1(this.event, scope, composer, intValue);
            case 1:
                return EventPostViewKt.joinButtonContent$lambda$3(this.event, scope, composer, intValue);
            case 2:
                return EventPostViewKt.authorRowContent$lambda$4(this.event, scope, composer, intValue);
            default:
                return EventPostViewKt.authorNameContent$lambda$4(this.event, scope, composer, intValue);
        }
    }
}
