/*
 * Builds a lazy-list item renderer that captures a Context, a FollowViewModel and a Modifier. It
 * sends each LazyItemScope, Composer and Integer call to one of four section routines. Values 0
 * and 1 select the first and second sections of the contacts view; 2 selects the first
 * Facebook-friends section and anything else the second. Two constructors take the Context and
 * view model in swapped positions, but both fill the same fields, so behaviour does not depend on
 * which one built the instance.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

import handler.ApiResultHandler;

public final class FollowContactsSectionLambda implements ApiResultHandler {

    public final int classId;

    public final Context context;

    public final FollowViewModel viewModel;

    public final Modifier modifier;

    /**
     * The last argument is classId; in this form the Context comes first.
     */
    public FollowContactsSectionLambda(Context context, FollowViewModel followViewModel, Modifier modifier, int i) {
        this.classId = i;
        this.context = context;
        this.viewModel = followViewModel;
        this.modifier = modifier;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch does its own casts, but every branch expects the same three argument types:
        // LazyItemScope, Composer, then a non-null Integer.
        switch (this.classId) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return FollowContactsViewKt.firstSectionContent(this.context, this.viewModel, this.modifier, itemScope, composer, intValue);
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return FollowContactsViewKt.secondSectionContent(this.context, this.viewModel, this.modifier, itemScope2, composer2, intValue2);
            case 2:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return FollowFacebookFriendsViewKt.firstSectionContent(this.context, this.viewModel, this.modifier, itemScope3, composer3, intValue3);
            default:
                LazyItemScope itemScope4 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return FollowFacebookFriendsViewKt.secondSectionContent(this.context, this.viewModel, this.modifier, itemScope4, composer4, intValue4);
        }
    }

    /**
     * This constructor sets the same fields as the other one, with the first two parameters in
     * opposite order, so either argument order works at the call site.
     */
    public FollowContactsSectionLambda(FollowViewModel followViewModel, Context context, Modifier modifier, int i) {
        this.classId = i;
        this.viewModel = followViewModel;
        this.context = context;
        this.modifier = modifier;
    }
}
