/*
 * Holds a Post and a Context. On invoke it hands them, with the cast scope, Composer and unboxed
 * int, to the post view's author info body for kind 0 or its author row body for any other kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.data.remote.dto.Post;

public final class PostLambda implements zq.c_2 {
    public final int kind;
    public final Post post;
    public final Context context;

    public PostLambda(Post post, Context context, int i) {
        this.kind = i;
        this.post = post;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        b2_2 scope = (b2_2) obj;
        Composer composer = (Composer) obj2;
        // Because the third argument is unboxed here, a null value throws NullPointerException
        // whichever kind is set.
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return PostPostViewKt.buildAuthorInfo$lambda$5(this.post, this.context, scope, composer, intValue);
            default:
                return PostPostViewKt.buildAuthorRow$lambda$2(this.post, this.context, scope, composer, intValue);
        }
    }
}
