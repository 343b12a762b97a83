/*
 * Forwards a one-argument function to the held OnlineActivitiesFragment: kind 0 receives a child
 * Fragment, and the other kinds receive search text.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class OnlineActivitiesFragmentAction implements Function1 {
    // Selects which OnlineActivitiesFragment callback this instance forwards to.
    public final int kind;
    public final OnlineActivitiesFragment fragment;

    public OnlineActivitiesFragmentAction(OnlineActivitiesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return OnlineActivitiesFragment.onChildFragment(fragment, (Fragment) obj);
            // Kinds 1 and the default both cast the argument to String and differ only in the
            // handler: text changed versus text submitted.
            case 1:
                return OnlineActivitiesFragment$onViewCreated$1.onTextChanged(fragment, (String) obj);
            default:
                return OnlineActivitiesFragment$onViewCreated$1.onTextSubmitted(fragment, (String) obj);
        }
    }
}
