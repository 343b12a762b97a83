/*
 * Forwards a three-argument call to one of two static OfflineMapControlPanelViewKt content
 * functions, each receiving the stored view model, Context and FragmentNavigation ahead of the
 * LazyItemScope, composer and changed flags. classId 0 picks mapObjectActionsMore, and any other
 * value picks mapPlaceActionsView.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class ControlPanelNavContent implements zq.c_2 {
    public final int classId;
    public final OfflineMapControlPanelViewModel viewModel;
    public final Context context;
    /**
     * Passed through unchanged; both targets receive the same three stored values in the same
     * order.
     */
    public final BaseFragment.FragmentNavigation navigation;

    public ControlPanelNavContent(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, Context context, BaseFragment.FragmentNavigation fragmentNavigation, int classId) {
        this.classId = classId;
        this.viewModel = offlineMapControlPanelViewModel;
        this.context = context;
        this.navigation = fragmentNavigation;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The changed argument must be a non-null Integer, since it is unboxed with intValue
        // before either call.
        switch (this.classId) {
            case 0:
                return OfflineMapControlPanelViewKt.mapObjectActionsMore$lambda$69$lambda$68$lambda$67(this.viewModel, this.context, this.navigation, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OfflineMapControlPanelViewKt.mapPlaceActionsView$lambda$64$lambda$63$lambda$62(this.viewModel, this.context, this.navigation, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
