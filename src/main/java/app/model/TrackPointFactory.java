/*
 * q0_2 builder that chooses which TrackPoint subclass to make from an integer kind, fixed at
 * construction. It hands itself to that subclass as the source of field values.
 */
package app.model;

import androidx.camera.core.impl.q0_2;

public final class TrackPointFactory extends q0_2 {

    public final int kind;

    public TrackPointFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final TrackPoint a() {
        // Kind 0 gives a start point and kind 1 an end point. Any other value, such as 2 or -1,
        // gives a waypoint.
        switch (this.kind) {
            case 0:
                return new StartTrackPoint(this);
            case 1:
                return new EndTrackPoint(this);
            default:
                return new WaypointTrackPoint(this);
        }
    }
}
