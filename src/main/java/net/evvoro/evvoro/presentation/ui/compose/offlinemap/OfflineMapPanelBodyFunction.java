/*
 * Recomposes either the bottom panel body or the bottom-right controls of the offline map control
 * panel, as a two-argument function taking a Composer and an Integer change mask. The view model,
 * fragment navigation and a flags value are captured at construction and passed along with each
 * call.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class OfflineMapPanelBodyFunction implements Function2 {
    public final int kind;
    /**
     * Passed to both targets unchanged. It stays separate from the per-call change mask, which
     * arrives as the second argument of invoke.
     */
    public final int flags;
    public final BaseFragment.FragmentNavigation navigation;
    public final OfflineMapControlPanelViewModel viewModel;

    public OfflineMapPanelBodyFunction(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, BaseFragment.FragmentNavigation fragmentNavigation, int flags, int kind) {
        this.kind = kind;
        this.viewModel = offlineMapControlPanelViewModel;
        this.navigation = fragmentNavigation;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return OfflineMapControlPanelViewKt.recomposeBottomPanelBody(this.viewModel, this.navigation, this.flags, composer, changed);
            // Every kind other than 0 recomposes the bottom-right controls.
            default:
                return OfflineMapControlPanelViewKt.recomposeBottomRightControls(this.viewModel, this.navigation, this.flags, composer, changed);
        }
    }
}
