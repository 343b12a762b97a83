/*
 * Immutable copy of a builder's radius and prompt; the builder's message is not carried over.
 */
package app.location;

import dialog.LocationServicesPrompt;

public final class LocationRequestConfig {
    public final float radius;
    public final LocationServicesPrompt prompt;

    public LocationRequestConfig(LocationRequestBuilder builder) {
        this.radius = builder.radius;
        this.prompt = builder.prompt;
    }
}
