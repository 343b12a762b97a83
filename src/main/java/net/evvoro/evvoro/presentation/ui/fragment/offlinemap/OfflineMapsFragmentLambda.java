/*
 * A one-argument function over an OfflineMapsFragment. Case 0 takes an OfflineMapViewModel for
 * openNewInstance, and the other cases take a Context for the update-all or download-all handlers
 * on OfflineMapsFragment$onViewCreated$1.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel;

/**
 * Callback lambdas for {@link OfflineMapsFragment}.
 */
public final class OfflineMapsFragmentLambda implements Function1 {
    public final int caseIndex;
    public final OfflineMapsFragment fragment;

    public OfflineMapsFragmentLambda(OfflineMapsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        // Index 1 calls updateAllMaps; 2 and higher call downloadAllMaps, so a wrong index runs
        // the download handler instead of the update handler without any error.
        switch (caseIndex) {
            case 0:
                return OfflineMapsFragment.openNewInstance(fragment, (OfflineMapViewModel) a);
            case 1:
                return OfflineMapsFragment$onViewCreated$1.updateAllMaps(fragment, (Context) a);
            default:
                return OfflineMapsFragment$onViewCreated$1.downloadAllMaps(fragment, (Context) a);
        }
    }
}
