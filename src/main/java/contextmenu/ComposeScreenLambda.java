/*
 * Packs many three-argument composable callbacks into one class. Each instance holds four captured
 * objects and a kind number, and invoke routes the call's scope, composer and change mask to the
 * screen function that kind names. The order in which the four captured slots feed each target
 * differs by kind, so every constructor and its switch branch must agree. Kind 0 renders a context
 * menu item itself through ContextMenuDefaults.contextMenuContent. Every unlisted kind falls to
 * the dashboard widget.
 */
package contextmenu;

import android.content.Context;

import androidx.compose.foundation.pager.d0_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.p_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.z_2;

import l1.b2_2;
import l1.c0_2;
import l1.q1_2;

import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.domain.enums.ConnectionTarget;
import net.evvoro.evvoro.domain.enums.FollowType;
import net.evvoro.evvoro.presentation.enums.Banner;
import net.evvoro.evvoro.presentation.enums.DashboardMetric;
import net.evvoro.evvoro.presentation.enums.FilterSection;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.ConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.DevicesConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.FeedsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ExploreFilterTrailsActivitiesViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.TrackStateToolbarKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.FollowsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt;
import net.evvoro.evvoro.presentation.ui.glance.activity.DashboardGlanceAppWidget;
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DashboardGlanceStateDefinition;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel;
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

/**
 * Composable lambda bodies of several screens; {@code kind} selects which one runs.
 */
public final class ComposeScreenLambda implements zq.c_2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 17, including negatives, runs the
     * default branch.
     */
    public final int kind;
    /**
     * The four slots are untyped and each branch casts them to the types its target expects. A
     * slot holding the wrong type for its kind therefore fails with ClassCastException when invoke
     * runs, not at construction.
     */
    public final Object capturedD;
    public final Object capturedE;
    public final Object capturedI;
    public final Object capturedC;

    /**
     * General constructor: fills the slots in the order d, e, i, c, and takes the kind from the
     * caller.
     */
    public ComposeScreenLambda(Object d, Object e, Object i, Object c, int kind) {
        this.kind = kind;
        capturedD = d;
        capturedE = e;
        capturedI = i;
        capturedC = c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    Function2 l = (Function2) capturedD;
                    ContextMenuReceiver receiver = (ContextMenuReceiver) capturedE;
                    zq.c_2 handler = (zq.c_2) capturedI;
                    Function0 onClick = (Function0) capturedC;
                    ContextMenuColors colors = (ContextMenuColors) obj;
                    m_2 composer = (m_2) obj2;
                    int changed = (Integer) obj3;
                    // If the caller left the colors slot of the mask at zero, the composer is
                    // asked whether colors differ, giving 4 if so and 2 if not.
                    if ((changed & 6) == 0) {
                        changed |= ((r_2) composer).f(colors) ? 4 : 2;
                    }
                    // The lowest bit and this comparison go to composerImpl.S. When it returns
                    // false, the branch calls V instead of rendering.
                    boolean parametersChanged = (changed & 0x13) != 18;
                    int lowestBit = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.S(lowestBit, parametersChanged)) {
                        // The label comes from the captured Function2, invoked with the composer
                        // and a zero mask, each time this branch renders.
                        String label = (String) l.invoke(composerImpl, 0);
                        if (StringsKt.I(label)) {
                            k1.a_2.c("Label must not be blank");
                        }
                        // Calling getClass on a null receiver throws NullPointerException here,
                        // before anything is rendered.
                        receiver.getClass();
                        // Enabled is fixed to true, so this branch never renders a disabled item.
                        Boolean enabled = Boolean.TRUE;
                        // Moves the colors slot to the position colors holds in
                        // contextMenuContent's mask as its third argument. For example, 4 becomes
                        // 4 shifted by 9, which is 2048, and 2 becomes 1024; all other bits are
                        // dropped.
                        Integer flags = changed << 9 & 0x1c00;
                        ContextMenuDefaults.contextMenuContent.c(label, enabled, colors, handler, onClick, composerImpl, flags);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.a;
                }
            case 1:
                // Kinds 1 to 18 only forward: they cast the captured slots and the three invoke
                // arguments and return whatever the target returns. The type of the first invoke
                // argument differs by kind.
                return BannerViewKt.b((Banner) capturedD, (ProductViewModel) capturedE, (Context) capturedI,
                        (Function0) capturedC, (b2_2) obj, (m_2) obj2, (Integer) obj3);
            case 2:
                // Reads the metric from capturedE and the Function2 from capturedD, which matches
                // how the kind-2 constructor stores them.
                return DashboardMetricViewKt.j((DashboardMetric) capturedE, (ActivitiesViewModel) capturedI,
                        (Function2) capturedD, (b1_2) capturedC, (b2_2) obj, (m_2) obj2, (Integer) obj3);
            case 3:
                return DashboardMetricViewKt.c((Context) capturedD, (ActivitiesViewModel) capturedE, (b1_2) capturedI,
                        (b1_2) capturedC, (b2_2) obj, (m_2) obj2, (Integer) obj3);
            case 4:
                // Passes capturedC ahead of capturedI, unlike the slot order in the general
                // constructor; kinds 9 and 12 do the same.
                return ConnectionViewKt.i((ConnectionViewModel) capturedD, (ConnectionTarget) capturedE,
                        (Function0) capturedC, (b1_2) capturedI, (c0_2) obj, (m_2) obj2, (Integer) obj3);
            case 5:
                return DevicesConnectionViewKt.b((ConnectionViewModel) capturedD, (NetworkViewModel) capturedE,
                        (b1_2) capturedI, (b1_2) capturedC, (androidx.compose.foundation.lazy.e_2) obj, (m_2) obj2,
                        (Integer) obj3);
            case 6:
                return FeedsViewKt.h((FeedViewModel) capturedD, (Context) capturedE, (p_2) capturedI,
                        (Function1) capturedC, (androidx.compose.foundation.lazy.e_2) obj, (m_2) obj2, (Integer) obj3);
            case 7:
                return ExploreFilterTrailsActivitiesViewKt.S((FilterSection) capturedD, (Context) capturedE,
                        (b1_2) capturedI, (ExploreFilterViewModel) capturedC, (b2_2) obj, (m_2) obj2, (Integer) obj3);
            case 8:
                // Takes its scroll-state object from capturedD and a plain List from capturedE,
                // with the hike and Context after them.
                return ActivityPostViewKt.s((d0_2) capturedD, (List) capturedE, (Hike) capturedI, (Context) capturedC,
                        (b2_2) obj, (m_2) obj2, (Integer) obj3);
            case 9:
                return MapStyleViewKt.j((CountryItemViewModel) capturedD, (ProViewModel) capturedE,
                        (Function0) capturedC, (b1_2) capturedI, (c0_2) obj, (m_2) obj2, (Integer) obj3);
            case 10:
                return TrackStateToolbarKt.C((Hike) capturedD, (Context) capturedE, (TipElement) capturedI,
                        (b1_2) capturedC, (c0_2) obj, (m_2) obj2, (Integer) obj3);
            case 11:
                // Kinds 10 and 11 both take a Hike and Context first. They differ in the third
                // slot: a TipElement here against a coroutine object for kind 11.
                return TrackStateToolbarKt.j((Hike) capturedD, (Context) capturedE, (z_2) capturedI,
                        (b1_2) capturedC, (c0_2) obj, (m_2) obj2, (Integer) obj3);
            case 12:
                return OnboardingPricingViewKt.H((ProductViewModel) capturedD, (PricingSource) capturedE,
                        (Function0) capturedC, (Function0) capturedI, (androidx.compose.foundation.lazy.e_2) obj,
                        (m_2) obj2, (Integer) obj3);
            case 13:
                // Unlike kind 12, this kind passes capturedI before capturedC, and its scope
                // argument has another type.
                return OnboardingPricingViewKt.m((ProductViewModel) capturedD, (PricingSource) capturedE,
                        (q1_2) capturedI, (Function0) capturedC, (androidx.compose.animation.p_2) obj, (m_2) obj2,
                        (Integer) obj3);
            case 14:
                return FollowsViewKt.g((Context) capturedD, (FollowType) capturedE, (FollowViewModel) capturedI,
                        (p_2) capturedC, (androidx.compose.foundation.lazy.e_2) obj, (m_2) obj2, (Integer) obj3);
            case 15:
                return ProfileViewKt.e0((ActivitiesViewModel) capturedD, (UserViewModel) capturedE, (p_2) capturedI,
                        (Function1) capturedC, (androidx.compose.foundation.lazy.e_2) obj, (m_2) obj2, (Integer) obj3);
            case 16:
                // Three captured values share the b1_2 type here, so swapping them at construction
                // compiles but changes behaviour silently.
                return PersonEditorViewKt.w((b1_2) capturedD, (b1_2) capturedE, (b1_2) capturedI, (Context) capturedC,
                        (c0_2) obj, (m_2) obj2, (Integer) obj3);
            case 17:
                return SafetyWatchActivityPlanViewKt.B((GearListsViewModel) capturedD, (b1_2) capturedE,
                        (b1_2) capturedI, (b1_2) capturedC, (c0_2) obj, (m_2) obj2, (Integer) obj3);
            // Catches kind 18 and every other unlisted value, so a mistyped kind lands here and
            // fails on the first cast that does not fit.
            default:
                return DashboardGlanceAppWidget.b((ActivitiesViewModel) capturedD,
                        (DashboardGlanceAppWidget) capturedE,
                        (DashboardGlanceStateDefinition.DashboardAppWidgetState) capturedI, (Context) capturedC,
                        (androidx.glance.layout.e_2) obj, (m_2) obj2, (Integer) obj3);
        }
    }

    /**
     * Kind-0 constructor: stores the label supplier, receiver, handler and click callback in the
     * slots that case 0 reads.
     */
    public ComposeScreenLambda(Function2 l, ContextMenuReceiver receiver, zq.c_2 handler, Function0 onClick) {
        kind = 0;
        capturedD = l;
        capturedE = receiver;
        capturedI = handler;
        this.capturedC = onClick;
    }

    /**
     * Kind-2 constructor: stores metric in capturedE and viewModel in capturedI, not in argument
     * order, because case 2 reads them that way.
     */
    public ComposeScreenLambda(DashboardMetric metric, ActivitiesViewModel viewModel, Function2 d, b1_2 c) {
        kind = 2;
        capturedE = metric;
        capturedI = viewModel;
        capturedD = d;
        capturedC = c;
    }

    /**
     * Stores the model in capturedD, function in capturedC and i in capturedI. The caller's kind
     * must name a branch that casts capturedD to the model's actual class and capturedC to
     * Function0, as kinds 4, 9, 12 and 13 do for capturedC.
     */
    public ComposeScreenLambda(EvvoroViewModel model, Object e, Function0 function, Object i, int kind) {
        this.kind = kind;
        capturedD = model;
        capturedE = e;
        capturedC = function;
        capturedI = i;
    }
}
