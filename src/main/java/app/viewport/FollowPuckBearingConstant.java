/*
 * Bearing option that is equal to any other instance of its type and reports a fixed bearing of
 * 0.0 in its text form and hash.
 */
package app.viewport;

import app.bearing.FollowPuckViewportStateBearing;

import java.util.Objects;

public final class FollowPuckBearingConstant extends FollowPuckViewportStateBearing {

    @Override
    public boolean equals(Object other) {
        if (other instanceof FollowPuckBearingConstant) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash comes from the constant 0.0, so every instance gets the same value, matching
        // equals.
        return Objects.hash(Double.valueOf(0.0d));
    }

    @Override
    public String toString() {
        return "FollowPuckViewportStateBearing#Constant(bearing=0.0)";
    }
}
