/*
 * Turns a one-argument callback into a call to one of nine static handlers, each given the same
 * stored state object plus the incoming value. classId chooses both the handler and the type the
 * value is cast to: Date for cases 0 to 4, SpeedType for 5 and 6, l for 7, and List for any other
 * value.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import j3.l;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.domain.enums.SpeedType;

public final class DashboardSelectionHandler implements Function1 {
    public final int classId;
    /**
     * Passed as the first argument in every branch, and the instance holds nothing else, so each
     * handler works only on this object and the incoming value.
     */
    public final androidx.compose.runtime.b1_2 state;

    public DashboardSelectionHandler(int classId, androidx.compose.runtime.b1_2 mutableState) {
        this.classId = classId;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // Example: classId 5 with a SpeedType value calls the ActivityDashboardView handler ending
        // in lambda$20; the same instance given a Date throws ClassCastException at the cast.
        switch (this.classId) {
            case 0:
                return ActivityDashboardViewKt$ActivityDashboardView$1$1.invoke$lambda$2(this.state, (Date) value);
            case 1:
                return ActivityDashboardViewKt$ActivityDashboardView$2$1$1.invoke$lambda$2(this.state, (Date) value);
            case 2:
                return ActivityDashboardViewKt$ActivityDashboardView$3$1$2.invoke$lambda$2(this.state, (Date) value);
            case 3:
                return ActivityDashboardViewKt$ActivityDashboardView$4$1$2.invoke$lambda$2(this.state, (Date) value);
            case 4:
                return ActivityDashboardViewKt.ActivityDashboardView$lambda$2$lambda$1(this.state, (Date) value);
            case 5:
                return ActivityDashboardViewKt.ActivityDashboardView$lambda$23$lambda$22$lambda$21$lambda$20(this.state, (SpeedType) value);
            case 6:
                return ActivityDashboardViewKt.ActivityDashboardView$lambda$27$lambda$26$lambda$25$lambda$24(this.state, (SpeedType) value);
            case 7:
                return CountryItemViewKt.CountryItemView$lambda$7$lambda$6(this.state, (l) value);
            // Every classId above 7, and any negative one, ends here with a List cast.
            default:
                return OfflineMapControlPanelViewKt.ControlPanelControlsView$lambda$18$lambda$17(this.state, (List) value);
        }
    }
}
