/*
 * Turns a Function2 callback plus a Post into a no-argument Function0. Invoking it forwards both
 * to buildAuthorInfo$lambda$6$lambda$2 when kind is 0, and to invoke$lambda$5$lambda$4$lambda$3
 * otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.Post;

public final class PostAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final Post post;

    /**
     * The kind is not range-checked; only 0 selects the author info body.
     */
    public PostAction(Function2 function2, Post post, int i) {
        this.kind = i;
        this.callback = function2;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PostPostViewKt.buildAuthorInfo$lambda$6$lambda$2(this.callback, this.post);
            default:
                return PostPostViewKt.invoke$lambda$5$lambda$4$lambda$3(this.callback, this.post);
        }
    }
}
