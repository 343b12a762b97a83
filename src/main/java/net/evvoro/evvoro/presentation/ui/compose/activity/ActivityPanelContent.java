/*
 * Forwards a three-argument invoke to one of three ActivityDetailsViewKt functions: the menu item,
 * the sheet and the sheet item. Each receives the captured enabled flag, ActivityViewModel and
 * b1_2 state, followed by the b2_2 scope, Composer and int.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityPanelContent implements zq.c_2 {
    public final boolean enabled;
    public final int kind;
    public final androidx.compose.runtime.b1_2 state;
    public final ActivityViewModel viewModel;

    public ActivityPanelContent(boolean z, ActivityViewModel activityViewModel, androidx.compose.runtime.b1_2 state, int i) {
        this.kind = i;
        this.enabled = z;
        this.viewModel = activityViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 selects activityMenuItemContent and kind 1 activitySheetContent. Any other value,
        // such as 2, selects activitySheetItemContent. Every branch casts the arguments in the
        // same way.
        switch (this.kind) {
            case 0:
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ActivityDetailsViewKt.activityMenuItemContent(this.enabled, this.viewModel, this.state, scope, composer, intValue);
            case 1:
                b2_2 scope2 = (b2_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return ActivityDetailsViewKt.activitySheetContent(this.enabled, this.viewModel, this.state, scope2, composer2, intValue2);
            default:
                b2_2 scope3 = (b2_2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                return ActivityDetailsViewKt.activitySheetItemContent(this.enabled, this.viewModel, this.state, scope3, composer3, intValue3);
        }
    }
}
