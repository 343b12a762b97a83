/*
 * Holds the control panel view model and, when invoked with no arguments, hands it to one of six
 * static functions in OfflineMapControlPanelViewKt chosen by classId, returning that function's
 * result.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class ViewModelThunk implements Function0 {
    public final int classId;
    public final OfflineMapControlPanelViewModel viewModel;

    public ViewModelThunk(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, int classId) {
        this.classId = classId;
        this.viewModel = offlineMapControlPanelViewModel;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 2 map to SearchField, BottomProgressPanel and ControlPanelView functions,
        // 3 and 4 to ControlPanelControlsView functions, and every other value, including 5, to a
        // second ControlPanelView function.
        switch (this.classId) {
            case 0:
                return OfflineMapControlPanelViewKt.SearchField$lambda$20$lambda$12$lambda$11(this.viewModel);
            case 1:
                return OfflineMapControlPanelViewKt.BottomProgressPanel$lambda$92$lambda$91(this.viewModel);
            case 2:
                return OfflineMapControlPanelViewKt.ControlPanelView$lambda$36$lambda$35(this.viewModel);
            case 3:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$10$lambda$9(this.viewModel);
            case 4:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$23$lambda$22(this.viewModel);
            default:
                return OfflineMapControlPanelViewKt.ControlPanelView$lambda$38$lambda$37(this.viewModel);
        }
    }
}
