/*
 * Holds up to three untyped values and, when invoked, casts them for one of six
 * ActivityDetailsViewKt or ActivityEditorViewKt actions chosen by kind. Which slot holds which
 * type depends entirely on kind. The general constructor trusts its caller to supply matching
 * types, while the two typed constructors fill the slots for kinds 1 and 2 themselves.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.domain.enums.ActivityStatus;
import net.evvoro.evvoro.domain.enums.RPE;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

public final class ActivityActionThunk implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * For kinds 0, 3, 4 and other values this is the only way in. Argument types must match the
     * casts in invoke. For example, kind 4 needs a Context, a SnapshotStateList and a b1_2, in
     * that order. A mismatch only shows up as a ClassCastException when the thunk is invoked.
     */
    public ActivityActionThunk(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Parameters arrive as context, view model, tip, but are stored as second, first and third.
     * This matches the openTipDetails cast order.
     */
    public ActivityActionThunk(Context context, ActivityViewModel activityViewModel, TipElement tipElement) {
        this.kind = 1;
        this.second = context;
        this.first = activityViewModel;
        this.third = tipElement;
    }

    /**
     * The status goes in second, the callback in third and the view model in first.
     * invokeStatusAction then receives them as status, callback, view model.
     */
    public ActivityActionThunk(ActivityStatus activityStatus, Function0 function0, ActivityViewModel activityViewModel) {
        this.kind = 2;
        this.second = activityStatus;
        this.third = function0;
        this.first = activityViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 are listed explicitly. Kind 5, or any other unlisted value, reaches
        // openRpeSheet, which casts second to RPE.
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt.invokeActivityDetailsAction((ActivityViewModel) this.first, (UserDataListViewModel) this.second, (ActivityClapViewModel) this.third);
            case 1:
                return ActivityDetailsViewKt.openTipDetails((Context) this.second, (ActivityViewModel) this.first, (TipElement) this.third);
            case 2:
                return ActivityDetailsViewKt.invokeStatusAction((ActivityStatus) this.second, (Function0) this.third, (ActivityViewModel) this.first);
            case 3:
                return ActivityDetailsViewKt.updateBasicInfoState((ActivityViewModel) this.first, (androidx.compose.runtime.b1_2) this.second, (androidx.compose.runtime.b1_2) this.third);
            case 4:
                return ActivityEditorViewKt.openTeamMemberSheet((Context) this.first, (SnapshotStateList) this.second, (androidx.compose.runtime.b1_2) this.third);
            default:
                return ActivityEditorViewKt.openRpeSheet((Context) this.first, (RPE) this.second, (androidx.compose.runtime.b1_2) this.third);
        }
    }
}
