/*
 * Captures a context, a follow view model and a modifier, and renders one of three lazy grid
 * placeholders: an error item, a not-activated item or an empty follow-type item.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import handlers.ApiResultHandler;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

public final class FollowGridLambda implements ApiResultHandler {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Context context;
    public final FollowViewModel viewModel;
    public final androidx.compose.ui.p_2 modifier;

    /**
     * General constructor: kind 0 selects the error item, and any value other than 0 or 1 selects
     * the empty follow-type item.
     */
    public FollowGridLambda(Context context, FollowViewModel viewModel, androidx.compose.ui.p_2 modifier, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
        this.modifier = modifier;
    }

    /**
     * Always builds kind 1, the not-activated item. Its parameter order differs from the general
     * constructor, with context last.
     */
    public FollowGridLambda(FollowViewModel viewModel, androidx.compose.ui.p_2 modifier, Context context) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch receives context, viewModel and modifier unchanged. obj must be a
        // LazyGridItemScope and obj3 a non-null Integer.
        switch (kind) {
            case 0:
                return TeamMemberEditorViewKt.gridErrorItem(context, viewModel, modifier, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return TeamMemberEditorViewKt.NotActivatedItem(context, viewModel, modifier, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TeamMemberEditorViewKt.emptyFollowTypeItem(context, viewModel, modifier, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
