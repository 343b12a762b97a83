/*
 * A supplier that captures a single value and, by case number, casts it and passes it alone to one
 * of four static methods. No fragment is captured unless the value itself is one.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.content.Context;

import app.quadetix.sdk.downloader.CountryItem;

import kotlin.jvm.functions.Function0;

/**
 * Supplier lambdas used by map fragments.
 */
public final class MapFragmentValueSupplier implements Function0 {
    public final int caseIndex;
    /**
     * The value must match the case: a CountryItem for 0, a Context for 1, a Function0 for 2, and
     * a MapRootFragment for 3 and above.
     */
    public final Object value;

    public MapFragmentValueSupplier(int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return MapFragment.DownloaderDelegate.cancelDownloadItem((CountryItem) value);
            case 1:
                return MapFragment.startProMapsPricing((Context) value);
            case 2:
                return MapFragment.deleteAllDownloadedMaps((Function0) value);
            default:
                return MapRootFragment.showMapRootInfo((MapRootFragment) value);
        }
    }
}
