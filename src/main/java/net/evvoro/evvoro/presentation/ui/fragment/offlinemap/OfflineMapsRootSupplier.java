/*
 * A supplier holding an OfflineMapsRootFragment that returns the result of createRootViewModel or
 * createRootTip, chosen by caseIndex.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks for {@link OfflineMapsRootFragment}.
 */
public final class OfflineMapsRootSupplier implements Function0 {
    public final int caseIndex;
    public final OfflineMapsRootFragment fragment;

    public OfflineMapsRootSupplier(OfflineMapsRootFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Case 0 calls a static method on the fragment class; every other case calls the
        // OfflineMapsRootFragment$onViewCreated$1 holder.
        switch (caseIndex) {
            case 0:
                return OfflineMapsRootFragment.createRootViewModel(fragment);
            default:
                return OfflineMapsRootFragment$onViewCreated$1.createRootTip(fragment);
        }
    }
}
