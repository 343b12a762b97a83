/*
 * Dispatches a no-argument call to one of eleven targets, each receiving the single captured
 * source cast to a type chosen by variant. Variants 0 to 5 call static invokeLambda methods on
 * $-named nested classes of several views. Variants 6 to 9 call action functions on view Kt
 * classes, and every other value calls WhatsNewPagerViewKt.onPagesAction.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.enums.ActivitiesViewType;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

// Function 0: () -> R
public final class ModelSupplier implements Function0 {

    public final int variant;
    /**
     * One object shared by all variants. Its runtime type must match the case's cast, for example
     * an ActivitiesViewType for 0 or a SnapshotStateList for 9, or invoke() throws
     * ClassCastException.
     */
    public final Object source;

    public ModelSupplier(int variant, Object source) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ActivitiesViewKt$ActivitiesView$1$1.invokeLambda((ActivitiesViewType) source);
            case 1:
                return ActivityItemViewKt$ActivityItemView$referenceHikeID$3$1$1.invokeLambda((a1_2) source);
            case 2:
                return OnlineActivitiesViewKt$OnlineActivitiesView$3$1.invokeLambda((OnlineActivityViewModel) source);
            case 3:
                return OnlineActivitiesViewKt$OnlineActivitiesView$4$1.invokeLambda((FeedViewModel) source);
            case 4:
                return SaveActivityPagerViewKt$SaveActivityPagerView$2$1.invokeLambda((ActivityViewModel) source);
            case 5:
                return SaveActivityPagerViewKt$SaveActivityPagerView$nearbyTrailsViewModel$2$1$1.invokeLambda((TrailsViewModel) source);
            case 6:
                return NotificationsViewKt.onNotificationsAction((NotificationsViewModel) source);
            case 7:
                return PlannedRoutesViewKt.onRoutesAction((RouteViewModel) source);
            case 8:
                return ProReviewsViewKt.onProReviewsAction((ProReviewViewModel) source);
            case 9:
                // SnapshotStateList implements List, so one list object could satisfy both this
                // cast and the default's; only variant decides which runs.
                return SaveActivityPagerViewKt.onStateListAction((SnapshotStateList) source);
            // Reached for variant 10 and for any other value outside 0 to 9.
            default:
                return WhatsNewPagerViewKt.onPagesAction((List) source);
        }
    }
}
