/*
 * Renders activity-type menu entries by forwarding a stored ActivityType, the first invoke
 * argument cast to one scope type, the Composer and the unboxed int to one of four functions.
 * Kinds 0 and 1 call into the activity dashboard view; kind 2 and every other kind call into the
 * start-activity panel view.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.domain.enums.ActivityType;

public final class ActivityTypeLambda implements zq.c_2 {
    public final int kind;
    public final ActivityType type;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ActivityType activityType = this.type;
        int changed = ((Integer) obj3).intValue();

        switch (this.kind) {
            case 0:
                return ActivityDashboardViewKt.activityTypeMenuItem(activityType, (b2_2) obj, (Composer) obj2, changed);
            case 1:
                return ActivityDashboardViewKt.activityTypeMenuItemContent(activityType, (b2_2) obj, (Composer) obj2, changed);
            case 2:
                return StartActivityPanelViewKt.activityTypeRowContent(activityType, (b2_2) obj, (Composer) obj2, changed);
            // Kind 3 and any unmatched value use this target.
            default:
                return StartActivityPanelViewKt.activityTypeMenuItem(activityType, (b2_2) obj, (Composer) obj2, changed);
        }
    }

    public ActivityTypeLambda(ActivityType activityType, int kind) {
        this.kind = kind;
        this.type = activityType;
    }
}
