/*
 * A shared three-argument dispatcher used by unrelated screens. Each variant from 0 to 13, plus
 * the default, gives first and second its own meaning and casts them, along with the three invoke
 * arguments, to the types its target expects. Most branches forward to composable content with a
 * Composer and an unboxed int. Variants 11 to 13 instead pass a StatusCode, a z_2 and a result
 * object to response handlers. The caller must pair each variant with matching captured objects,
 * because a mismatch only shows up at invoke time as a ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import android.content.Context;
import android.icu.util.Measure;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.j0_2;

import com.skydoves.sandwich.StatusCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.data.remote.dto.GearCategory;
import net.evvoro.evvoro.data.remote.dto.ProReview;
import net.evvoro.evvoro.domain.enums.FollowType;
import net.evvoro.evvoro.domain.enums.TrackState;
import net.evvoro.evvoro.presentation.billing.extensions.OfferType;
import net.evvoro.evvoro.presentation.enums.DashboardMetric;
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroDropdownMenuKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.FollowsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PeopleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ProjectedRouteViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapFragment;
import net.evvoro.evvoro.presentation.ui.glance.launcher.LauncherGlanceAppWidget;
import net.evvoro.evvoro.presentation.ui.glance.overview.OverviewGlanceAppWidget;
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearCategoryFlexibleItem;
import net.evvoro.evvoro.presentation.util.extensions.UriExtensionsKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

import at.z_2;

import zq.c_2;
import zq.d_2;

public final class PricingContentLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * Typed only as Object, because its real type depends on the variant: for example,
     * OfferType.Campaign at 0 and MapFragment at 8.
     */
    public final Object first;
    /**
     * Also cast per variant: a Context at 1, 2, 7, 9, 10 and 12, but a Modifier at 3, a Person at
     * 6 and a Function0 at 8.
     */
    public final Object second;

    /**
     * Here the variant comes first, unlike in several sibling classes.
     */
    public PricingContentLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        switch (i) {
            case 0:
                // The first invoke argument is unboxed as a long, not cast to a scope, so a null
                // value throws NullPointerException.
                return OfferPricingViewKt.campaignTimerEffect((OfferType.Campaign) this.first, (b1_2) this.second, ((Long) obj).longValue(), (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return EmailVerificationViewKt.emailVerificationBoxContent((EmailVerificationViewModel) this.first, (Context) this.second, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Variants 2, 3 and 7 expect a LazyItemScope as the first argument, so they only
                // fit where a lazy list item scope is supplied.
                return FollowsViewKt.showRecommendationItem((Function2) this.first, (Context) this.second, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return FollowsViewKt.guestStateItem((FollowType) this.first, (Modifier) this.second, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ProfileViewKt.gearManagementSection((Function1) this.first, (UserViewModel) this.second, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ProfileViewKt.dashboardSectionMetric((ActivitiesViewModel) this.first, (DashboardMetric) this.second, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return PeopleViewKt.buildPersonRow((PeopleViewModel) this.first, (Person) this.second, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ProjectedRouteViewKt.trailsEmptyStateItem((TrailsViewModel) this.first, (Context) this.second, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                // Calls a static method on MapFragment and passes the captured fragment explicitly
                // as its first argument.
                return MapFragment.composeProMapsExpireContent((MapFragment) this.first, (Function0) this.second, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                // Variants 9 and 10 cast the first argument to androidx.glance layout types rather
                // than the l1 types the Compose branches use.
                return LauncherGlanceAppWidget.drawStateContent((TrackState) this.first, (Context) this.second, (androidx.glance.layout.e_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return OverviewGlanceAppWidget.drawMeasureText((Measure) this.first, (Context) this.second, (androidx.glance.layout.o_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                // Variants 11 to 13 take no Composer. Their three invoke arguments are a
                // StatusCode, a z_2 and a payload, which is a Unit at 11, an Error at 12 and a
                // ProReview at 13.
                return GearCategoryFlexibleItem.GearCategoryViewHolder.onDeleteSuccess((GearCategory) this.first, (GearCategoryFlexibleItem) this.second, (StatusCode) obj, (z_2) obj2, (Unit) obj3);
            case 12:
                // Here first holds the GearCategoryFlexibleItem, while variant 11 keeps it in
                // second; the captured order is not consistent between branches.
                return GearCategoryFlexibleItem.GearCategoryViewHolder.onDeleteFailure((GearCategoryFlexibleItem) this.first, (Context) this.second, (StatusCode) obj, (z_2) obj2, (Error) obj3);
            case 13:
                return UriExtensionsKt.handleProReviewResponse((BaseFragment.FragmentNavigation) this.first, (j0_2) this.second, (StatusCode) obj, (z_2) obj2, (ProReview) obj3);
            default:
                // Any variant outside 0 to 13, including negative values, reaches this dropdown
                // branch, where first must be a d_2 and second a b1_2.
                return EvvoroDropdownMenuKt.composeDropdownContent((d_2) this.first, (b1_2) this.second, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
