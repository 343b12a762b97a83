/*
 * Options for a follow-puck viewport state. Only the bearing is stored. Padding is always null,
 * zoom is always 16.35 and pitch is always 45.0, and these constants feed the hash and text form.
 */
package app.viewport;

import java.util.Objects;

public final class FollowPuckViewportStateOptions {

    public final FollowPuckBearingConstant bearing;

    public FollowPuckViewportStateOptions(FollowPuckBearingConstant bearing) {
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object other) {
        Double pitch = Double.valueOf(45.0d);
        Double zoom = Double.valueOf(16.35d);
        if (!(other instanceof FollowPuckViewportStateOptions that)) {
            return false;
        }
        // Because zoom and pitch are constants compared with themselves, the outcome turns on the
        // two bearing values alone.
        return zoom.equals(zoom) && this.bearing.equals(that.bearing) && pitch.equals(pitch);
    }

    @Override
    public int hashCode() {
        // The key order is padding, zoom, bearing, pitch. Padding is null and still counts toward
        // the hash.
        Object[] keys = new Object[4];
        keys[0] = null;
        keys[1] = Double.valueOf(16.35d);
        keys[2] = this.bearing;
        keys[3] = Double.valueOf(45.0d);
        return Objects.hash(keys);
    }

    @Override
    public String toString() {
        return "FollowPuckViewportStateOptions(padding=" + null + ", zoom=" + Double.valueOf(16.35d) + ", bearing=" + this.bearing + ", pitch=" + Double.valueOf(45.0d) + ')';
    }
}
