/*
 * A one-argument function bound to an OfflineMapsRootFragment that casts its argument to String
 * and passes both to applyRootSearch or clearRootSearch.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks for {@link OfflineMapsRootFragment}.
 */
public final class OfflineMapsRootSearchHandler implements Function1 {
    public final int caseIndex;
    public final OfflineMapsRootFragment fragment;

    public OfflineMapsRootSearchHandler(OfflineMapsRootFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        // Both targets take the same String, so only caseIndex tells them apart; any index other
        // than 0 calls clearRootSearch.
        switch (caseIndex) {
            case 0:
                return OfflineMapsRootFragment$onViewCreated$1.applyRootSearch(fragment, (String) a);
            default:
                return OfflineMapsRootFragment$onViewCreated$1.clearRootSearch(fragment, (String) a);
        }
    }
}
