/*
 * Holds a weight callback and a weight total, and calls a PackWeightsEditorViewKt function with
 * them only when invoked. Kind 0 calls applyWeight, and any other kind calls applyWeightOnClose.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PackWeightsEditorThunk implements Function0 {
    public final int kind;
    public final Function1 onChange;
    public final float weightTotal;

    public PackWeightsEditorThunk(Function1 function1, float f, int i) {
        this.kind = i;
        this.onChange = function1;
        this.weightTotal = f;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        float f = this.weightTotal;
        Function1 function1 = this.onChange;
        // Both branches get the same callback and total. For example, kind 1 with a total of 2.5f
        // calls applyWeightOnClose(onChange, 2.5f) and returns its result.
        switch (i) {
            case 0:
                return PackWeightsEditorViewKt.applyWeight(function1, f);
            default:
                return PackWeightsEditorViewKt.applyWeightOnClose(function1, f);
        }
    }
}
