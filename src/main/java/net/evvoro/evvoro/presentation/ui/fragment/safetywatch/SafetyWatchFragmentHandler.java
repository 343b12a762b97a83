/*
 * Turns two SafetyWatchFragment actions into one-argument callbacks. Kind 0 pushes the given
 * Fragment, and any other kind upserts using a Boolean flag; in both cases invoke returns whatever
 * the helper returns.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SafetyWatchFragmentHandler implements Function1 {
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    public final /* synthetic */ SafetyWatchFragment fragment;

    public /* synthetic */ SafetyWatchFragmentHandler(SafetyWatchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return SafetyWatchFragment.pushFragment6(this.fragment, (Fragment) argument);
            default:
                // The Boolean is unboxed, so a null argument throws NullPointerException here.
                return SafetyWatchFragment.upsertFromCompose(this.fragment, ((Boolean) argument).booleanValue());
        }
    }
}
