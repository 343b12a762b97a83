/*
 * Acts as a two-argument callback taking a composer and changed flags, and forwards them after the
 * stored view model, FragmentNavigation, action callback and step number to drawTopControls when
 * classId is 0 or to drawPanelControls for any other value.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class ControlPanelComposable implements Function2 {
    /**
     * Handed to the target as is; invoke never calls it itself.
     */
    public final Function0 $action;
    public final int classId;
    public final OfflineMapControlPanelViewModel $viewModel;
    public final BaseFragment.FragmentNavigation navigation;
    /**
     * Passed unchanged to both targets; nothing here checks its range.
     */
    public final int step;

    public ControlPanelComposable(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, BaseFragment.FragmentNavigation fragmentNavigation, Function0 action, int step, int classId) {
        this.classId = classId;
        this.$viewModel = offlineMapControlPanelViewModel;
        this.navigation = fragmentNavigation;
        this.$action = action;
        this.step = step;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // Both branches pass the stored values in the same order, so the two targets
                // differ only in which function is called.
                return OfflineMapControlPanelViewKt.drawTopControls$lambda$33(this.$viewModel, this.navigation, this.$action, this.step, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OfflineMapControlPanelViewKt.drawPanelControls$lambda$34(this.$viewModel, this.navigation, this.$action, this.step, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
