/*
 * Mutable Play Services request and flag, read by LocationRequestHolder's constructor.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestHolderBuilder {
    public boolean isEnabled;
    public LocationRequest locationRequest;
}
