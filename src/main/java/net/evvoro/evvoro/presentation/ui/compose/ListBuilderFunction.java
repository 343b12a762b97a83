/*
 * Pairs a fixed list of items with a z0_2. When called with a Composer and an Integer, it passes
 * them to tabsContent in ChooseReferenceActivitiesViewKt for variant 0, or in OfflineMapsTabViewKt
 * otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.z0_2;

// Function 2: (p1, p2) -> R
public final class ListBuilderFunction implements Function2 {

    public final int variant;
    public final List items;
    public final z0_2 state;

    public ListBuilderFunction(List items, z0_2 state, int variant) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                // The callee takes state before items, the reverse of the constructor's order, and
                // p2 must be a non-null Integer to unbox.
                return ChooseReferenceActivitiesViewKt.tabsContent(state, items, (Composer) p1, ((Integer) p2).intValue());
            default:
                return OfflineMapsTabViewKt.tabsContent(state, items, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
