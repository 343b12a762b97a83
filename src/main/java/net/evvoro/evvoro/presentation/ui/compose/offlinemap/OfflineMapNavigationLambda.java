/*
 * Supplies the bottom area of the offline map control panel through a two-argument invoke that
 * takes a Composer and an int. Each call copies the stored view model, fragment navigation,
 * two-argument function, one-argument callback and index into locals. It passes all five, in that
 * order, ahead of the Composer and int to one of two renderers. Kind 0 selects bottomControlView;
 * every other kind selects bottomPanelView.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class OfflineMapNavigationLambda implements Function2 {
    public final Function1 callback;
    public final Function2 function;
    public final int index;
    public final int kind;
    public final OfflineMapControlPanelViewModel model;
    public final BaseFragment.FragmentNavigation navigation;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OfflineMapControlPanelViewModel model = this.model;
        BaseFragment.FragmentNavigation navigation = this.navigation;
        Function2 function = this.function;
        Function1 callback = this.callback;
        int index = this.index;

        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();

        switch (this.kind) {
            case 0:
                return OfflineMapControlPanelViewKt.bottomControlView(model, navigation, function, callback, index, composer, changed);
            default:
                return OfflineMapControlPanelViewKt.bottomPanelView(model, navigation, function, callback, index, composer, changed);
        }
    }

    /**
     * Stores the five forwarded values without checks, so a null given here reaches the renderer
     * unchanged.
     */
    public OfflineMapNavigationLambda(OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, BaseFragment.FragmentNavigation fragmentNavigation, Function2 function2, Function1 function1, int index, int kind) {
        this.kind = kind;
        this.model = offlineMapControlPanelViewModel;
        this.navigation = fragmentNavigation;
        this.function = function2;
        this.callback = function1;
        this.index = index;
    }
}
