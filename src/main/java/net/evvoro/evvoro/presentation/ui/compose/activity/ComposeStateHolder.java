/*
 * Three-argument callback from zq.c_2 that holds two gear view models, a Context and two b1_2
 * values, and passes them with the call's arguments to one of two pack-weights content functions.
 * In both branches the second argument is cast to Composer and the third is unboxed from Integer;
 * only the class of the first argument changes with type.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel;

public final class ComposeStateHolder implements zq.c_2 {
    // Selects which lambda body invoke() runs.
    public final int type;
    public final GearListsViewModel gearListsViewModel;
    public final GearViewModel gearViewModel;
    public final androidx.compose.runtime.b1_2 firstState;

    public final Context context;
    public final androidx.compose.runtime.b1_2 secondState;

    /**
     * firstState and secondState keep the order of the two b1_2 parameters, and both content
     * functions receive them in that same order.
     */
    public ComposeStateHolder(GearListsViewModel gearListsViewModel, GearViewModel gearViewModel, androidx.compose.runtime.b1_2 mutableState, Context context, androidx.compose.runtime.b1_2 mutableState2, int type) {
        this.type = type;
        this.gearListsViewModel = gearListsViewModel;
        this.gearViewModel = gearViewModel;
        this.firstState = mutableState;
        this.context = context;
        this.secondState = mutableState2;
    }


    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Type 0 expects an e_2 first argument and builds item content; any other type expects
        // c0_2 and builds column content. A first argument of the wrong class fails with
        // ClassCastException.
        switch (type) {
            case 0:
                return PackWeightsEditorViewKt.packWeightsItemContent(this.gearListsViewModel, this.gearViewModel, this.firstState, this.context, this.secondState, (androidx.compose.foundation.lazy.e_2) p0, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                return PackWeightsEditorViewKt.packWeightsColumnContent(this.gearListsViewModel, this.gearViewModel, this.firstState, this.context, this.secondState, (l1.c0_2) p0, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
        }
    }
}
