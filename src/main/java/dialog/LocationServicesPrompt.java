/*
 * The message shown when location services are off, set by LocationHelper from the builder's message.
 */
package dialog;

public final class LocationServicesPrompt {
    public final String message;

    public LocationServicesPrompt(String message) {
        this.message = message;
    }
}
