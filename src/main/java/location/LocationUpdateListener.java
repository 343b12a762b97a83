/*
 * Callback contract for location updates, int failure codes, permission results, process-type
 * changes, and provider enabled, disabled and status events, the last with an extras Bundle.
 */
package location;

import android.location.Location;
import android.os.Bundle;

public interface LocationUpdateListener {

    public void onLocationChanged(Location location);

    public abstract void onLocationFailed(int failType);

    public abstract void onPermissionGranted(boolean granted);

    public abstract void onProcessTypeChanged(int processType);

    public abstract void onProviderDisabled(String provider);

    public abstract void onProviderEnabled(String provider);

    public abstract void onStatusChanged(String provider, int status, Bundle extras);
}
