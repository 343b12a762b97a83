/*
 * Composable content lambda that takes a composer and change flags and is bound at construction to
 * a target object d and an integer c. Modes 0 to 2 treat c as a global item index into a list,
 * grid or pager. They find the interval holding that index, turn it into an index inside the
 * interval and invoke that interval's content, all behind the composer's skip check. Every other
 * mode hands d, c, the composer and the flags straight to one app view function and returns
 * whatever that function returns, with no skip check of its own.
 */
package androidx.compose.foundation.lazy;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.a1_2;
import androidx.compose.runtime.b1_2;

import handlers.ProductBillingHandler;
import scope.ReceiverScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.data.remote.dto.ProductModel;
import net.evvoro.evvoro.domain.enums.FitnessLevel;
import net.evvoro.evvoro.presentation.enums.DownloadMapInfoCard;
import net.evvoro.evvoro.presentation.enums.Introduction;
import net.evvoro.evvoro.presentation.enums.Permission;
import net.evvoro.evvoro.presentation.model.WhatsNewData;
import net.evvoro.evvoro.presentation.ui.compose.ActivityItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.WhatsNewPagerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.badge.FitnessLevelBadgeKt;
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.FollowContactsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.IntroStoryCarouselViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PermissionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.DownloadMapInfoViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.FreeTrialTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.util.extensions.BoxScopeExtensionsKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

// Composable content lambda; a selects which target type and call are used
public final class m_2 implements Function2 {
    public final int a;      // Selects the case
    public final Object d;   // The target object
    public final int c;      // Index passed to the call

    /**
     * The argument order differs from the field order: target, index, then mode.
     */
    public m_2(Object target, int index, int mode) {
        this.a = mode;
        this.d = target;
        this.c = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mode is fixed per instance, so each instance always takes the same branch.
        switch (a) {
            case 0: {
                n_2 holder = (n_2) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;

                // Only the low two bits count: changed 2 is not dirty and may skip, while 0, 1 or
                // 3 force a run.
                boolean dirty = (changed & 3) != 2;
                int firstBit = changed & 1;

                // S receives bit 1 and dirty; a refusal ends in V, and no content runs.
                if (((androidx.compose.runtime.r_2) composer).S(firstBit, dirty)) {
                    a1_2 intervals = holder.b.b;
                    int index = this.c;
                    // b(index) returns the interval that covers index; its a is the interval's
                    // first global index and its c is the content.
                    androidx.compose.foundation.lazy.layout.g_2 entry = intervals.b(index);
                    // Example: with intervals of 3 and 5 items, global index 4 falls in the second
                    // interval, which starts at 3, so the content sees 1.
                    int startIndex = index - entry.a;
                    i_2 block = (i_2) entry.c;

                    // The content gets holder.c as its scope and fresh flags of 0 instead of the
                    // incoming ones.
                    block.c.invoke(holder.c, Integer.valueOf(startIndex), composer, Integer.valueOf(0));
                } else {
                    ((androidx.compose.runtime.r_2) composer).V();
                }
                // Unit is returned whether the content ran or was skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                // Same lookup as mode 0, but the interval list is read from the grid holder's b.c.
                androidx.compose.foundation.lazy.grid.i_2 gridHolder = (androidx.compose.foundation.lazy.grid.i_2) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;

                boolean dirty = (changed & 3) != 2;
                int firstBit = changed & 1;

                if (((androidx.compose.runtime.r_2) composer).S(firstBit, dirty)) {
                    a1_2 intervals = gridHolder.b.c;
                    int index = this.c;
                    androidx.compose.foundation.lazy.layout.g_2 entry = intervals.b(index);
                    int startIndex = index - entry.a;
                    androidx.compose.foundation.lazy.grid.f_2 content = (androidx.compose.foundation.lazy.grid.f_2) entry.c;

                    // Grid content always gets the shared scope grid.k.a and flags fixed at 6.
                    content.d.invoke(androidx.compose.foundation.lazy.grid.k.a, Integer.valueOf(startIndex), composer, 6);
                } else {
                    ((androidx.compose.runtime.r_2) composer).V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Pager variant, where the interval list comes from item.b.n().
                androidx.compose.foundation.pager.s_2 item = (androidx.compose.foundation.pager.s_2) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;

                boolean dirty = (changed & 3) != 2;
                int firstBit = changed & 1;

                if (((androidx.compose.runtime.r_2) composer).S(firstBit, dirty)) {
                    a1_2 intervals = item.b.n();
                    int index = this.c;
                    androidx.compose.foundation.lazy.layout.g_2 entry = intervals.b(index);
                    int startIndex = index - entry.a;
                    // The interval's content is an o_2 whose b handler receives the pager scope
                    // y_2.a, the local index and flags of 0.
                    ProductBillingHandler handler = ((androidx.compose.foundation.pager.o_2) entry.c).b;

                    handler.invoke(androidx.compose.foundation.pager.y_2.a, Integer.valueOf(startIndex), composer, 0);
                } else {
                    ((androidx.compose.runtime.r_2) composer).V();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // From here on the modes only forward: d is cast to the type the called function
                // takes, and c and the incoming flags pass through untouched.
                FitnessLevel fitnessLevel = (FitnessLevel) this.d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int flags = (Integer) changedArg;
                return FitnessLevelBadgeKt.invokeFitnessLevelBadge(fitnessLevel, this.c, composer, flags);
            }
            case 4: {
                // Each forwarding mode pairs one target type with one function, so a mismatched
                // target built for this mode fails with ClassCastException at this cast, not at
                // construction.
                Hike hike = (Hike) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return ActivityItemViewKt.invokeInfoSection(hike, this.c, composer, changed);
            }
            case 5: {
                WhatsNewData whatsNewData = (WhatsNewData) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return WhatsNewPagerViewKt.renderWhatsNewPage(whatsNewData, this.c, composer, changed);
            }
            case 6: {
                // d is a view model here, and this lambda itself does no lookup or state read
                // before forwarding.
                ActivityViewModel viewModel = (ActivityViewModel) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return ActivityDetailsViewKt.renderTrackImage(viewModel, this.c, composer, changed);
            }
            case 7: {
                b1_2 state = (b1_2) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return ActivityEditorViewKt.recomposeListView(state, this.c, composer, changed);
            }
            case 8: {
                Context context = (Context) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return SnackbarKt.recomposeNoInternetConnectionSnackbar(context, this.c, composer, changed);
            }
            case 9: {
                Person person = (Person) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return FollowContactsViewKt.renderContactView(person, this.c, composer, changed);
            }
            case 10: {
                Introduction introduction = (Introduction) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return IntroStoryCarouselViewKt.restartIntroStoryView(introduction, this.c, composer, changed);
            }
            case 11: {
                Permission permission = (Permission) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return PermissionViewKt.renderStepsView(permission, this.c, composer, changed);
            }
            case 12: {
                DownloadMapInfoCard mapInfoCard = (DownloadMapInfoCard) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return DownloadMapInfoViewKt.renderMapCardView(mapInfoCard, this.c, composer, changed);
            }
            case 13: {
                ProductModel productModel = (ProductModel) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return FreeTrialTimelineViewKt.renderFreeTrialTimelineView(productModel, this.c, composer, changed);
            }
            case 14: {
                // The target here is itself a function object, which is forwarded as it is rather
                // than called.
                Function1 pricingFunction = (Function1) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return PricingViewKt.renderPricingView(pricingFunction, this.c, composer, changed);
            }
            default: {
                // Every mode above 14, and any negative mode, reaches this branch, so d must be a
                // ReceiverScope for all of them.
                ReceiverScope rowScope = (ReceiverScope) d;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                return BoxScopeExtensionsKt.proBadgeContent(rowScope, this.c, composer, changed);
            }
        }
    }
}
