/*
 * Builds a lazy-list item renderer from a Modifier and a one-argument callback. Each
 * LazyItemScope, Composer and Integer call goes to callbackItemContent in one of three screens,
 * chosen by classId. The callback is captured once and shared by every call on this instance.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;

import handler.ApiResultHandler;

public final class FollowContactsItemLambda implements ApiResultHandler {

    public final int classId;

    public final Modifier modifier;

    public final Function1 callback;

    public FollowContactsItemLambda(Modifier modifier, Function1 function1, int i) {
        this.classId = i;
        this.modifier = modifier;
        this.callback = function1;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // 0 routes to the contacts view and 1 to the Facebook-friends view. Any other value routes
        // to the profile screen's variant in a different package.
        switch (i) {
            case 0:
                return FollowContactsViewKt.callbackItemContent(this.modifier, this.callback, itemScope, composer, intValue);
            case 1:
                return FollowFacebookFriendsViewKt.callbackItemContent(this.modifier, this.callback, itemScope, composer, intValue);
            default:
                return ProfileViewKt.callbackItemContent(this.modifier, this.callback, itemScope, composer, intValue);
        }
    }
}
