/*
 * Turns one of three offline map navigation actions into a no-argument function. Fragment
 * navigation, the view model and a context are captured at construction. invoke chooses the panel
 * screen, the panel menu or the layer list screen by kind, passing the same three values in that
 * order.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class OfflineMapNavigationSupplier implements Function0 {
    public final Context context;
    public final int kind;
    public final OfflineMapControlPanelViewModel viewModel;
    public final BaseFragment.FragmentNavigation navigation;

    /**
     * This three-argument constructor always sets kind 1, so it builds only the openPanelMenu
     * action.
     */
    public OfflineMapNavigationSupplier(BaseFragment.FragmentNavigation fragmentNavigation, OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, Context context) {
        this.kind = 1;
        this.navigation = fragmentNavigation;
        this.viewModel = offlineMapControlPanelViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OfflineMapControlPanelViewKt.openPanelScreen(this.navigation, this.viewModel, this.context);
            case 1:
                return OfflineMapControlPanelViewKt.openPanelMenu(this.navigation, this.viewModel, this.context);
            default:
                return OfflineMapControlPanelViewKt.openLayerListScreen(this.navigation, this.viewModel, this.context);
        }
    }

    /**
     * General constructor: kind 0 opens the panel screen, 1 the panel menu, and any other value
     * the layer list screen.
     */
    public OfflineMapNavigationSupplier(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, Context context, BaseFragment.FragmentNavigation fragmentNavigation, int kind) {
        this.kind = kind;
        this.viewModel = offlineMapControlPanelViewModel;
        this.context = context;
        this.navigation = fragmentNavigation;
    }
}
