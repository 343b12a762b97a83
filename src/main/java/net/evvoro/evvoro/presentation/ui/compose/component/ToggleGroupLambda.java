/*
 * Handles a selection of the toggle button at a stored index. Invoking passes the index, the
 * selection callback and the shared z0_2 state to the row handler when kind is 0, and to the
 * column handler otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.z0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleGroupLambda implements Function0 {
    public final Function1 onSelect;
    public final z0_2 state;
    public final int index;
    public final int kind;

    /**
     * Parameters come in the order index, callback, state, then kind. The state is stored by
     * reference, so both handlers see the same object.
     */
    public ToggleGroupLambda(int i10, Function1 function1, z0_2 state, int i11) {
        this.kind = i11;
        this.index = i10;
        this.onSelect = function1;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object onRowButtonSelected;
        int i10 = this.kind;
        int i11 = this.index;
        Function1 function1 = this.onSelect;
        z0_2 state = this.state;
        switch (i10) {
            case 0:
                onRowButtonSelected = ButtonToggleGroupKt.onRowButtonSelected(i11, function1, state);
                break;
            default:
                onRowButtonSelected = ButtonToggleGroupKt.onColumnButtonSelected(i11, function1, state);
                break;
        }
        return onRowButtonSelected;
    }
}
