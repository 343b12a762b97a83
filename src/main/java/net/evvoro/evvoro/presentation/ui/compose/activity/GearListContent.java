/*
 * Forwards a three-argument invoke to one of three ActivityEditorViewKt gear-list button
 * functions. Each call gets the captured GearListViewModel and y0_2 state, followed by the scope,
 * Composer and int.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.GearListViewModel;

public final class GearListContent implements zq.c_2 {
    public final int kind;
    public final androidx.compose.runtime.y0_2 state;
    public final GearListViewModel viewModel;

    public GearListContent(GearListViewModel gearListViewModel, androidx.compose.runtime.y0_2 state, int i) {
        this.kind = i;
        this.viewModel = gearListViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments are cast before the switch, so a wrong scope type fails for every kind,
        // even before a branch is chosen.
        int i = this.kind;
        b2_2 scope = (b2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Kind 0 selects gearListButtonContent and kind 1 gearListSecondaryButtonContent. Any
        // other value, such as 2, selects gearListSheetButtonContent.
        switch (i) {
            case 0:
                return ActivityEditorViewKt.gearListButtonContent(this.viewModel, this.state, scope, composer, intValue);
            case 1:
                return ActivityEditorViewKt.gearListSecondaryButtonContent(this.viewModel, this.state, scope, composer, intValue);
            default:
                return ActivityEditorViewKt.gearListSheetButtonContent(this.viewModel, this.state, scope, composer, intValue);
        }
    }
}
