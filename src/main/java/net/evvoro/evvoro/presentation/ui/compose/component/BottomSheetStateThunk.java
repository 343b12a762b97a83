/*
 * Reads or flips one shared b1_2 state on demand. Kind 0 asks whether the sheet can be hidden,
 * kind 1 asks whether the dismiss button is shown, and any other kind toggles text expansion.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class BottomSheetStateThunk implements Function0 {
    public final b1_2 state;
    public final int kind;

    public BottomSheetStateThunk(int i10, b1_2 state) {
        this.kind = i10;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object canHideSheet;
        int i10 = this.kind;
        b1_2 state = this.state;
        // Each helper gets the same state object by reference; the thunk keeps no value of its
        // own.
        switch (i10) {
            case 0:
                canHideSheet = BottomSheetWrapperKt.canHideSheet(state);
                break;
            case 1:
                canHideSheet = BottomSheetWrapperKt.isDismissButtonShown(state);
                break;
            default:
                canHideSheet = ExpandableTextKt.toggleExpanded(state);
                break;
        }
        return canHideSheet;
    }
}
