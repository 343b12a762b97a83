/*
 * Bundles up to three captured values with a kind number into one no-argument function. This lets
 * actions and click handlers from the offline map, onboarding, pricing, records and safety-watch
 * screens share a single class. invoke casts firstArg, secondArg and thirdArg to the types the
 * selected target expects and calls it. Two constructors fix kinds 3 and 8 and place their
 * arguments in particular slots. With the generic constructor, the caller must match kind to the
 * argument types.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;
import android.location.Location;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.g2_2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.domain.enums.RescueSMS;
import net.evvoro.evvoro.presentation.enums.FreeOnboardingTask;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PermissionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.FreeOnboardingTasksViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PeopleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RecordsTimelineViewModel;

import rb.a_2;

public final class OfflineMapTaskFunction implements Function0 {
    public final Object thirdArg;
    public final int kind;
    /**
     * The roles of the three Object fields depend entirely on kind. For kinds 3 and 8 the slot
     * order differs from the target's parameter order, so check the matching case before filling
     * them.
     */
    public final Object firstArg;
    public final Object secondArg;

    public OfflineMapTaskFunction(int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OfflineMapControlPanelViewKt.shouldDismissRecord((kotlinx.coroutines.z_2) this.firstArg, (HikingRecord) this.secondArg, (OfflineMapControlPanelViewModel) this.thirdArg);
            case 1:
                return OfflineMapControlPanelViewKt.copyableLocationContent((Location) this.firstArg, (Context) this.secondArg, (b2_2) this.thirdArg);
            case 2:
                return OfflineMapControlPanelViewKt.mapLayerControl((l1.c0_2) this.firstArg, (Context) this.secondArg, (OfflineMapControlPanelViewModel) this.thirdArg);
            case 3:
                // Kind 3 passes secondArg before firstArg, which is why its dedicated constructor
                // stores the record in secondArg and the hike in firstArg.
                return OfflineMapControlPanelViewKt.recordsTimelineContent((HikingRecord) this.secondArg, (Hike) this.firstArg, (BaseFragment.FragmentNavigation) this.thirdArg);
            case 4:
                return StartActivityPanelViewKt.scheduledActivityLaunchContent((Context) this.firstArg, (TipElement) this.secondArg, (OfflineMapControlPanelViewModel) this.thirdArg);
            case 5:
                return PermissionViewKt.permissionRequestAction((androidx.fragment.app.j0_2) this.firstArg, (Function0) this.secondArg, (androidx.compose.runtime.b1_2) this.thirdArg);
            case 6:
                return FreeOnboardingTasksViewKt.taskCardOnClick((Function0) this.firstArg, (FreeOnboardingTask) this.secondArg, (Function1) this.thirdArg);
            case 7:
                return PricingViewKt.pricingPlanClick((Context) this.firstArg, (androidx.compose.runtime.b1_2) this.secondArg, (Function1) this.thirdArg);
            case 8:
                // Kind 8 passes thirdArg before secondArg. Its matching constructor stores the
                // callback in thirdArg and the record in secondArg.
                return RecordsTimelineViewKt.onRecordClick((RecordsTimelineViewModel) this.firstArg, (Function1) this.thirdArg, (HikingRecord) this.secondArg);
            case 9:
                return PeopleViewKt.onPersonClick((Person) this.firstArg, (androidx.compose.runtime.b1_2) this.secondArg, (androidx.compose.runtime.b1_2) this.thirdArg);
            case 10:
                return PeopleViewKt.launchPeopleAction((Context) this.firstArg, (androidx.activity.compose.r_2) this.secondArg, (androidx.compose.runtime.b1_2) this.thirdArg);
            case 11:
                return SafetyWatchSendLocationViewKt.sendLocationAction((Context) this.firstArg, (Function0) this.secondArg, (androidx.compose.runtime.b1_2) this.thirdArg);
            case 12:
                return SafetyWatchSendLocationViewKt.onRescueSmsSelected((RescueSMS) this.firstArg, (androidx.compose.runtime.b1_2) this.secondArg, (androidx.compose.runtime.b1_2) this.thirdArg);
            // Any kind above 12 or below 0 runs this inline branch. It builds a g2.a_2 from the
            // items read out of slots, followed by the items returned by source.
            default:
                b_2 anchor = (b_2) this.firstArg;
                g2_2 slots = (g2_2) this.secondArg;
                w1.k0_2 source = (w1.k0_2) this.thirdArg;
                // When there is an anchor, slots.a receives the position slots.c gives for it
                // minus the current slots.t. For example, c returning 10 with t at 4 passes 6. A
                // null anchor skips the call.
                if (anchor != null) {
                    slots.a(slots.c(anchor) - slots.t);
                }
                // Read only after the optional call to slots.a, so any change that call makes to
                // slots.t is seen here.
                int current = slots.t;
                Integer key = null;
                List items = a_2.a(slots, null, current, null);
                // When no item is found, key stays null and source.f is called with null.
                g2.b_2 firstItem = (g2.b_2) CollectionsKt.U(items);
                if (firstItem != null) {
                    key = firstItem.b;
                }
                List extraItems = source.f(key);
                // Replace the first extra item with one keyed like the first item
                if (key != null && !extraItems.isEmpty()) {
                    g2.b_2 head = (g2.b_2) CollectionsKt.N(extraItems);
                    List rest = CollectionsKt.I(1, extraItems);
                    // Only the head's a value is kept: its b becomes null and the key goes into
                    // the third constructor slot. When key is null or source returns an empty
                    // list, extraItems is used unchanged.
                    int headValue = head.a;
                    extraItems = CollectionsKt.g0(kotlin.collections.z_2.c(new g2.b_2(headValue, null, key)), rest);
                }
                // In the result, the items read from slots come first and the adjusted extra items
                // follow.
                return new g2.a_2(CollectionsKt.g0(items, extraItems));
        }
    }

    /**
     * Sets kind 3, the recordsTimelineContent call, with the slot order that case reads.
     */
    public OfflineMapTaskFunction(HikingRecord hikingRecord, Hike hike, BaseFragment.FragmentNavigation fragmentNavigation) {
        this.kind = 3;
        this.secondArg = hikingRecord;
        this.firstArg = hike;
        this.thirdArg = fragmentNavigation;
    }

    /**
     * Sets kind 8, the onRecordClick call, with the slot order that case reads.
     */
    public OfflineMapTaskFunction(RecordsTimelineViewModel recordsTimelineViewModel, Function1 callback, HikingRecord hikingRecord) {
        this.kind = 8;
        this.firstArg = recordsTimelineViewModel;
        this.thirdArg = callback;
        this.secondArg = hikingRecord;
    }
}
