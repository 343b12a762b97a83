/*
 * Mutable holder of acceptableAccuracy, prompt and message, read by LocationRequestConfig's constructor.
 */
package app.location;

import dialog.LocationServicesPrompt;

public final class LocationRequestBuilder {
    public float acceptableAccuracy;
    public LocationServicesPrompt prompt;
    public String message;
}
