/*
 * Immutable copy of a builder's acceptableAccuracy and prompt; the builder's message is not carried over.
 */
package app.location;

import dialog.LocationServicesPrompt;

public final class LocationRequestConfig {
    public final float acceptableAccuracy;
    public final LocationServicesPrompt prompt;

    public LocationRequestConfig(LocationRequestBuilder builder) {
        this.acceptableAccuracy = builder.acceptableAccuracy;
        this.prompt = builder.prompt;
    }
}
