/*
 * Binds an ActivityType and a variant number into a three-argument callable. Its invoke() hands
 * that type, the scope, the Composer and an Integer to one of four ActivityItemRow bodies.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.domain.enums.ActivityType;

public final class ActivityTypeContentLambda implements zq.c_2 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final ActivityType activityType;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The numbering is not in order: variant 1 calls lambda$3 and variant 2 calls lambda$2.
        // Every value other than 0, 1 and 2, including 3, reaches lambda$0, so renumbering at
        // creation sites changes which body runs.
        switch (this.classId) {
            case 0:
                return ActivityTypeDropdownMenuKt.ActivityItemRow$lambda$1(this.activityType, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ActivityTypeDropdownMenuKt.ActivityItemRow$lambda$3(this.activityType, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ActivityTypeDropdownMenuKt.ActivityItemRow$lambda$2(this.activityType, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ActivityTypeDropdownMenuKt.ActivityItemRow$lambda$0(this.activityType, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public ActivityTypeContentLambda(ActivityType activityType, int i10) {
        this.classId = i10;
        this.activityType = activityType;
    }
}
