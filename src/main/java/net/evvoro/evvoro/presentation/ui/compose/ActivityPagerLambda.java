/*
 * Adapts two four-argument composable bodies to the ProductBillingHandler shape: the activity item
 * actions for kind 0 and a what's-new pager page for any other kind.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import handlers.ProductBillingHandler;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityPagerLambda implements ProductBillingHandler {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Its type depends on kind: an ActivityViewModel for kind 0 and a List of pages otherwise.
     */
    public final Object items;

    public ActivityPagerLambda(int kind, Object items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The argument roles shift with kind. For kind 0, obj and obj2 are callbacks; for other
        // kinds they are the PagerScope and the page Integer. obj3 is always the Composer, and
        // obj4 stays boxed.
        switch (kind) {
            case 0:
                return ActivityItemViewKt.activityItemActions((ActivityViewModel) items, (Function0) obj, (Function1) obj2,
                        (Composer) obj3, (Integer) obj4);
            default:
                return WhatsNewPagerViewKt.PagerPageItem((List) items, (PagerScope) obj, (Integer) obj2,
                        (Composer) obj3, (Integer) obj4);
        }
    }
}
