/*
 * Builds a lazy-list item renderer that captures only a Modifier. For each LazyItemScope, Composer
 * and Integer it receives, it calls modifierItemContent in the contacts, Facebook-friends or
 * user-search-result view.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import handler.ApiResultHandler;

public final class FollowContactsHeaderLambda implements ApiResultHandler {

    public final int classId;

    public final Modifier modifier;

    public FollowContactsHeaderLambda(Modifier modifier, int i) {
        this.classId = i;
        this.modifier = modifier;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // classId 0 picks contacts, 1 picks Facebook friends, and any other value picks user
        // search results. The casts above run first, whichever view is chosen.
        switch (i) {
            case 0:
                return FollowContactsViewKt.modifierItemContent(this.modifier, itemScope, composer, intValue);
            case 1:
                return FollowFacebookFriendsViewKt.modifierItemContent(this.modifier, itemScope, composer, intValue);
            default:
                return UserSearchResultViewKt.modifierItemContent(this.modifier, itemScope, composer, intValue);
        }
    }
}
