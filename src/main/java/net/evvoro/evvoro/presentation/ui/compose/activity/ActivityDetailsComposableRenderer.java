/*
 * Provides a three-argument callback for composable content that needs an ActivityViewModel and a
 * b1_2 value, both captured when the callback is built. The scope, Composer and changed-flag
 * arguments arrive at call time. invoke casts them and forwards everything to one of seven
 * ActivityDetailsViewKt functions picked by kind. Six of those take a b2_2 scope, but the default
 * branch takes a LazyItemScope, so the scope passed in has to match the kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityDetailsComposableRenderer implements zq.c_2 {

    public final int kind;
    public final ActivityViewModel viewModel;
    public final b1_2 state;

    /**
     * viewModel and state are handed to every branch unchanged; only kind decides which function
     * receives them.
     */
    public ActivityDetailsComposableRenderer(ActivityViewModel activityViewModel, b1_2 state, int kind) {
        this.kind = kind;
        this.viewModel = activityViewModel;
        this.state = state;
    }

    @Override // zq.c_2
    public final Object invoke(Object scope, Object composer, Object changed) {
        int kind = this.kind;
        b1_2 state = this.state;
        ActivityViewModel activityViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // changed arrives boxed and is unboxed with intValue, so a null in that position
                // throws NullPointerException before the composable runs.
                return ActivityDetailsViewKt.metadataSummaryRow(activityViewModel, state, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ActivityDetailsViewKt.renderMetadataPanel(activityViewModel, state, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ActivityDetailsViewKt.metadataItemRow(activityViewModel, state, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ActivityDetailsViewKt.renderMetadataSection(activityViewModel, state, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ActivityDetailsViewKt.renderMetadataFooter(activityViewModel, state, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ActivityDetailsViewKt.renderMetadataHeader(activityViewModel, state, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Kind 6 and any higher value reach this branch. It casts scope to LazyItemScope
                // instead of b2_2, so the caller must pass that scope type for these kinds.
                return ActivityDetailsViewKt.renderDetailsRow(activityViewModel, state, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
