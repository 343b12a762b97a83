/*
 * Pairs a LocationRequest with a waitForAccurateLocation flag read from a LocationRequestHolderBuilder.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestHolder {
    public final LocationRequest request;
    public final boolean waitForAccurateLocation;

    public LocationRequestHolder(LocationRequestHolderBuilder builder) {
        this.request = builder.locationRequest;
        this.waitForAccurateLocation = builder.isEnabled;
    }
}
