/*
 * Mutable holder of radius, filter and tag, read by LocationRequestConfig's constructor.
 */
package app.location;

import dialog.LocationFilter;

public final class LocationRequestBuilder {
    public float radius;
    public LocationFilter filter;
    public String tag;
}
