/*
 * Forwards to one of nine three-argument content functions that each need a single captured item
 * plus the standard scope, Composer and change-flag arguments. The variant fixes both the item's
 * expected type and the function it is passed to.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import java.util.ArrayList;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import handlers.ApiResultHandler;

import layout.BoxContentScope;
import layout.ListContentScope;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.remote.dto.ProReview;
import net.evvoro.evvoro.data.remote.dto.ProReviewReply;
import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel;

public final class ListItemSlotRenderer implements ApiResultHandler {
    /**
     * Values 0 to 7 pick named branches; 8 and any other value render an activity list item.
     */
    public final int variant;

    /**
     * Its type depends on the variant: a Hike, a view model, a review, a reply, a PagerState, a
     * User or an ArrayList. The cast happens only in invoke.
     */
    public final Object item;

    public ListItemSlotRenderer(final int variant, final Object item) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // The scope type tells where the content sits. Badge, review, reply and pager indicator
        // content receives a BoxContentScope; list rows receive a LazyItemScope; case 4 alone
        // receives a ListContentScope.
        switch (this.variant) {
            case 0:
                return ActivityItemViewKt.activityItemBadge((Hike) this.item, (BoxContentScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return NotificationsViewKt.notificationsListItem((NotificationsViewModel) this.item, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ProReviewsViewKt.proReviewsListItem((ProReviewViewModel) this.item, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ProReviewsViewKt.proReviewContent((ProReview) this.item, (BoxContentScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                // Requires a concrete ArrayList; any other List implementation fails the cast.
                return ProReviewsViewKt.proReviewsContent((ArrayList) this.item, (ListContentScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return ProReviewsViewKt.proReviewReplyContent((ProReviewReply) this.item, (BoxContentScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return SaveActivityPagerViewKt.pagerIndicatorContent((PagerState) this.item, (BoxContentScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return SaveActivityPagerViewKt.userListItem((User) this.item, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            default:
                return SaveActivityPagerViewKt.activityListItem((ActivityViewModel) this.item, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
