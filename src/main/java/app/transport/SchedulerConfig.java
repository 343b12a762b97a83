/*
 * Holds a clock and per-priority settings and computes retry delays from them, with value-based
 * equality.
 */
package app.transport;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

import time.Clock;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap<Priority, ConfigValue> values;

    public SchedulerConfig(Clock clock, HashMap<Priority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Each priority must have an entry in values. The delay is 3^(n-1) × delta × a log factor of
     * at least 1, raised to at least the time left until attemptNumber and capped at maxDelay.
     */
    public long computeDelay(Priority priority, long attemptNumber, int numberOfAttempts) {
        // Treats attemptNumber as a clock time, so the result is the time remaining until that
        // moment.
        long clockNow = attemptNumber - this.clock.getTime();
        ConfigValue config = this.values.get(priority);
        long configDelta = config.delta;
        // For example, delta 30000 and n 2 give ln 10000 / ln 30000 ≈ 0.89, so the factor is
        // floored to 1.
        double log = Math.max(1.0d, Math.log(10000.0d) / Math.log((configDelta > 1 ? configDelta : 2L) * (numberOfAttempts - 1)));
        // With n 2 this is 3, so the base delay is 90000 before clamping.
        double numOfSteps = Math.pow(3.0d, numberOfAttempts - 1);
        return Math.min(Math.max((long) (numOfSteps * configDelta * log), clockNow), config.maxDelay);
    }

    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return this.clock.equals(that.clock) && this.values.equals(that.values);
        }
        return false;
    }

    /**
     * Mixes the same two fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
