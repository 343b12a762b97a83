/*
 * Forwards one-argument functions to the held POISearchResultFragment. Kinds 0 and the default
 * take a Context, and kinds 1 and 2 take the search string.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class POISearchResultFragmentAction implements Function1 {
    // Selects which POISearchResultFragment callback this instance forwards to.
    public final int kind;
    public final POISearchResultFragment fragment;

    public POISearchResultFragmentAction(POISearchResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return POISearchResultFragment.showWithContext(fragment, (Context) obj);
            case 1:
                return POISearchResultFragment.onSearchTextChanged(fragment, (String) obj);
            case 2:
                return POISearchResultFragment.onSearchSubmitted(fragment, (String) obj);
            // Reached for every kind above 2, so the argument must be a Context here.
            default:
                return POISearchResultFragment.updateWithContext(fragment, (Context) obj);
        }
    }
}
