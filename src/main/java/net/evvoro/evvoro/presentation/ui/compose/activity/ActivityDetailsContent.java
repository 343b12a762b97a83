/*
 * Forwards a four-argument invoke to one of two ActivityDetailsViewKt content functions:
 * detailsSheetContent or detailsScaffoldContent. Each constructor fixes kind, and kind decides how
 * the shared state field is cast and how the incoming arguments are read. In both paths the
 * captured ActivityViewModel and Context are passed with the Composer and int, which always come
 * third and fourth.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function4;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityDetailsContent implements Function4 {
    public final ActivityViewModel activityViewModel;
    public final Context context;
    public final int kind;
    /**
     * The declared type is Object because this field holds a MutableState when kind is 0 and a Function1
     * when kind is 1. The constructors keep kind and the stored type matched, so the casts in
     * invoke succeed.
     */
    public final Object state;

    /**
     * Sets kind to 0. On invoke, the first argument must be a Function0 action and the second a
     * Function1 value-change callback.
     */
    public ActivityDetailsContent(Context context, ActivityViewModel activityViewModel, MutableState state) {
        this.kind = 0;
        this.activityViewModel = activityViewModel;
        this.context = context;
        this.state = state;
    }

    /**
     * Sets kind to 1. On invoke, the first argument is a ColumnScope scope and the second a Function0
     * action. The stored Function1 is passed ahead of the view model.
     */
    public ActivityDetailsContent(Function1 state, ActivityViewModel activityViewModel, Context context) {
        this.kind = 1;
        this.state = state;
        this.activityViewModel = activityViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.state;
                Function0 action = (Function0) obj;
                Function1 onValueChange = (Function1) obj2;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                return ActivityDetailsViewKt.detailsSheetContent(this.activityViewModel, this.context, state, action, onValueChange, composer, intValue);
            // Only the second constructor sets a non-zero kind. So this branch always casts state
            // back to the Function1 it was given.
            default:
                Function1 state2 = (Function1) this.state;
                ColumnScope scope = (ColumnScope) obj;
                Function0 action2 = (Function0) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                return ActivityDetailsViewKt.detailsScaffoldContent(state2, this.activityViewModel, this.context, scope, action2, composer2, intValue2);
        }
    }
}
