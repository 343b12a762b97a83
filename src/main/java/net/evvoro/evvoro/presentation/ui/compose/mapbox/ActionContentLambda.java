/*
 * Renders either an action button's content or its icon for one held Function0, chosen by the
 * selector, and forwards the Composer and changed int unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda
    implements Function2 {
    public final int selector;

    /**
     * Passed on to the content function and never invoked directly by this class.
     */
    public final Function0 action;

    public ActionContentLambda(int i, Function0 function0) {
        this.selector = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int selector = this.selector;
        Composer anim = (Composer) obj1;
        int changed = (Integer) obj2;

        switch (selector) {
            case 0:
                return MapboxViewKt.actionButtonContent(this.action, anim, changed);

            default:
                return MapboxViewKt.actionIconContent(this.action, anim, changed);
        }
    }
}
