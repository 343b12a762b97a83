/*
 * Lets one Function0 class stand for nine different zero-argument actions. The constructor records
 * a variant and two captured objects. invoke() casts those objects to the types that variant
 * expects and forwards them to a view-level function. Which slot holds which type depends wholly
 * on the variant, so a caller must store the objects where the matching case reads them.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.b1_2;

import net.evvoro.evvoro.data.remote.dto.Route;
import net.evvoro.evvoro.domain.enums.SpeedType;
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType;
import net.evvoro.evvoro.presentation.enums.CRMType;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

// Function 0: () -> R
public final class ComposeFactorySupplier implements Function0 {

    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Convenience form that reorders its arguments into (variant, first, second). This leaves the
     * Context in first and the view model in second, the layout that variant 3 and the default
     * branch read.
     */
    public ComposeFactorySupplier(EvvoroViewModel second, Context first, int variant) {
        this(variant, first, second);
    }

    public ComposeFactorySupplier(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ActivitiesViewKt.onContextAction((Context) first, (b1_2) second);
            case 1:
                return ActivityItemViewKt.onViewTypeAction((ActivitiesViewType) first, (b1_2) second);
            case 2:
                return CRMViewKt.selectCrmType((Function1) first, (CRMType) second);
            case 3:
                return OnlineActivitiesViewKt.onOnlineActivitiesAction((OnlineActivityViewModel) second, (Context) first);
            case 4:
                return PlannedRoutesViewKt.onRouteAction((RouteViewModel) first, (Route) second);
            case 5:
                return SaveActivityPagerViewKt.invokeWithActivity((Function1) first, (ActivityViewModel) second);
            case 6:
                return SaveActivityPagerViewKt.runWithActivity((ActivityViewModel) first, (Function0) second);
            case 7:
                // Arguments go out as (second, first): the b1_2 is read from second and the
                // SpeedType from first, the reverse of slot order.
                return SpeedTypeViewKt.selectSpeedType((b1_2) second, (SpeedType) first);
            // Every variant outside 0 to 7 reaches this branch, which casts second to
            // TrailsViewModel; any other type there throws ClassCastException.
            default:
                return TrailsViewKt.onTrailsAction((TrailsViewModel) second, (Context) first);
        }
    }
}
