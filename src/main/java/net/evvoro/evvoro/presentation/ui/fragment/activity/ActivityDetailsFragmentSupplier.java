/*
 * Exposes three no-argument actions of the held ActivityDetailsFragment as one function type,
 * chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity;

import kotlin.jvm.functions.Function0;

public final class ActivityDetailsFragmentSupplier implements Function0 {
    // Selects which ActivityDetailsFragment callback this instance forwards to.
    public final int kind;
    public final ActivityDetailsFragment fragment;

    public ActivityDetailsFragmentSupplier(ActivityDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ActivityDetailsFragment.popBack(fragment);
            case 1:
                return ActivityDetailsFragment.onDismiss(fragment);
            // Any kind above 1 runs the confirm action.
            default:
                return ActivityDetailsFragment.onConfirm(fragment);
        }
    }
}
