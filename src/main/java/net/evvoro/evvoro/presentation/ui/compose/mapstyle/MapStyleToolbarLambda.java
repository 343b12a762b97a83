/*
 * Dispatches a three-argument invoke to one of two renderers, and each gets the stored callback
 * and state object ahead of the cast scope, the Composer and the unboxed int. Kind 0 selects
 * mapStyleOptionItem; every other kind uses finishDropdownMenuContent with a column-style scope.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function1;

import l1.c0_2;

import net.evvoro.evvoro.presentation.ui.compose.offlinemap.TrackStateToolbarKt;

public final class MapStyleToolbarLambda implements zq.c_2 {
    public final int kind;
    public final Function1 callback;
    public final b1_2 state;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int changed = ((Integer) obj3).intValue();

                return MapStyleViewKt.mapStyleOptionItem(this.callback, this.state, lazyItemScope, (Composer) obj2, changed);
            default:
                c0_2 columnScope = (c0_2) obj;
                int changed2 = ((Integer) obj3).intValue();

                return TrackStateToolbarKt.finishDropdownMenuContent(this.callback, this.state, columnScope, (Composer) obj2, changed2);
        }
    }

    /**
     * Parameter order differs from field order, with kind last here, so callers must pass it
     * third.
     */
    public MapStyleToolbarLambda(Function1 function1, b1_2 mutableState, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.state = mutableState;
    }
}
