/*
 * Holds four captured values in untyped fields and forwards them, followed by four call-time
 * arguments, to one of four page or menu view functions. The call-time arguments are a scope, an
 * action or page index, the composer and a flag. Two constructors fix the kind for their own
 * screens, while the general one lets the caller choose it. Fields are cast only inside invoke, so
 * a value of the wrong type shows up as ClassCastException when the call runs, not when the object
 * is built.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.c0_2;

import net.evvoro.evvoro.presentation.ui.compose.offlinemap.StartActivityPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel;

import callbacks.ErrorCallback;
import handlers.ProductBillingHandler;

/**
 * Routes a four-argument call with four captured values to a view function chosen by kind.
 */
public final class ComposeActionDispatcher implements ProductBillingHandler {
    /**
     * Values 0, 1 and 2 pick a named branch; 3 and any other value pick the safety watch dropdown
     * menu.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the context in third and the dialog state in second; invoke reads them back as first,
     * third, second, fourth, so the dropdown receives view model, context, dialog state and
     * seconds state in this parameter order.
     */
    public ComposeActionDispatcher(RealtimeHikeViewModel view_model, Context ctx, MutableState show_dialog, MutableState etc_seconds) {
        this.kind = 3;
        this.first = view_model;
        this.third = ctx;
        this.second = show_dialog;
        this.fourth = etc_seconds;
    }

    /**
     * Keeps the persist callback in fourth and the panel callback in third; invoke passes fourth
     * before third, so the dashboard page gets them back in this parameter order.
     */
    public ComposeActionDispatcher(OfflineMapControlPanelViewModel view_model, PreferenceViewModel preference_view_model, Function1 persist_active_page, Function1 on_panel_state_changed) {
        this.kind = 2;
        this.first = view_model;
        this.second = preference_view_model;
        this.fourth = persist_active_page;
        this.third = on_panel_state_changed;
    }

    /**
     * The caller supplies the kind. Branch 0 casts the second value to FreeOnboardingTaskViewModel
     * and branch 1 to ActivityViewModel, so the EvvoroViewModel passed here must be the
     * subtype its branch expects.
     */
    public ComposeActionDispatcher(Object first, EvvoroViewModel second, Object third, ErrorCallback fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (kind) {
            case 0:
                return CRMViewKt.composeCRMContent((Function0) first, (FreeOnboardingTaskViewModel) second, (Context) third, (Function1) fourth, (c0_2) arg1, (Function0) arg2, (Composer) arg3, (Integer) arg4);
            case 1:
                // In the pager branches arg2 is the page index, cast to Integer before it reaches
                // the page function.
                return SaveActivityPagerViewKt.showPagerPage((SnapshotStateList) first, (ActivityViewModel) second, (PagerState) third, (Function2) fourth, (PagerScope) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4);
            case 2:
                return StartActivityPanelViewKt.activityDashboardPage((OfflineMapControlPanelViewModel) first, (PreferenceViewModel) second, (Function1) fourth, (Function1) third, (PagerScope) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4);
            default:
                return SafetyWatchSendLocationViewKt.DropdownMenuContent((RealtimeHikeViewModel) first, (Context) third, (MutableState) second, (MutableState) fourth, (c0_2) arg1, (Function0) arg2, (Composer) arg3, (Integer) arg4);
        }
    }
}
