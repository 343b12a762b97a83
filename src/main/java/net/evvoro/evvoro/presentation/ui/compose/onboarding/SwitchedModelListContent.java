/*
 * Captures a UserViewModel and a SnapshotStateList and exposes them as a three-argument function
 * that renders button content. In both branches, invoke() casts the scope to l1.b2_2, then passes
 * on the view model, the list, the Composer and the unboxed flags.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class SwitchedModelListContent implements zq.c_2 {
    public final SnapshotStateList list;
    public final UserViewModel viewModel;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedModelListContent(UserViewModel viewModel, SnapshotStateList list, int paramId) {
        this.switchingField = paramId;
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Code 0 goes to InterestedActivityTypesViewKt.renderButtonBarContent. Any other code goes
        // to PrimaryNeedsViewKt.continueButtonLabel.
        switch (this.switchingField) {
            case 0: return InterestedActivityTypesViewKt.renderButtonBarContent(this.viewModel, this.list, (l1.b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default: return PrimaryNeedsViewKt.continueButtonLabel(this.viewModel, this.list, (l1.b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
