/*
 * Captures a MapboxControls value and three b1_2 states at construction and keeps them in final
 * fields, so each listener stays tied to the same controls and state holders for its whole life.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.b1_2;

import net.evvoro.evvoro.presentation.enums.MapboxControls;

/**
 * Gesture listener holding the map controls and three states.
 */
public final class MapboxGestureListener
    implements com.mapbox.maps.plugin.gestures.l {
    public final MapboxControls controls;

    public final b1_2 stateOne;

    public final b1_2 stateTwo;

    public final b1_2 stateThree;

    public MapboxGestureListener(MapboxControls mapboxControls, b1_2 stateOne, b1_2 stateTwo, b1_2 stateThree) {
        this.controls = mapboxControls;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
    }
}
