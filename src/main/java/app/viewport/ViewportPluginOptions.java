/*
 * Plugin options with no fields. Any two instances are equal, and the hash and text form report a
 * fixed true for transitions to idle upon user interaction.
 */
package app.viewport;

public final class ViewportPluginOptions {

    @Override
    public boolean equals(Object other) {
        if (other instanceof ViewportPluginOptions) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "ViewportPluginOptions(transitionsToIdleUponUserInteraction=" + true + ')';
    }
}
