/*
 * Mutable holder of radius, filter and tag, read by LocationRequestConfig's constructor.
 */
package app.location;

import dialog.LocationServicesPrompt;

public final class LocationRequestBuilder {
    public float radius;
    public LocationServicesPrompt filter;
    public String tag;
}
