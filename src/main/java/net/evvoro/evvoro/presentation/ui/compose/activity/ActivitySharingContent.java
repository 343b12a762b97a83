/*
 * Forwards a three-argument content call to one of two sharing-screen composables. Each instance
 * captures a `Context`, an `ActivityViewModel` and a `Function0`. `invoke` adds a receiver, a
 * `Composer` and an unboxed `Integer`.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivitySharingContent implements zq.c_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Context context;
    public final ActivityViewModel viewModel;
    public final Function0 callback;

    /**
     * The constructor's parameter order, not an argument, fixes `kind`. Calling with the `Context`
     * first gives kind 1, which routes to `exportFormatsList` with an `l1.b2_2` receiver.
     */
    public ActivitySharingContent(Context context, ActivityViewModel viewModel, Function0 callback) {
        this.kind = 1;
        this.context = context;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * Calling with the view model first gives kind 0. That kind casts the first `invoke` argument
     * to `l1.c0_2` instead of `l1.b2_2`, so the receiver type must match the constructor used.
     */
    public ActivitySharingContent(ActivityViewModel viewModel, Function0 callback, Context context) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ActivitySharingViewKt.sharingMethodContent(this.viewModel, this.callback, this.context, (l1.c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ActivitySharingViewKt.exportFormatsList(this.context, this.viewModel, this.callback, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
