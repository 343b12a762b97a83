/*
 * Stores up to seven captured values in untyped fields and, when invoked with a layout scope, a
 * composer and an integer, forwards them to one of five screen bodies. These are a hike status
 * row, activity details, a start-panel pager column, a profile body and a person editor save
 * action. Each constructor fills the fields for one kind, and invoke() casts them back to the
 * types that kind expects. The field names only mark storage slots, and the order in which they
 * are read differs per kind.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import callbacks.ErrorCallback;

import handlers.ApiResultHandler;

import layout.BoxScope;
import layout.ColumnScope;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.domain.enums.TrackState;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.StartActivityPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

import results.ResultWrapper;

import tips.TipPanelState;

public final class ScreenContentLambda2 implements ApiResultHandler {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Slots are reused with different types across kinds; for example, first holds a Hike for kind
     * 0 but a UserViewModel for kind 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * This is the only constructor that takes an explicit kind, and the only way to reach kinds 1
     * and 2. The arguments must also pass the casts of the chosen case; for kind 1, first must
     * cast to ActivityViewModel and fifth to Function2. Otherwise invoke() throws
     * ClassCastException.
     */
    public ScreenContentLambda2(EvvoroViewModel first, EvvoroViewModel second, ErrorCallback fifth,
            Object sixth, Object seventh, Object fourth, ErrorCallback third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Always builds kind 0. The Context is stored in third and the last state object in fourth,
     * matching the order in which case 0 reads them.
     */
    public ScreenContentLambda2(Hike hike, ResultWrapper second, androidx.compose.runtime.b1_2 fifth,
            androidx.compose.runtime.b1_2 sixth, androidx.compose.runtime.b1_2 seventh, Context context,
            androidx.compose.runtime.b1_2 fourth) {
        this.kind = 0;
        this.first = hike;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.third = context;
        this.fourth = fourth;
    }

    /**
     * Always builds kind 4, the only kind whose fields are stored and read in plain order, first
     * through seventh.
     */
    public ScreenContentLambda2(com.joelkanyi.jcomposecountrycodepicker.component.b_2 first, PeopleViewModel second,
            Context third, Function0 fourth, androidx.compose.runtime.b1_2 fifth, androidx.compose.runtime.b1_2 sixth,
            androidx.compose.runtime.b1_2 seventh) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Always builds kind 3. Case 3 reads sixth and seventh right after second, then fourth, third
     * and fifth, so keep this mapping aligned with that case.
     */
    public ScreenContentLambda2(UserViewModel first, FreeOnboardingTaskViewModel second, AdvertisementViewModel sixth,
            androidx.compose.ui.p_2 seventh, Function1 fourth, Function1 third, androidx.compose.runtime.b1_2 fifth) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 4 expect a BoxScope in obj, kinds 1 and 3 a LazyItemScope and kind 2 a
        // ColumnScope. obj3 is passed on as a boxed Integer without unboxing. Any unmatched kind,
        // such as 7 from the first constructor, runs saveAction.
        switch (kind) {
            case 0:
                // Reads the slots in the order first, second, fifth, sixth, seventh, fourth,
                // third; kinds 1 and 2 use the same order.
                return ActivityItemViewKt.invokeStatusRow((Hike) first, (ResultWrapper) second,
                        (androidx.compose.runtime.b1_2) fifth, (androidx.compose.runtime.b1_2) sixth,
                        (androidx.compose.runtime.b1_2) seventh, (Context) third,
                        (androidx.compose.runtime.b1_2) fourth, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ActivityDetailsViewKt.renderDetailsContent((ActivityViewModel) first,
                        (ActivityClapViewModel) second, (Function2) fifth, (Function1) sixth, (Function0) seventh,
                        (Function0) fourth, (Function0) third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return StartActivityPanelViewKt.pagerCenterColumnContent((OfflineMapControlPanelViewModel) first,
                        (PreferenceViewModel) second, (Function1) fifth, (TrackState) sixth, (TipPanelState) seventh,
                        (androidx.compose.foundation.pager.d0_2) fourth, (Function1) third, (ColumnScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 3:
                return ProfileViewKt.profileViewBody((UserViewModel) first, (FreeOnboardingTaskViewModel) second,
                        (AdvertisementViewModel) sixth, (androidx.compose.ui.p_2) seventh, (Function1) fourth,
                        (Function1) third, (androidx.compose.runtime.b1_2) fifth, (LazyItemScope) obj,
                        (Composer) obj2, (Integer) obj3);
            default:
                return PersonEditorViewKt.saveAction((com.joelkanyi.jcomposecountrycodepicker.component.b_2) first,
                        (PeopleViewModel) second, (Context) third, (Function0) fourth,
                        (androidx.compose.runtime.b1_2) fifth, (androidx.compose.runtime.b1_2) sixth,
                        (androidx.compose.runtime.b1_2) seventh, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
