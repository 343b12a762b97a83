/*
 * Binds one ExploreCuration to a three-argument invoke and passes it, with the scope, Composer and
 * int, to either the user name row body or the CTA button body of the curation post view, chosen
 * by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.data.remote.dto.ExploreCuration;

public final class CurationPostLambda implements zq.c_2 {
    public final int kind;
    public final ExploreCuration curation;

    public CurationPostLambda(ExploreCuration exploreCuration, int i) {
        this.kind = i;
        this.curation = exploreCuration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        b2_2 scope = (b2_2) obj;
        Composer composer = (Composer) obj2;
        // Unboxing happens before the switch, so a null third argument throws NullPointerException
        // for every kind.
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return CurationPostViewKt.renderUserNameRow$lambda$5(this.curation, scope, composer, intValue);
            default:
                return CurationPostViewKt.renderCtaButton$lambda$7(this.curation, scope, composer, intValue);
        }
    }
}
