/*
 * Lets a parameterless call read or act on one held object whose expected type follows the
 * selector: an x0_2 for 0 to read the pitch, a NetworkViewModel for 1 to query reachability, and a
 * Map3DFlyoverControlPanelViewModel for any other value to toggle playback.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.Map3DFlyoverControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;

/**
 * Runs one of several parameterless lambda bodies on the held target, chosen by selector.
 */
public final class ViewModelProviderCallback
    implements Function0 {
    public final int selector;
    /**
     * Typed as Object so one class serves all three branches; a target of the wrong type throws
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public ViewModelProviderCallback(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Map3DControlPanelViewKt$Map3DControlPanelView$pitch$3$1$1.readPitch((x0_2) this.target);
            case 1:
                return MapboxViewKt$NetworkSnackbarView$networkViewModel$2$1$1.isNetworkReachable((NetworkViewModel) this.target);
            default:
                return Map3DFlyoverControlPanelViewKt.togglePlayback((Map3DFlyoverControlPanelViewModel) this.target);
        }
    }
}
