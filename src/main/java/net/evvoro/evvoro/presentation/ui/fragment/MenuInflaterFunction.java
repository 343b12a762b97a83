/*
 * Routes a menu inflation request to one of eight fragment helpers, chosen by the kind number
 * fixed at construction. The captured inflater and menu go unchanged to whichever helper runs,
 * along with the single argument of invoke cast to Context. The helper's return value is handed
 * back as is.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import kotlin.jvm.functions.Function1;

public final class MenuInflaterFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 6 name specific helpers, and every other value, including
     * negatives, falls to the ProgressWebViewFragment helper.
     */
    public final int kind;
    public final MenuInflater inflater;
    public final Menu menu;

    public MenuInflaterFunction(MenuInflater menuInflater, Menu menu, int i) {
        this.kind = i;
        this.inflater = menuInflater;
        this.menu = menu;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Context argument fails with ClassCastException in every branch, and kind 9 behaves
        // exactly like kind 7.
        switch (this.kind) {
            case 0:
                return GearDetailsFragment$onViewCreated$1.inflateMenu(this.inflater, this.menu, (Context) obj);
            case 1:
                return GearManagementFragment$onViewCreated$1.inflateGearMenu(this.inflater, this.menu, (Context) obj);
            case 2:
                return GearsFragment$onViewCreated$1.inflateGearsMenu(this.inflater, this.menu, (Context) obj);
            case 3:
                return HikeStatisticsFragment$onViewCreated$1.inflateGearMenu(this.inflater, this.menu, (Context) obj);
            case 4:
                return LocationEditorFragment$onViewCreated$1.inflateDoneMenu(this.inflater, this.menu, (Context) obj);
            case 5:
                return NotificationsFragment$onViewCreated$1.inflateMenu(this.inflater, this.menu, (Context) obj);
            case 6:
                return PackWeightsEditorFragment$onViewCreated$1.inflateDoneMenu(this.inflater, this.menu, (Context) obj);
            default:
                return ProgressWebViewFragment$onViewCreated$1.inflateWebMenu(this.inflater, this.menu, (Context) obj);
        }
    }
}
