/*
 * Binds a FollowUsersFragment and a case number into a one-argument function that either hands a
 * Fragment to navigateToFragment or passes a String to one of two search-query handlers.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/**
 * Callback lambdas used by Follow Users fragment classes.
 */
public final class FollowUsersLambda implements Function1 {
    public final int caseIndex;
    public final FollowUsersFragment fragment;

    public FollowUsersLambda(FollowUsersFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        // Cases 1 and 2 both take a String and both call FollowUsersFragment$onViewCreated$1,
        // differing only in the method called; an index above 2 behaves like 2.
        switch (caseIndex) {
            case 0:
                return FollowUsersFragment.navigateToFragment(fragment, (Fragment) a);
            case 1:
                return FollowUsersFragment$onViewCreated$1.updateSearchQueryOnChange(fragment, (String) a);
            default:
                return FollowUsersFragment$onViewCreated$1.updateSearchQuery(fragment, (String) a);
        }
    }
}
