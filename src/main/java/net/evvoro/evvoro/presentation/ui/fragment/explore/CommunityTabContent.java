/*
 * Wraps a CommunityTabFragment and a case number into one two-argument function that passes the
 * Composer and Integer it receives, together with the fragment, to one of two static
 * CommunityTabFragment methods.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas for {@link CommunityTabFragment}.
 */
public final class CommunityTabContent implements Function2 {
    public final int caseIndex;
    public final CommunityTabFragment fragment;

    public CommunityTabContent(CommunityTabFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Case 0 calls composeTheme; every other value, not just 1, falls to renderTabView, so an
        // out-of-range index never fails here.
        switch (caseIndex) {
            case 0:
                return CommunityTabFragment.composeTheme(fragment, (Composer) a, (Integer) b);
            default:
                return CommunityTabFragment.renderTabView(fragment, (Composer) a, (Integer) b);
        }
    }
}
