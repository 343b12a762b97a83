/*
 * Wraps one of three offline map control panel actions as a no-argument Kotlin function, so it can
 * be passed wherever a Function0 is expected. The constructor captures the view model, the context
 * and a state holder. On every call, invoke picks the action by kind and passes it those same
 * three values.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class OfflineMapPanelSupplier implements Function0 {
    public final Context context;
    public final int kind;
    public final androidx.compose.runtime.b1_2 mutableState;
    public final OfflineMapControlPanelViewModel viewModel;

    public OfflineMapPanelSupplier(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, Context context, androidx.compose.runtime.b1_2 mutableState, int kind) {
        this.kind = kind;
        this.viewModel = offlineMapControlPanelViewModel;
        this.context = context;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 select the two control panel actions. Any other value, not only 2, falls
        // through to the map-place sheet content.
        switch (this.kind) {
            case 0:
                return OfflineMapControlPanelViewKt.controlPanelAction(this.viewModel, this.context, this.mutableState);
            case 1:
                return OfflineMapControlPanelViewKt.controlPanelStateAction(this.viewModel, this.context, this.mutableState);
            default:
                return OfflineMapControlPanelViewKt.mapPlaceActionsSheetContent(this.viewModel, this.context, this.mutableState);
        }
    }
}
