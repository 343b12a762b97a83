/*
 * Provides two pieces of composable content through one three-argument function type: a control
 * panel list item or the start activity panel content. Both receive the captured view model,
 * context and state holder first, followed by the per-call scope, Composer and change mask. kind
 * decides both the target and the required scope type.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class OfflineMapSheetContentFunction implements zq.c_2 {
    public final Context context;
    public final int kind;
    public final OfflineMapControlPanelViewModel viewModel;
    public final androidx.compose.runtime.b1_2 mutableState;

    public OfflineMapSheetContentFunction(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, Context context, androidx.compose.runtime.b1_2 mutableState, int kind) {
        this.kind = kind;
        this.viewModel = offlineMapControlPanelViewModel;
        this.context = context;
        this.mutableState = mutableState;
    }

    @Override // zq.c_2
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a scope from androidx.compose.foundation.lazy, so this instance
                // works only when invoked with that scope. Any other scope type throws
                // ClassCastException.
                androidx.compose.foundation.lazy.e_2 lazyScope = (androidx.compose.foundation.lazy.e_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return OfflineMapControlPanelViewKt.controlPanelListItem(this.viewModel, this.context, this.mutableState, lazyScope, composer, changed);
            default:
                // Any other kind draws the start activity panel content and needs an l1.c0_2
                // scope.
                l1.c0_2 scope = (l1.c0_2) scopeArg;
                Composer contentComposer = (Composer) composerArg;
                int contentChanged = ((Integer) changedArg).intValue();
                return StartActivityPanelViewKt.startActivityPanelContent(this.viewModel, this.context, this.mutableState, scope, contentComposer, contentChanged);
        }
    }
}
