/*
 * Immutable copy of a builder's radius and filter; the builder's tag is not carried over.
 */
package app.location;

import dialog.LocationServicesPrompt;

public final class LocationRequestConfig {
    public final float radius;
    public final LocationServicesPrompt filter;

    public LocationRequestConfig(LocationRequestBuilder builder) {
        this.radius = builder.radius;
        this.filter = builder.filter;
    }
}
