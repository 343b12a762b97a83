/*
 * Supplies three-argument content for an animated player view, an explore filter tab button, or a
 * display-name snackbar. A stored subject, an int index and an extra value are cast per kind. The
 * caller supplies the first argument, which is a p_2, a ContentScope or a NameFieldScope depending
 * on kind, along with a Composer and an Integer.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.x2_2;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import functions.ApiResultHandler;

import layout.ContentScope;
import layout.NameFieldScope;

import net.evvoro.evvoro.presentation.enums.ExploreType;
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ExploreFilterTabViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DisplayNameViewKt;

public final class MediaContentLambda implements ApiResultHandler {
    public final Object subject;
    public final int index;
    public final Object extra;
    public final int kind;

    /**
     * In this general constructor the kind is the last parameter, and it decides how subject and
     * extra are cast in invoke.
     */
    public MediaContentLambda(Object obj, int i10, Object obj2, int i11) {
        this.kind = i11;
        this.subject = obj;
        this.index = i10;
        this.extra = obj2;
    }

    /**
     * Fixes kind 1, the explore filter tab, and stores the pager state as extra.
     */
    public MediaContentLambda(ExploreType exploreType, int i10, androidx.compose.foundation.pager.d0_2 pagerState) {
        this.kind = 1;
        this.subject = exploreType;
        this.index = i10;
        this.extra = pagerState;
    }

    @Override // functions.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object obj4;
        int i10 = this.kind;
        Object obj5 = this.extra;
        int i11 = this.index;
        Object obj6 = this.subject;
        switch (i10) {
            case 0:
                obj4 = VideoViewKt.animatedPlayerView(i11, (ExoPlayer) obj6, (Modifier) obj5, (androidx.compose.animation.p_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
            case 1:
                obj4 = ExploreFilterTabViewKt.tabTextButtonContent((ExploreType) obj6, i11, (androidx.compose.foundation.pager.d0_2) obj5, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
            default:
                // This default case casts subject to b1_2, while the player case treats it as the
                // ExoPlayer.
                obj4 = DisplayNameViewKt.renderSnackbarContent(i11, (b1_2) obj6, (x2_2) obj5, (NameFieldScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
        }
        return obj4;
    }
}
