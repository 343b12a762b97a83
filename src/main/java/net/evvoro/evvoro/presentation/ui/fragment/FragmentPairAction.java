/*
 * Adapts a two-argument function to one of four fragment callbacks, chosen by kind. Kinds 0 and 2
 * treat the arguments as a Composer and an Integer. Kinds 1 and 3 treat them as a Uri and
 * WebViewOptions.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.model.WebViewOptions;

public final class FragmentPairAction implements Function2 {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    /**
     * Held as BaseFragment, but each case downcasts it to one concrete fragment class, so kind and
     * fragment type must agree or invoke throws ClassCastException.
     */
    public final BaseFragment fragment;

    public FragmentPairAction(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                return GearListsFragment.composeContent((GearListsFragment) fragment, (Composer) p0, (Integer) p1);
            case 1:
                return OnlineActivitiesFragment.openWebView((OnlineActivitiesFragment) fragment, (Uri) p0,
                        (WebViewOptions) p1);
            case 2:
                return POISearchResultFragment.composeContent((POISearchResultFragment) fragment, (Composer) p0,
                        (Integer) p1);
            // Any kind other than 0, 1 or 2 is treated as the UsersFragment web-view path.
            default:
                return UsersFragment.openWebView((UsersFragment) fragment, (Uri) p0, (WebViewOptions) p1);
        }
    }
}
