/*
 * Routes three-argument calls to fixed lambda bodies chosen only by id, so one class covers about
 * thirty callbacks, none of which capture state. For almost every id the arguments are a scope, a
 * Composer and a boxed Integer. The scope is cast to ContentScope for button and menu content, or
 * to LazyItemScope for list items. Id 20 alone takes a status code, a request state and an error,
 * and forwards them to report error logging. Because only the id is stored, two instances with the
 * same id behave identically.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import com.skydoves.sandwich.StatusCode;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import request.RequestState;

import layout.ContentScope;

import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ComposableSingletons$ExploreFilterTabViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ComposableSingletons$ExploreFilterTrailsActivitiesViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ComposableSingletons$ActivityPostViewKt;

import functions.ApiResultHandler;

public final class ExploreSingletonsDispatcher implements ApiResultHandler {
    // Selects which singleton lambda body this instance invokes.
    public final int id;

    @Override // functions.ApiResultHandler
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.id) {
            case 0:
                // Ids 0 to 19 and 21 to 29 share the same shape: p1 is the receiver scope, p2 the
                // Composer, and p3 is unboxed to int. A null p3 fails on unboxing.
                return ComposableSingletons$CommunityHighlightsViewKt.highlightsButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return ComposableSingletons$CommunityHighlightsViewKt.highlightsListItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return ComposableSingletons$FeedsViewKt.feedsHeaderItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return ComposableSingletons$FeedsViewKt.feedsLoadingItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return ComposableSingletons$FeedsViewKt.feedsEmptyItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return ComposableSingletons$FeedsViewKt.feedsSpacerItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                return ComposableSingletons$FeedsViewKt.feedsFooterItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return ComposableSingletons$FollowContactsViewKt.contactsHeaderItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                return ComposableSingletons$FollowContactsViewKt.contactsInviteButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9:
                return ComposableSingletons$FollowContactsViewKt.contactsFooterItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                return ComposableSingletons$FollowContactsViewKt.contactsFollowButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 11:
                return ComposableSingletons$FollowContactsViewKt.contactsFollowingButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 12:
                return ComposableSingletons$FollowContactsViewKt.contactsRetryButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 13:
                return ComposableSingletons$FollowFacebookFriendsViewKt.facebookFriendsHeaderItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 14:
                return ComposableSingletons$FollowFacebookFriendsViewKt.facebookFriendsButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 15:
                return ComposableSingletons$FollowingRecommendationListViewKt.recommendationButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 16:
                return ComposableSingletons$ReportViewKt.reportSubmitButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 17:
                return ComposableSingletons$ReportViewKt.reportCancelButtonContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 18:
                return ComposableSingletons$UserSearchResultViewKt.searchResultHeaderItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 19:
                return ComposableSingletons$UserSearchResultViewKt.searchResultFooterItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 20:
                // The one non-composable case: the three arguments are a StatusCode, a
                // RequestState and an Error, passed on in the same order with no Composer
                // involved.
                return ReportViewKt.logReportError((StatusCode) p1, (RequestState) p2, (Error) p3);
            case 21:
                // Ids 21 to 23 reach the filter views in the filter package, and ids 24 onward
                // reach the activity post menus in the posts package.
                return ComposableSingletons$ExploreFilterTabViewKt.dismissButton((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 22:
                return ComposableSingletons$ExploreFilterTabViewKt.resetButton((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 23:
                return ComposableSingletons$ExploreFilterTrailsActivitiesViewKt.filtersTitleItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 24:
                return ComposableSingletons$ActivityPostViewKt.downloadRowContent((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 25:
                return ComposableSingletons$ActivityPostViewKt.downloadOutlinedButton((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 26:
                return ComposableSingletons$ActivityPostViewKt.editMenuItem((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 27:
                return ComposableSingletons$ActivityPostViewKt.goToActivityDetailMenuItem((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 28:
                return ComposableSingletons$ActivityPostViewKt.goToProfileMenuItem((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Every id above 28, and any negative id, ends here at the unfollow menu item.
            default:
                return ComposableSingletons$ActivityPostViewKt.unfollowMenuItem((ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    /**
     * The id is the whole state; nothing else is captured or checked.
     */
    public ExploreSingletonsDispatcher(int id) {
        this.id = id;
    }
}
