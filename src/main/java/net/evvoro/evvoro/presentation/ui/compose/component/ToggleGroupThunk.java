/*
 * When invoked, creates the selection state for a toggle group with a stored index. Kind 0 builds
 * a row state and any other kind builds a column state.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import kotlin.jvm.functions.Function0;

public final class ToggleGroupThunk implements Function0 {
    public final int kind;
    public final int index;

    /**
     * The index is the first parameter and the kind the second.
     */
    public ToggleGroupThunk(int i10, int i11) {
        this.kind = i11;
        this.index = i10;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object createColumnSelectionState;
        int i10 = this.kind;
        int i11 = this.index;
        switch (i10) {
            case 0:
                createColumnSelectionState = ButtonToggleGroupKt.createRowSelectionState(i11);
                break;
            default:
                createColumnSelectionState = ButtonToggleGroupKt.createColumnSelectionState(i11);
                break;
        }
        return createColumnSelectionState;
    }
}
