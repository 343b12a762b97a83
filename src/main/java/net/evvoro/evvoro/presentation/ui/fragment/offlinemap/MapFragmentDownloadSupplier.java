/*
 * A zero-argument supplier built by one of two constructors, each storing loosely typed values. On
 * invoke they are cast back and passed to either
 * MapFragment.DownloaderDelegate.retryDownloadWithCellularWarning or
 * MapFragment.restartLocationAndNotify.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.content.Context;

import app.quadetix.sdk.MapSource;
import app.quadetix.sdk.downloader.MapManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplier lambdas used by {@link MapFragment}.
 */
public final class MapFragmentDownloadSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Despite its name, this holds a MapManager.StorageCallbackData in case 0 and a Context only
     * in case 1.
     */
    public final Object context;
    public final MapFragment fragment;
    /**
     * This holds a MapSource in case 0 and a Function0 in case 1.
     */
    public final Object sourceOrCallback;

    /**
     * The storage data, source, fragment order sets case 0.
     */
    public MapFragmentDownloadSupplier(MapManager.StorageCallbackData context, MapSource sourceOrCallback, MapFragment fragment) {
        this.caseIndex = 0;
        this.context = context;
        this.sourceOrCallback = sourceOrCallback;
        this.fragment = fragment;
    }

    /**
     * The context, fragment, callback order sets case 1; the two constructors take different
     * types, so overload resolution picks the case from the argument types.
     */
    public MapFragmentDownloadSupplier(Context context, MapFragment fragment, Function0 sourceOrCallback) {
        this.caseIndex = 1;
        this.context = context;
        this.fragment = fragment;
        this.sourceOrCallback = sourceOrCallback;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return MapFragment.DownloaderDelegate.retryDownloadWithCellularWarning(
                        (MapManager.StorageCallbackData) context, (MapSource) sourceOrCallback, fragment);
            default:
                return MapFragment.restartLocationAndNotify((Context) context, fragment, (Function0) sourceOrCallback);
        }
    }
}
