/*
 * Dispatches a three-argument call to one of eight composable content bodies. Each body gets one
 * captured object and one captured boolean, plus the scope, Composer and Integer from the call.
 * The two constructors accept the object and the boolean in either order and store them the same
 * way, so the choice between them does not change behaviour. classId alone picks the target and
 * decides how subject is cast.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.data.remote.dto.ProductModel;
import net.evvoro.evvoro.domain.enums.ConnectionTarget;
import net.evvoro.evvoro.presentation.enums.CRMType;
import net.evvoro.evvoro.presentation.enums.Permission;
import net.evvoro.evvoro.presentation.ui.compose.component.DisclosureCardKt;
import net.evvoro.evvoro.presentation.ui.compose.device.DevicesConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.UserDataViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ActivityDashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DownloadNearbyMapViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PermissionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.viewmodel.DownloadNearbyMapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

public final class ComposableDispatchLambda implements zq.c_2 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    /**
     * Typed Object because its runtime type follows classId. For 0 to 7 it is CRMType, String,
     * ConnectionTarget, UserDataViewModel, a snapshot state type, DownloadNearbyMapViewModel,
     * Permission and ProductModel.
     */
    public final Object subject;
    public final boolean flag;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope argument is cast three ways: l1.b2_2 for variants 0 to 4, l1.c0_2 for 5 and
        // the default, and LazyItemScope for 6. Every classId above 6 reaches the pricing table
        // body, so a subject that is not a ProductModel throws ClassCastException there.
        switch (this.classId) {
            case 0:
                return CRMViewKt.ContentButton$lambda$42((CRMType) this.subject, this.flag, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return DisclosureCardKt.CollapsibleContent$lambda$3((String) this.subject, this.flag, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Here and in the default branch, flag comes before subject in the target's
                // parameters.
                return DevicesConnectionViewKt.ConnectButton$lambda$1(this.flag, (ConnectionTarget) this.subject, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return UserDataViewKt.UpdateSessionAdvancedTracking$lambda$49((UserDataViewModel) this.subject, this.flag, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ActivityDashboardViewKt.CurrentActivityView$lambda$34((androidx.compose.runtime.snapshots.s_2) this.subject, this.flag, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return DownloadNearbyMapViewKt.ErrorState$lambda$1((DownloadNearbyMapViewModel) this.subject, this.flag, (l1.c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return PermissionViewKt.PermissionView$lambda$8((Permission) this.subject, this.flag, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PricingViewKt.PricingTable$lambda$23$lambda$22(this.flag, (ProductModel) this.subject, (l1.c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * A mismatched pairing of classId and object is not caught here; it only shows up as a
     * ClassCastException inside invoke().
     */
    public ComposableDispatchLambda(Object obj, boolean z10, int i10) {
        this.classId = i10;
        this.subject = obj;
        this.flag = z10;
    }

    /**
     * Same stored state as the other constructor, with the boolean taken first.
     */
    public ComposableDispatchLambda(boolean z10, Object obj, int i10) {
        this.classId = i10;
        this.flag = z10;
        this.subject = obj;
    }
}
