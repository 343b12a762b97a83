/*
 * Bridges the Mapbox render-frame-finished callback to the 3D flyover control panel view model.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;

public final class EvvoroFrameFinishedCallback implements RenderFrameFinishedCallback {
    public final EvvoroViewModel model;

    public EvvoroFrameFinishedCallback(EvvoroViewModel model) {
        this.model = model;
    }

    @Override
    public void run(RenderFrameFinished finished) {
        // Downcast on each call, so any other EvvoroViewModel throws ClassCastException.
        Map3DFlyoverControlPanelViewModel.onInitialRenderFrameFinished((Map3DFlyoverControlPanelViewModel)this.model, finished);
    }

}
