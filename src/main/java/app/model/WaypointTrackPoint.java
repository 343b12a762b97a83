/*
 * Track point subtype for waypoints; it has no extra fields.
 */
package app.model;

import androidx.camera.core.impl.q0_2;

public final class WaypointTrackPoint extends TrackPoint {

    public WaypointTrackPoint(q0_2 builder) {
        super(builder);
    }
}
