/*
 * Acts as a no-argument callback that runs one of twenty-eight static functions on a single stored
 * state object, chosen by classId. The targets span ActivityDashboardViewKt and its nested handler
 * classes, CountryItemViewKt, OfflineMapControlPanelViewKt, StartActivityPanelViewKt and
 * TrackStateToolbarKt, so one class serves actions from several screens. Whatever the chosen
 * function returns is handed back unchanged as the callback's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import kotlin.jvm.functions.Function0;

public final class DashboardActionCallback implements Function0 {
    /**
     * Fixed at construction; values 0 through 26 each name one target, and every other value,
     * including 27 and negatives, falls to the TrackStateToolbar function in the default branch.
     */
    public final int classId;
    /**
     * The only argument any target receives; invoke takes no input, so a branch can act only on
     * this object and whatever its own function reaches.
     */
    public final androidx.compose.runtime.b1_2 state;

    public DashboardActionCallback(int classId, androidx.compose.runtime.b1_2 mutableState) {
        this.classId = classId;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // Cases 0 and 1 reach the invoke$lambda$2 methods of two nested ActivityDashboardView
            // classes, while cases 3 and 4 call functions on ActivityDashboardViewKt itself.
            case 0:
                return ActivityDashboardViewKt$ActivityDashboardView$3$1.invoke$lambda$2(this.state);
            case 1:
                return ActivityDashboardViewKt$ActivityDashboardView$4$1.invoke$lambda$2(this.state);
            // Case 2 is the only target in the trackingReminderCountdown handler class of
            // StartActivityPanelView; cases 15 to 19 call StartActivityPanelViewKt directly.
            case 2:
                return StartActivityPanelViewKt$StartActivityPanelView$trackingReminderCountdown$3$1$1.invoke$lambda$1$lambda$0(this.state);
            case 3:
                return ActivityDashboardViewKt.ActivityDashboardView$lambda$4$lambda$3(this.state);
            case 4:
                return ActivityDashboardViewKt.ActivityDashboardView$lambda$6$lambda$5(this.state);
            case 5:
                return CountryItemViewKt.CountryItemView$lambda$0(this.state);
            case 6:
                return CountryItemViewKt.CountryItemView$lambda$3$lambda$2(this.state);
            // Cases 7 to 14 all go to ControlPanelControlsView functions; which one runs depends
            // only on classId, never on the state.
            case 7:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$27$lambda$26$lambda$24(this.state);
            case 8:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$38$lambda$32(this.state);
            case 9:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$44$lambda$43(this.state);
            case 10:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$48$lambda$46(this.state);
            case 11:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$53$lambda$49(this.state);
            case 12:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$56$lambda$55(this.state);
            case 13:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$58$lambda$57(this.state);
            case 14:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$60$lambda$59(this.state);
            case 15:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$22$lambda$18(this.state);
            case 16:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$24$lambda$2(this.state);
            case 17:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$24$lambda$3(this.state);
            case 18:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$30(this.state);
            case 19:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$33$lambda$32(this.state);
            // Cases 20 to 26 and the default branch all target TrackStateToolbarKt, so any id out
            // of range still runs a toolbar function rather than failing.
            case 20:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$10$lambda$9(this.state);
            case 21:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$2(this.state);
            case 22:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$4$lambda$2(this.state);
            case 23:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$5$lambda$3(this.state);
            case 24:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$7$lambda$5(this.state);
            case 25:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$8$lambda$7(this.state);
            case 26:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$9$lambda$8(this.state);
            default:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$12$lambda$11(this.state);
        }
    }
}
