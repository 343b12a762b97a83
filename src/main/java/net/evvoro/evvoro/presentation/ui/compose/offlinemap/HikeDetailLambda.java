/*
 * Adapts a four-argument invoke to one of two renderers, and each receives the stored target
 * first. The four arguments are a no-argument function, a one-argument function, a Composer and a
 * boxed int.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class HikeDetailLambda implements zq.d_2 {
    public final int kind;
    /**
     * Cast to Hike when kind is 0 and to OfflineMapControlPanelViewModel otherwise, so the
     * instance must be built with the type its kind expects.
     */
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                return ActivityDashboardViewKt.hikeCardContent((Hike) this.target, (Function0) obj, (Function1) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return StartActivityPanelViewKt.chooseReferenceSheetContent((OfflineMapControlPanelViewModel) this.target, (Function0) obj, (Function1) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    public HikeDetailLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
