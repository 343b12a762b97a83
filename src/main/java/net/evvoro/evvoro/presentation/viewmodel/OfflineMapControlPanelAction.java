/*
 * Supplies one piece of OfflineMapControlPanelViewModel state on demand. Each kind from 0 to 6
 * reads a different accessor, such as current activity, search text or track editor mode, and
 * every other kind reads the map place view anchor, returning the value as Object.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public final class OfflineMapControlPanelAction implements Function0 {
    public final int kind;
    public final OfflineMapControlPanelViewModel model;
    public OfflineMapControlPanelAction(OfflineMapControlPanelViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke() {
        // Because the default covers everything above 6, kind 7 and kind 42 both return the
        // anchor. A new accessor needs its own case before the default.
        switch (kind) {
            case 0: return OfflineMapControlPanelViewModel.accessCurrentActivity(model);
            case 1: return OfflineMapControlPanelViewModel.accessCurrentCountryItem(model);
            case 2: return OfflineMapControlPanelViewModel.accessStartActivityPanelOffset(model);
            case 3: return OfflineMapControlPanelViewModel.accessIsolineEnable(model);
            case 4: return OfflineMapControlPanelViewModel.accessSearchText(model);
            case 5: return OfflineMapControlPanelViewModel.accessCenterForDeletingTrack(model);
            case 6: return OfflineMapControlPanelViewModel.accessTrackEditorMode(model);
            default: return OfflineMapControlPanelViewModel.accessMapPlaceViewAnchor(model);
        }
    }
}
