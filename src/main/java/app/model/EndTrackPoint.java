/*
 * Track point subtype that marks an end; it has no extra fields.
 */
package app.model;

import androidx.camera.core.impl.q0_2;

public final class EndTrackPoint extends TrackPoint {

    public EndTrackPoint(q0_2 builder) {
        super(builder);
    }
}
