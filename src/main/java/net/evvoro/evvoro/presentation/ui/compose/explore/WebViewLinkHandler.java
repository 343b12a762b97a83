/*
 * Stores a single callback object and, as a two-argument function, routes the two arguments to one
 * of seven functions chosen by kind. Kinds 0 to 5 share one shape: they cast the callback to
 * Function1 and the arguments to a Uri and WebViewOptions, and differ only in which view file's
 * function receives them. Any other kind has a different shape, casting the callback to
 * MutableState and the arguments to an Address and an Error.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import android.location.Address;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.model.WebViewOptions;

public final class WebViewLinkHandler implements Function2 {
    public final int kind;
    /**
     * Typed Object because its cast depends on kind; a Function1 meant for kinds 0 to 5 fails the
     * MutableState cast under any other kind.
     */
    public final Object callback;

    public WebViewLinkHandler(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                return CommunityHighlightsViewKt.highlightsOpenWebView(
                        (Function1) callback,
                        (Uri) first,
                        (WebViewOptions) second);
            case 1:
                return FollowContactsViewKt.contactsOpenWebView(
                        (Function1) callback,
                        (Uri) first,
                        (WebViewOptions) second);
            case 2:
                return FollowFacebookFriendsViewKt.facebookFriendsOpenWebView(
                        (Function1) callback,
                        (Uri) first,
                        (WebViewOptions) second);
            case 3:
                return FollowFacebookFriendsViewKt.facebookFriendsOpenSecondaryWebView(
                        (Function1) callback,
                        (Uri) first,
                        (WebViewOptions) second);
            case 4:
                return FollowUsersViewKt.followUsersOpenWebView(
                        (Function1) callback,
                        (Uri) first,
                        (WebViewOptions) second);
            case 5:
                return FollowingRecommendationListViewKt.recommendationOpenWebView(
                        (Function1) callback,
                        (Uri) first,
                        (WebViewOptions) second);
            // Reached by 6 and by every value outside 0 to 5.
            default:
                return CommunityHighlightsViewKt.highlightsAddressResult(
                        (MutableState) callback,
                        (Address) first,
                        (Error) second);
        }
    }
}
