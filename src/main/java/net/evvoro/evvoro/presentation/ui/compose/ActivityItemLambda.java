/*
 * Packs three unrelated composable bodies behind one three-argument invoke. Each constructor fixes
 * kind to 0, 1 or 2 and stores its nine captured values in shared Object fields. invoke casts
 * those fields back to the types that constructor stored, then calls the item row, basic info
 * section or details screen body. The field names say nothing reliable about content, so
 * constructor assignments and the casts in invoke must be kept in step, or invoke throws
 * ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import l1.b2_2;
import l1.c0_2;
import l1.u_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

import result.ResultWrapper;

import zq.c_2;

public final class ActivityItemLambda implements c_2 {
    // Selects which lambda body invoke() runs; the Object fields hold different types per kind.
    public final int kind;
    /**
     * primary holds an ActivitiesViewType (kind 0) or an ActivityViewModel (kinds 1 and 2).
     * secondary holds a Hike, Function2 or ActivityClapViewModel, context holds a Context or, for
     * kind 2, a Function2, and owner holds a ResultWrapper, CoroutineScope or Function1.
     */
    public final Object primary;
    public final Object secondary;
    public final Object context;
    public final Object owner;
    /**
     * scrollState, listState and dialogState hold b1_2 values for kinds 0 and 1 and Function0
     * values for kind 2. permissionState holds an a1_2, a Function0 or a UserDataListViewModel.
     */
    public final Object scrollState;
    public final Object listState;
    public final Object dialogState;
    public final Object permissionState;
    /**
     * The only typed field: every constructor fills it with a b1_2 argument, and every branch
     * passes it without a cast.
     */
    public final b1_2 state;

    /**
     * Sets kind 2. The first parameter goes to state, and the three Function0 arguments land in
     * scrollState, listState and dialogState in parameter order, which is the order
     * renderDetailsScreen receives them.
     */
    public ActivityItemLambda(b1_2 state, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function2 function2, ActivityClapViewModel activityClapViewModel, ActivityViewModel activityViewModel, UserDataListViewModel userDataListViewModel) {
        this.kind = 2;
        this.primary = activityViewModel;
        this.secondary = activityClapViewModel;
        this.context = function2;
        this.owner = function1;
        this.scrollState = function0;
        this.listState = function02;
        this.dialogState = function03;
        this.permissionState = userDataListViewModel;
        this.state = state;
    }

    /**
     * Sets kind 0. The first b1_2 goes to state, the next three go to scrollState, listState and
     * dialogState, and stateHolder goes to permissionState.
     */
    public ActivityItemLambda(ActivitiesViewType activitiesViewType, Hike hike, Context context, ResultWrapper resultWrapper, b1_2 mutableState, b1_2 mutableState2, b1_2 mutableState3, b1_2 mutableState4, a1_2 stateHolder) {
        this.kind = 0;
        this.primary = activitiesViewType;
        this.secondary = hike;
        this.context = context;
        this.owner = resultWrapper;
        this.state = mutableState;
        this.scrollState = mutableState2;
        this.listState = mutableState3;
        this.dialogState = mutableState4;
        this.permissionState = stateHolder;
    }

    /**
     * Sets kind 1. function0 is stored in permissionState and is passed to renderBasicInfoSection
     * just before the four b1_2 values.
     */
    public ActivityItemLambda(ActivityViewModel activityViewModel, Function2 function2, Context context, CoroutineScope coroutineScope, Function0 function0, b1_2 mutableState, b1_2 mutableState2, b1_2 mutableState3, b1_2 mutableState4) {
        this.kind = 1;
        this.primary = activityViewModel;
        this.secondary = function2;
        this.context = context;
        this.owner = coroutineScope;
        this.permissionState = function0;
        this.state = mutableState;
        this.scrollState = mutableState2;
        this.listState = mutableState3;
        this.dialogState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver cast differs per branch: b2_2 for kind 0, c0_2 for kind 1 and u_2 for kind
        // 2. obj2 is always cast to Composer and obj3 is unboxed, so a null obj3 throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                b2_2 boxScope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return ActivityItemViewKt.invokeMainRowContent(
                    (ActivitiesViewType) this.primary,
                    (Hike) this.secondary,
                    (Context) this.context,
                    (ResultWrapper) this.owner,
                    this.state,
                    (b1_2) this.scrollState,
                    (b1_2) this.listState,
                    (b1_2) this.dialogState,
                    (a1_2) this.permissionState,
                    boxScope, composer, changed);
            case 1:
                c0_2 columnScope = (c0_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                return ActivityDetailsViewKt.renderBasicInfoSection(
                    (ActivityViewModel) this.primary,
                    (Function2) this.secondary,
                    (Context) this.context,
                    (CoroutineScope) this.owner,
                    (Function0) this.permissionState,
                    this.state,
                    (b1_2) this.scrollState,
                    (b1_2) this.listState,
                    (b1_2) this.dialogState,
                    columnScope, composer2, changed2);
            // Only kind 2 can arrive here, since the constructors set no other value.
            default:
                u_2 rowScope = (u_2) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                return ActivityDetailsViewKt.renderDetailsScreen(
                    (ActivityViewModel) this.primary,
                    (ActivityClapViewModel) this.secondary,
                    (Function2) this.context,
                    (Function1) this.owner,
                    (Function0) this.scrollState,
                    (Function0) this.listState,
                    (Function0) this.dialogState,
                    (UserDataListViewModel) this.permissionState,
                    this.state,
                    rowScope, composer3, changed3);
        }
    }
}
