/*
 * Captures a list and renders one entry per call, either as animated activity type text or as a
 * pager image in an activity post. Each call supplies a scope, an index, the composer and a flag.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostViewKt;

import handlers.ProductBillingHandler;

/**
 * Routes a scoped, indexed composable call over a captured list to a view function chosen by kind.
 */
public final class AccountAnimatedLambda implements ProductBillingHandler {
    public final int kind;
    public final List items;

    public AccountAnimatedLambda(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        // Kind 0 expects an AnimatedContentScope and any other kind a PagerScope; arg1 is the
        // index both targets receive along with the captured list.
        switch (kind) {
            case 0:
                return AccountViewKt.composeActivityTypeText(items, (AnimatedContentScope) arg0, (Integer) arg1, (Composer) arg2, (Integer) arg3);
            default:
                return ActivityPostViewKt.pagerImage(items, (PagerScope) arg0, (Integer) arg1, (Composer) arg2, (Integer) arg3);
        }
    }
}
