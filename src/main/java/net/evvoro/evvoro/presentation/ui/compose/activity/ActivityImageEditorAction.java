/*
 * A no-argument action that hands seven captured values to one of two image-editor handlers: a
 * pager state, the item list, a coroutine scope, the activity view model, a launcher, a state
 * holder and a context. The handler is chosen at construction. The two constructors take the same
 * types but put the scope and the view model in opposite order, and that order alone sets kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityImageEditorAction implements Function0 {
    public final int kind;
    public final ArrayList items;
    public final androidx.compose.foundation.pager.d0_2 pagerState;
    public final sq.a_2 launcher;
    public final kotlinx.coroutines.z_2 scope;
    public final ActivityViewModel viewModel;
    public final androidx.compose.runtime.b1_2 state;
    public final Context context;

    /**
     * Copies every field to a local before switching. Both branches pass the values in the same
     * order, so only the target handler differs.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        androidx.compose.runtime.b1_2 state = this.state;
        Context context = this.context;
        androidx.compose.foundation.pager.d0_2 pagerState = this.pagerState;
        ArrayList items = this.items;
        kotlinx.coroutines.z_2 scope = this.scope;
        ActivityViewModel activityViewModel = this.viewModel;
        sq.a_2 launcher = this.launcher;
        switch (kind) {
            case 0:
                return ActivityImageEditorViewKt.onPagerImageAction(context, pagerState, state, items, scope, activityViewModel, launcher);
            default:
                return ActivityImageEditorViewKt.onPagerImageSecondaryAction(context, pagerState, state, items, scope, activityViewModel, launcher);
        }
    }

    /**
     * Builds kind 0, for onPagerImageAction. Here the coroutine scope comes before the view model
     * in the parameter list.
     */
    public ActivityImageEditorAction(ArrayList items, androidx.compose.foundation.pager.c_2 pagerState, sq.a_2 launcher, kotlinx.coroutines.z_2 scope, ActivityViewModel activityViewModel, androidx.compose.runtime.b1_2 state, Context context) {
        this.kind = 0;
        this.items = items;
        this.pagerState = pagerState;
        this.launcher = launcher;
        this.scope = scope;
        this.viewModel = activityViewModel;
        this.state = state;
        this.context = context;
    }

    /**
     * Builds kind 1, for onPagerImageSecondaryAction. Here the view model precedes the scope, and
     * that swap is what lets the two overloads coexist.
     */
    public ActivityImageEditorAction(ArrayList items, androidx.compose.foundation.pager.c_2 pagerState, sq.a_2 launcher, ActivityViewModel activityViewModel, kotlinx.coroutines.z_2 scope, androidx.compose.runtime.b1_2 state, Context context) {
        this.kind = 1;
        this.items = items;
        this.pagerState = pagerState;
        this.launcher = launcher;
        this.viewModel = activityViewModel;
        this.scope = scope;
        this.state = state;
        this.context = context;
    }
}
