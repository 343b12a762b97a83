/*
 * Lists the coarse and fine location permissions as one shared array.
 */
package app.location;

public abstract class LocationPermissions {
    public static final String[] permissions = {
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
    };
}
