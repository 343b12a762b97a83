/*
 * Relays a view click, together with the captured Function1, to one of two follow-users handlers
 * in FeedsViewKt: id 0 goes to the click handler and every other id to the button variant. The
 * callback is passed through untouched.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ExploreCallbackClickListener implements View.OnClickListener {
    public final int id;
    public final Function1 callback;

    public ExploreCallbackClickListener(Function1 function1, int id) {
        this.id = id;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                FeedsViewKt.onFollowUsersClick(this.callback, view);
                return;
            default:
                FeedsViewKt.onFollowUsersButtonClick(this.callback, view);
                return;
        }
    }
}
