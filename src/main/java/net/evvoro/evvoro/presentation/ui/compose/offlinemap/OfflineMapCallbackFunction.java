/*
 * Wraps six one-argument callbacks behind one Function1, each bound to a single captured target
 * and chosen by kind. Per kind, the target is cast to a layout object, a Pair, fragment
 * navigation, a popover tip view model, the offline map view model or a Calendar. The incoming
 * argument is cast to the type that callback expects, and a mismatch throws ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.fragment.app.Fragment;

import j3.l;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PopoverTipViewModel;

public final class OfflineMapCallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public OfflineMapCallbackFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return ActivityDashboardViewKt.placeDashboardLayout((androidx.compose.ui.layout.x0_2) this.target, (androidx.compose.ui.layout.w0_2) arg);
            case 1:
                return OfflineMapControlPanelViewKt.handleError((Pair) this.target, (Error) arg);
            case 2:
                return OfflineMapControlPanelViewKt.bottomPanelFragment((BaseFragment.FragmentNavigation) this.target, (Fragment) arg);
            case 3:
                return OfflineMapControlPanelViewKt.rememberPopoverTipState((PopoverTipViewModel) this.target, (androidx.compose.runtime.h0_2) arg);
            case 4:
                return StartActivityPanelViewKt.onStartActivityUpdate((OfflineMapControlPanelViewModel) this.target, (l) arg);
            // Every kind from 5 up, not only 5, passes the captured Calendar and the Integer
            // argument to setTrackingReminderDate. A non-Integer argument throws
            // ClassCastException.
            default:
                return TrackStateToolbarKt.setTrackingReminderDate((Calendar) this.target, (Integer) arg);
        }
    }
}
