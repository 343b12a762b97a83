/*
 * A one-argument function holding three untyped captured values. Invoke casts them for the case
 * and passes them, followed by the Context argument, to a download error dialog or to one of two
 * menu setup routines.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import app.quadetix.sdk.MapSource;
import app.quadetix.sdk.downloader.MapManager;

import kotlin.jvm.functions.Function1;

/**
 * Menu and dialog lambdas owned by map fragments.
 */
public final class OfflineMapsMenuLambda implements Function1 {
    public final int caseIndex;
    /**
     * For case 0 the three slots hold the MapFragment, the StorageCallbackData and the MapSource;
     * for cases 1 and 2 they hold the MenuInflater, the Menu and the owning fragment.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public OfflineMapsMenuLambda(int caseIndex, Object firstArg, Object secondArg, Object thirdArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object a) {
        // In every case the Context argument is passed last, after the three captured values.
        switch (caseIndex) {
            case 0:
                return MapFragment.DownloaderDelegate.showDownloadErrorDialog(
                        (MapFragment) firstArg,
                        (MapManager.StorageCallbackData) secondArg,
                        (MapSource) thirdArg,
                        (Context) a);
            case 1:
                return OfflineMapsFragment$onViewCreated$1.setupMenu(
                        (MenuInflater) firstArg, (Menu) secondArg, (OfflineMapsFragment) thirdArg, (Context) a);
            default:
                // Any index other than 0 or 1 expects an OfflineMapsRootFragment in the third
                // slot; an OfflineMapsFragment there throws ClassCastException.
                return OfflineMapsRootFragment$onViewCreated$1.setupRootMenu(
                        (MenuInflater) firstArg, (Menu) secondArg, (OfflineMapsRootFragment) thirdArg, (Context) a);
        }
    }
}
