/*
 * Track point subtype that marks a start; it has no extra fields.
 */
package app.model;

import androidx.camera.core.impl.q0_2;

public final class StartTrackPoint extends TrackPoint {

    public StartTrackPoint(q0_2 builder) {
        super(builder);
    }
}
