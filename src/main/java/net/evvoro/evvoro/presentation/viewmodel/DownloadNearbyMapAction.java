/*
 * Wraps a DownloadNearbyMapViewModel call as a no-argument function: kind 0 cancels the map
 * download, any other kind fetches the nearby country item, and the view model's return value is
 * passed back as is.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public final class DownloadNearbyMapAction implements Function0 {
    public final int kind;
    public final DownloadNearbyMapViewModel model;

    public DownloadNearbyMapAction(DownloadNearbyMapViewModel downloadNearbyMapViewModel, int i) {
        this.kind = i;
        this.model = downloadNearbyMapViewModel;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DownloadNearbyMapViewModel.cancelMapDownload(this.model);
            default:
                return DownloadNearbyMapViewModel.getNearbyCountryItem(this.model);
        }
    }
}
