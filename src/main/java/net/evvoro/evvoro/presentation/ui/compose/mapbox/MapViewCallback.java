/*
 * Wraps one MapView in a parameterless callback. Selector 0 resets the bearing animation, any
 * other value configures the location puck, and the result of that call is returned.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import com.mapbox.maps.MapView;

import kotlin.jvm.functions.Function0;

public final class MapViewCallback
    implements Function0 {
    public final int selector;

    public final MapView mapView;

    public MapViewCallback(MapView mapView, int i) {
        this.selector = i;
        this.mapView = mapView;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Map3DControlPanelViewKt.resetBearingAnimation(this.mapView);

            default:
                return Map3DControlPanelViewKt.configureLocationPuck(this.mapView);
        }
    }
}
