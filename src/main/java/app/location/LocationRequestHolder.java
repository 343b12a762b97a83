/*
 * Pairs a LocationRequest with a waitForAccurateLocation flag read from a q0_2.
 */
package app.location;

import androidx.appcompat.app.q0_2;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestHolder {
    public final LocationRequest request;
    public final boolean waitForAccurateLocation;

    public LocationRequestHolder(q0_2 builder) {
        // Throws ClassCastException unless c holds a LocationRequest.
        this.request = (LocationRequest) builder.c;
        this.waitForAccurateLocation = builder.a;
    }
}
