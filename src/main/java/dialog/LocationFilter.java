/*
 * The message shown when location services are off, set by LocationHelper from the builder's tag.
 */
package dialog;

public final class LocationFilter {
    public final String message;

    public LocationFilter(String message) {
        this.message = message;
    }
}
