/*
 * Forwards a four-argument composable call to one of nine content functions on the activity,
 * banner, device, profile, map and people screens, choosing by kind. Two captured objects travel
 * with it as primary and secondary, and the first two call arguments are passed after them,
 * followed by the composer and the unboxed change flags. The types each branch casts to set what a
 * caller must store and pass for that kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.domain.enums.ConnectionTarget;
import net.evvoro.evvoro.domain.enums.RPE;
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab;
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow;
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerPageViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.DevicesConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.PeopleFragment;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;

public final class ActivityOverlayContentLambda implements Function4 {
    /**
     * 0 to 7 name a branch; any other value falls to the person content of the people screen.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example an ActivityViewModel for kind 0 but a Function1 for
     * kind 5. Only the cast in invoke checks it.
     */
    public final Object primary;
    public final Object secondary;

    public ActivityOverlayContentLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt.editorTabContent((ActivityViewModel) this.primary, (ActivityEditorTab) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ActivityEditorViewKt.stateListContent((SnapshotStateList) this.primary, (MutableState) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ActivityEditorViewKt.rpeContent((RPE) this.primary, (MutableState) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // second is unboxed here, so for kind 3 it must be a non-null Integer. The
                // captured Function2 is passed right after the advertisement view model.
                return BannerPageViewKt.bannerPageContent((AdvertisementViewModel) this.primary, (Function2) this.secondary, (PagerScope) first, ((Integer) second).intValue(), (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return DevicesConnectionViewKt.connectionTargetContent((ConnectionTarget) this.primary, (ConnectionViewModel) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ProfileViewKt.callbackContent((Function1) this.primary, (Context) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ProfileViewKt.onboardingTaskContent((FreeOnboardingTaskViewModel) this.primary, (Function1) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // Calls a static method on MapFragment, passing the captured fragment as its first
                // argument instead of calling through that instance.
                return MapFragment.finishHikeFlowContent((MapFragment) this.primary, (FinishHikeFlow) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            default:
                return PeopleFragment.personContent((PeopleViewModel) this.primary, (Person) this.secondary, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
