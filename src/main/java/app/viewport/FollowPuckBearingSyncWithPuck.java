/*
 * Bearing option that is tied to the location puck. It carries no fields, and equals accepts any
 * instance of this type.
 */
package app.viewport;

import app.bearing.FollowPuckViewportStateBearing;

import java.util.Objects;

public final class FollowPuckBearingSyncWithPuck extends FollowPuckViewportStateBearing {

    /**
     * Shared instance, so callers need not allocate a new one.
     */
    public static final FollowPuckBearingSyncWithPuck instance = new FollowPuckBearingSyncWithPuck();

    @Override
    public boolean equals(Object other) {
        return other instanceof FollowPuckBearingSyncWithPuck;
    }

    @Override
    public int hashCode() {
        return Objects.hash(FollowPuckBearingSyncWithPuck.class);
    }

    @Override
    public String toString() {
        return "FollowPuckViewportStateBearing#SyncWithLocationPuck";
    }
}
