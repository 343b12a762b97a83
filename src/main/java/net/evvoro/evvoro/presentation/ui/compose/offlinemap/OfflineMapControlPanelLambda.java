/*
 * Takes only a Composer and an int in its two-argument invoke and forwards them, with a stored
 * view model and index, to one of four composable functions chosen by kind. There is no scope
 * argument, so the first parameter is cast straight to Composer, and kind 3 or any unmatched value
 * draws the top-left controls.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class OfflineMapControlPanelLambda implements Function2 {
    /**
     * Passed unchanged to every target ahead of the Composer; the called function decides what it
     * means.
     */
    public final int index;
    public final int kind;
    public final OfflineMapControlPanelViewModel model;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OfflineMapControlPanelViewModel model = this.model;
         int index = this.index;

        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();

        switch (this.kind) {
            case 0:
                return OfflineMapControlPanelViewKt.drawSnackbar(model, index, composer, changed);
            case 1:
                return OfflineMapControlPanelViewKt.trackEditorView(model, index, composer, changed);
            case 2:
                return OfflineMapControlPanelViewKt.safetyWatchButtonRow(model, index, composer, changed);
            default:
                return OfflineMapControlPanelViewKt.drawTopLeftControls(model, index, composer, changed);
        }
    }

    public OfflineMapControlPanelLambda(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, int index, int kind) {
        this.kind = kind;
        this.model = offlineMapControlPanelViewModel;
        this.index = index;
    }
}
