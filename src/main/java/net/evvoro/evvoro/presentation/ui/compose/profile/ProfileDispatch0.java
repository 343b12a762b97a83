/*
 * Packs twelve unrelated no-argument actions into one Function0, and kind picks which one runs.
 * They range from profile onboarding tips and record deletion to safety watch settings and dialog
 * navigation. Each action reads its two captured values from first and second, casts them to the
 * types its target needs, and returns whatever that target returns. Nothing is stored between
 * calls, and the fields never change after construction.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.content.Context;

import androidx.compose.runtime.b1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.i1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.enums.NotificationStatus;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ProjectedRouteViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchLocationSendIntervalViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchStatusViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapFragment;
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboarding3DFlyoverFragment;
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;
import net.evvoro.evvoro.presentation.util.extensions.FragmentExtensionsKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RecordsTimelineViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

/** Shared no-argument lambda; {@code kind} selects which action runs. */
public final class ProfileDispatch0 implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 10 name specific actions. Every other value, including 11 and negatives, falls
     * to the default flyover-closed action.
     */
    public final int kind;
    /**
     * Typed as Object so one class can hold the captured pair of any action. Its real type depends
     * on kind: for example a TipElement for kind 0, a RecordsTimelineViewModel for kind 1 and a
     * Person for kind 2.
     */
    public final Object first;
    /**
     * Its real type also follows kind: a Context for kinds 0, 3 and 9, a HikingRecord for kind 1
     * and a Function0 for kind 6.
     */
    public final Object second;

    public ProfileDispatch0(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The casts happen only when invoke runs. A kind paired with values of the wrong types is
        // built without error and fails with ClassCastException at the first call.
        switch (kind) {
            case 0:
                return ProfileViewKt.proOnboardingTaskItem((TipElement) first, (Context) second);
            case 1:
                return RecordsTimelineViewKt.deleteRecord((RecordsTimelineViewModel) first, (HikingRecord) second);
            case 2:
                return PersonEditorViewKt.setPerson((Person) first, (b1_2) second);
            case 3:
                return ProjectedRouteViewKt.refetchTrailsWithLocation((TrailsViewModel) first, (Context) second);
            case 4:
                return SafetyWatchLocationSendIntervalViewKt.onIntervalSelected((RealtimePointSendInterval) first, (b1_2) second);
            case 5:
                return SafetyWatchStatusViewKt.openStatusDetails((Function1) first, (NotificationStatus) second);
            case 6:
                return SafetyWatchViewKt.patchEndSafetyWatch((RealtimeHikeViewModel) first, (Function0) second);
            case 7:
                // Kinds 7 to 10 call static helpers on fragment classes, passing the fragment or
                // navigation object captured at construction.
                return MapFragment.continueTrackingAndStart((MessageEvent.MessageContinueTracking) first, (MapFragment) second);
            case 8:
                return FragmentExtensionsKt.invokeSafeShowActivityImageEditorDialog((Fragment) first, (ActivityViewModel) second);
            case 9:
                return MaterialAlertDialogFragment.Companion.navigateToAccountSettings((BaseFragment.FragmentNavigation) first, (Context) second);
            case 10:
                return MaterialAlertDialogFragment.Companion.showLoginOrMe((BaseFragment.FragmentNavigation) first, (i1_2) second);
            default:
                // Reached for kind 11 and any other unlisted value, which must then carry a
                // ProOnboarding3DFlyoverFragment and a b1_2.
                return ProOnboarding3DFlyoverFragment.onFlyoverClosed((ProOnboarding3DFlyoverFragment) first, (b1_2) second);
        }
    }
}
