/*
 * A zero-argument supplier over a MapFragment with fifteen targets selected by caseIndex. Each
 * target receives only the fragment, and the supplier returns whatever that target produces, from
 * factory results to handler return values.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import kotlin.jvm.functions.Function0;

/**
 * Supplier lambdas for map fragment state and UI objects.
 */
public final class MapFragmentStateSupplier implements Function0 {
    public final int caseIndex;
    public final MapFragment fragment;

    public MapFragmentStateSupplier(MapFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 call static methods nested in MapFragment.QuadetixMapRenderingListener
        // and MapFragment.SharedPreferenceChangeListener; cases 2 to 13 and the default call
        // MapFragment directly.
        switch (caseIndex) {
            case 0:
                return MapFragment.QuadetixMapRenderingListener.showCurrentLocationAfterRendering(fragment);
            case 1:
                return MapFragment.SharedPreferenceChangeListener.showCurrentLocationOnPreferenceChange(fragment);
            case 2:
                return MapFragment.showSearchTabFromParent(fragment);
            case 3:
                return MapFragment.createOfflineMapControlPanelViewModel(fragment);
            case 4:
                return MapFragment.createLocationListener(fragment);
            case 5:
                return MapFragment.createMapRenderingListener(fragment);
            case 6:
                return MapFragment.createStorageListener(fragment);
            case 7:
                return MapFragment.createDownloaderDelegate(fragment);
            case 8:
                return MapFragment.createDownloadMapTip(fragment);
            case 9:
                return MapFragment.createMapDownloadingTip(fragment);
            case 10:
                return MapFragment.removeAllGeofencingOnViewCreated(fragment);
            case 11:
                return MapFragment.showDownloadMapInfo(fragment);
            case 12:
                return MapFragment.showCurrentLocationOnActivityChange(fragment);
            case 13:
                return MapFragment.showDownloadMapInfoFromTip(fragment);
            // Index 14 and every other value above 13 run launchFinishActivityCoroutine, so a new
            // case must be added before this default or it will never be reached.
            default:
                return MapFragment.launchFinishActivityCoroutine(fragment);
        }
    }
}
