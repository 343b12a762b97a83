/*
 * Captures a weight total, a b1_2 state and a change callback, and forwards a three-argument
 * invoke to a PackWeightsEditorViewKt function. Both targets take the three captured values in the
 * same order and differ only in the scope they expect.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import l1.c0_2;

public final class WeightContentLambda implements zq.c_2 {
    public final int kind;
    public final Function1 onChange;
    public final androidx.compose.runtime.b1_2 state;
    public final float weightTotal;

    public WeightContentLambda(float f, androidx.compose.runtime.b1_2 state, Function1 function1, int i) {
        this.kind = i;
        this.weightTotal = f;
        this.state = state;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        float f = this.weightTotal;
        androidx.compose.runtime.b1_2 state = this.state;
        Function1 function1 = this.onChange;
        // Kind 0 reads the first argument as a c0_2 and calls weightColumnContent. Any other kind
        // reads it as a lazy e_2 and calls weightItemContent. A scope of the other type fails its
        // cast.
        switch (i) {
            case 0:
                c0_2 columnScope = (c0_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return PackWeightsEditorViewKt.weightColumnContent(f, state, function1, columnScope, composer, intValue);
            default:
                androidx.compose.foundation.lazy.e_2 itemScope = (androidx.compose.foundation.lazy.e_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return PackWeightsEditorViewKt.weightItemContent(f, state, function1, itemScope, composer2, intValue2);
        }
    }
}
