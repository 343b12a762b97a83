/*
 * Mutable holder of radius, prompt and message, read by LocationRequestConfig's constructor.
 */
package app.location;

import dialog.LocationServicesPrompt;

public final class LocationRequestBuilder {
    public float radius;
    public LocationServicesPrompt prompt;
    public String message;
}
