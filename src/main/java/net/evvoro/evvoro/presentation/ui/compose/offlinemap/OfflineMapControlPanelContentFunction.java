/*
 * Supplies composable content for two spots of the offline map control panel through a single
 * three-argument function type. The context, view model, fragment navigation and two state holders
 * are captured at construction. On each invoke, kind decides whether the bottom-right controls or
 * the bottom panel body is drawn, and the first argument is cast to the scope type that target
 * expects.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class OfflineMapControlPanelContentFunction implements zq.c_2 {
    public final Context context;
    public final int kind;
    public final androidx.compose.runtime.b1_2 secondState;
    public final BaseFragment.FragmentNavigation navigation;
    public final OfflineMapControlPanelViewModel viewModel;
    public final androidx.compose.runtime.b1_2 firstState;

    public OfflineMapControlPanelContentFunction(Context context, OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, BaseFragment.FragmentNavigation fragmentNavigation, androidx.compose.runtime.b1_2 firstState, androidx.compose.runtime.b1_2 secondState, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = offlineMapControlPanelViewModel;
        this.navigation = fragmentNavigation;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // zq.c_2
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an l1.c0_2 scope for drawBottomRightControls; passing the other
                // scope type throws ClassCastException.
                l1.c0_2 scope = (l1.c0_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return OfflineMapControlPanelViewKt.drawBottomRightControls(this.context, this.viewModel, this.navigation, this.firstState, this.secondState, scope, composer, changed);
            // Every kind other than 0 draws the bottom panel body and needs a scope from
            // androidx.compose.animation as the first argument.
            default:
                androidx.compose.animation.p_2 contentScope = (androidx.compose.animation.p_2) scopeArg;
                Composer contentComposer = (Composer) composerArg;
                int contentChanged = ((Integer) changedArg).intValue();
                return OfflineMapControlPanelViewKt.drawBottomPanelBody(this.context, this.viewModel, this.navigation, this.firstState, this.secondState, contentScope, contentComposer, contentChanged);
        }
    }
}
