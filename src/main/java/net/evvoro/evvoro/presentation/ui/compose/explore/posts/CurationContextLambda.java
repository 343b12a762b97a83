/*
 * Holds an ExploreCuration and an Android Context. On each three-argument invoke it passes them,
 * with the scope, Composer and int, to invoke$lambda$3 for kind 0 or to postContent$lambda$1 for
 * any other kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.data.remote.dto.ExploreCuration;

public final class CurationContextLambda implements zq.c_2 {
    public final int kind;
    public final ExploreCuration curation;
    public final Context context;

    public CurationContextLambda(ExploreCuration exploreCuration, Context context, int i) {
        this.kind = i;
        this.curation = exploreCuration;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All casts and the unboxing of the third argument run before the switch, so a wrong type
        // or a null fails the same way for both kinds.
        int i = this.kind;
        b2_2 scope = (b2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return CurationPostViewKt.invoke$lambda$3(this.curation, this.context, scope, composer, intValue);
            default:
                return CurationPostViewKt.postContent$lambda$1(this.curation, this.context, scope, composer, intValue);
        }
    }
}
