/*
 * Holds a navigation callback and one payload object, and when a is called hands both, with the
 * receiver, to either the trail opener or the user-page opener. The payload's runtime type must
 * match the index.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.Trail;
import net.evvoro.evvoro.data.remote.dto.UserData;

import y2.m_2;
import y2.n_2;

// Two callbacks share this class; index picks the one to run.
public final class OpenItemAction implements n_2 {

    public final int index;
    public final Function2 function2;
    /**
     * A Trail when index is 0 and a UserData otherwise; a mismatch is not caught at construction
     * but throws ClassCastException inside a.
     */
    public final Object payload;

    public OpenItemAction(Function2 function2, Object payload, int index) {
        this.index = index;
        this.function2 = function2;
        this.payload = payload;
    }

    @Override
    public final void a(m_2 receiver) {
        switch (this.index) {
            case 0:
                Trail trail = (Trail)this.payload;
                ActivityPostViewKt.openTrail(this.function2, trail, receiver);
                return;
            default:
                UserData userData = (UserData)this.payload;
                PostPostViewKt.openUserPage(this.function2, userData, receiver);
        }
    }
}
