/*
 * A supplier that holds a MapFragment and another zero-argument callback; on invoke it passes
 * both, callback first, to hideProMapsExpireView or showDeleteAllMapsWarning.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import kotlin.jvm.functions.Function0;

/**
 * Supplier lambdas for map fragment callbacks.
 */
public final class MapFragmentCallbackSupplier implements Function0 {
    public final int caseIndex;
    public final Function0 callback;
    public final MapFragment fragment;

    /**
     * The callback-first constructor order selects case 0, hideProMapsExpireView.
     */
    public MapFragmentCallbackSupplier(Function0 callback, MapFragment fragment) {
        this.caseIndex = 0;
        this.callback = callback;
        this.fragment = fragment;
    }

    /**
     * The fragment-first order selects case 1, showDeleteAllMapsWarning; both targets still
     * receive the callback before the fragment.
     */
    public MapFragmentCallbackSupplier(MapFragment fragment, Function0 callback) {
        this.caseIndex = 1;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return MapFragment.hideProMapsExpireView(callback, fragment);
            default:
                return MapFragment.showDeleteAllMapsWarning(callback, fragment);
        }
    }
}
