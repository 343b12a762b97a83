/*
 * Implements a four-argument handler that builds a delete composable for a long-pressed item. The
 * captured fragment and index are combined with two callbacks, a Composer and an Integer supplied
 * by the caller. Kind 0 composes GearListFragment's delete dialog, and any other kind composes
 * GearsFragment's delete gear sheet.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import handler.ProductBillingHandler;

public final class GearsItemLongClickFunction implements ProductBillingHandler {
    public final int kind;
    public final BaseFragment fragment;
    public final int index;

    /**
     * The second argument is the index and the third is the kind, the same order as in
     * GearListContextFunction.
     */
    public GearsItemLongClickFunction(BaseFragment baseFragment, int i, int i2) {
        this.kind = i2;
        this.fragment = baseFragment;
        this.index = i;
    }

    @Override // handler.ProductBillingHandler
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) obj;
                Function1 function1 = (Function1) obj2;
                Composer composer = (Composer) obj3;
                // The Function0 and Function1 are passed through without being called; the helper
                // decides when to run them.
                int intValue = ((Integer) obj4).intValue();
                return GearListFragment.ItemLongClickListener.composeDeleteDialog((GearListFragment) this.fragment, this.index, function0, function1, composer, intValue);
            default:
                Function0 function02 = (Function0) obj;
                Function1 function12 = (Function1) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                return GearsFragment.ItemLongClickListener.composeDeleteGearSheet((GearsFragment) this.fragment, this.index, function02, function12, composer2, intValue2);
        }
    }
}
