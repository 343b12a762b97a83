/*
 * Composable lambda for the gear-list group section of the activity plan. Variant 0 casts its
 * scope to c0_2 and renders GroupSectionContent. Any other variant casts it to LazyItemScope and
 * calls buildGroupSectionItem. Both share the captured onSelect callback, Context, MutableState
 * and GearListsViewModel, so a selection made through either form reaches the same callback and
 * state.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class ActivityPlanGearLambda implements zq.c_2 {
    public final int variant;
    public final Context context;
    /**
     * Passed through unchanged; this class never calls it itself.
     */
    public final Function1 onSelect;
    public final MutableState state;
    public final GearListsViewModel viewModel;

    public ActivityPlanGearLambda(Function1 onSelect, Context context, MutableState state, GearListsViewModel viewModel, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.context = context;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // As in the other two-form lambdas, the scope type must agree with the variant or the cast
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                {
                    c0_2 scope = (c0_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.GroupSectionContent(this.onSelect, this.context, this.state, this.viewModel, scope, composer, changed);
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchActivityPlanViewKt.buildGroupSectionItem(this.onSelect, this.context, this.state, this.viewModel, itemScope, composer, changed);
                }
        }
    }
}
