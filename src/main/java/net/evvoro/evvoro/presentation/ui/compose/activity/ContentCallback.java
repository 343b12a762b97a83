/*
 * Single-argument callback that stores three untyped values and, on invoke, casts them to the
 * classes the selected handler needs. It covers comment list content, dashboard grid content and
 * three activity-editor handlers. Because the fields are Object, nothing checks at construction
 * that the stored values match type; a mismatch shows up only as ClassCastException when invoke
 * runs.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.domain.enums.RPE;
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;
import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.GearListViewModel;

public final class ContentCallback implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Type comes first here. obj, obj2 and obj3 must be given in the order the chosen case casts
     * them; for example, type 2 expects an RPE, a b1_2 and a Function0.
     */
    public ContentCallback(int i, Object obj, Object obj2, Object obj3){
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke( Object p0) {
        // Case 0 receives an x_2 scope, case 1 a grid t_2 scope, case 2 the chosen RPE, case 3 a
        // List, and the default a MessageEvent. Any type above 3 lands on the message handler.
        switch (type) {
            case 0:
                return ActivityCommentsViewKt.commentsListContent((ActivityCommentViewModel) this.first, (Hike) this.second, (Function2) this.third, (androidx.compose.foundation.lazy.x_2) p0);
            case 1:
                return ActivityDetailsDashboardViewKt.dashboardGridContent((List) this.first, (ActivityViewModel) this.second, (androidx.compose.runtime.z0_2) this.third, (androidx.compose.foundation.lazy.grid.t_2) p0);
            case 2:
                return ActivityEditorViewKt.onRpeSelected((RPE) this.first, (androidx.compose.runtime.b1_2) this.second, (Function0) this.third, (RPE) p0);
            case 3:
                return ActivityEditorViewKt.onListChanged((SnapshotStateList) this.first, (androidx.compose.runtime.b1_2) this.second, (Function0) this.third, (List) p0);
            default:
                return ActivityEditorViewKt.onMessageEvent((androidx.compose.runtime.b1_2) this.first, (GearListViewModel) this.second, (androidx.compose.runtime.y0_2) this.third, (MessageEvent) p0);
        }
    }
}
