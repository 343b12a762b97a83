/*
 * Immutable options value holding one maximum transition duration in milliseconds. Equality and
 * hash code rest only on that duration, so two instances built with the same value are
 * interchangeable as map keys or in comparisons.
 */
package app.viewport;

import com.google.android.gms.internal.play_billing.n2_2;

public final class DefaultViewportTransitionOptions {

    public final long maxDurationMs;

    public DefaultViewportTransitionOptions(long maxDurationMs) {
        this.maxDurationMs = maxDurationMs;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DefaultViewportTransitionOptions that)) {
            return false;
        }
        // Plain long comparison, so 300 and 300 are equal while 300 and 301 are not.
        return this.maxDurationMs == that.maxDurationMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.maxDurationMs);
    }

    @Override
    public String toString() {
        return n2_2.i(new StringBuilder("DefaultViewportTransitionOptions(maxDurationMs="), this.maxDurationMs, ')');
    }
}
