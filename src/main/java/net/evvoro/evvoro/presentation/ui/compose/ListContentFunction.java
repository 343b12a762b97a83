/*
 * Forwards a captured z0_2 plus three call arguments to a tabIndicator function. Variant 0 uses
 * the ChooseReferenceActivitiesViewKt one, and any other variant uses the OfflineMapsTabViewKt
 * one.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.z0_2;

import functions.ApiResultHandler;

// Function 3: (p1, p2, p3) -> R
public final class ListContentFunction implements ApiResultHandler {

    public final int variant;
    public final z0_2 state;

    public ListContentFunction(z0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Both branches expect p1 as a List, p2 as a Composer and p3 as a non-null Integer, which
        // is unboxed before the call.
        switch (variant) {
            case 0:
                return ChooseReferenceActivitiesViewKt.tabIndicator(state, (List) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return OfflineMapsTabViewKt.tabIndicator(state, (List) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
