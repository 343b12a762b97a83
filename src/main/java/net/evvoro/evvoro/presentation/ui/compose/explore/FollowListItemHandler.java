/*
 * Captures a FollowViewModel, a Modifier, a click callback and a Context. As a one-argument
 * function it hands them, with a LazyListScope, to the list content builder picked by kind: 0 goes
 * to the contacts list and any other value to the Facebook friends list. Both branches take the
 * same arguments in the same order, so only the target differs.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

public final class FollowListItemHandler implements Function1 {
    public final int kind;
    public final FollowViewModel viewModel;
    public final Modifier modifier;
    /**
     * Passed along unchanged; this class never calls it itself.
     */
    public final Function1 onClick;
    public final Context context;

    public FollowListItemHandler(FollowViewModel viewModel, Modifier modifier, Function1 onClick, Context context,
            int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onClick = onClick;
        this.context = context;
    }

    @Override
    public final Object invoke(Object source) {
        switch (kind) {
            case 0:
                return FollowContactsViewKt.contactsListContent(
                        viewModel,
                        modifier,
                        onClick,
                        context,
                        (LazyListScope) source);
            default:
                return FollowFacebookFriendsViewKt.facebookFriendsListContent(
                        viewModel,
                        modifier,
                        onClick,
                        context,
                        (LazyListScope) source);
        }
    }
}
