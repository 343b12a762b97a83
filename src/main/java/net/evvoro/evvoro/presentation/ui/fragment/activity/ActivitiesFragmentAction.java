/*
 * Forwards a one-argument function to the held ActivitiesFragment: kind 0 receives a child
 * Fragment, and other kinds receive search text.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class ActivitiesFragmentAction implements Function1 {
    // Selects which ActivitiesFragment callback this instance forwards to.
    public final int kind;
    public final ActivitiesFragment fragment;

    public ActivitiesFragmentAction(ActivitiesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ActivitiesFragment.onChildFragment(fragment, (Fragment) obj);
            // Kinds 1 and the default both expect a String and differ only in whether it is
            // treated as changed or submitted text.
            case 1:
                return ActivitiesFragment$onViewCreated$1$1.onTextChanged(fragment, (String) obj);
            default:
                return ActivitiesFragment$onViewCreated$1$1.onTextSubmitted(fragment, (String) obj);
        }
    }
}
