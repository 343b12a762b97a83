/*
 * Estimates a one-axis velocity from recent timestamped samples. addDataPoint writes into a
 * 20-slot ring of reused DataPointAtTime objects. calculateVelocity walks that ring newest-first,
 * keeps samples that are recent and closely spaced, then applies either the u3_2.l routine or an
 * energy-style accumulation, chosen by strategy ordinal. The result is scaled by 1000 and clamped
 * to the given maximum magnitude.
 */
package app.velocity;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

import app.preconditions.Preconditions;

import com.google.android.gms.internal.measurement.u3_2;

import kotlin.NoWhenBranchMatchedException;

public final class VelocityTracker1D {
    public final boolean isDifferential;
    public final VelocityTracker1D$Strategy strategy;
    /**
     * Despite its name, this holds the raw values copied newest-first; negTimes holds their ages
     * negated, so the newest is 0 and older ones are negative.
     */
    public final float[] velocities;
    public final float[] negTimes;
    public final float[] scratch;
    public final DataPointAtTime[] samples;
    /**
     * Minimum number of collected samples; with fewer, the velocity is 0.
     */
    public final int polyDegree;
    /**
     * Slot of the newest sample. It starts at 0 and is advanced before each write, so the first
     * sample lands in slot 1.
     */
    public int index;

    public VelocityTracker1D(boolean isDifferential, VelocityTracker1D$Strategy strategy) {
        this.isDifferential = isDifferential;
        this.strategy = strategy;
        if (isDifferential && strategy.equals(VelocityTracker1D$Strategy.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }

        int degree;
        // Ordinal 0 needs at least 3 samples and ordinal 1 at least 2; any other ordinal throws.
        switch (strategy.ordinal()) {
            case 0:
                degree = 3;
                break;
            case 1:
                degree = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.polyDegree = degree;
        this.samples = new DataPointAtTime[20];
        this.velocities = new float[20];
        this.negTimes = new float[20];
        this.scratch = new float[3];
    }

    public VelocityTracker1D() {
        this(false, VelocityTracker1D$Strategy.Lsq2);
    }

    public VelocityTracker1D(int differentialMarker) {
        this(true, VelocityTracker1D$Strategy.Impulse);
    }

    public final void addDataPoint(float dataPoint, long time) {
        // Wraps from 19 to 0; once the ring is full, each call overwrites the oldest slot and
        // reuses its object.
        this.index = (this.index + 1) % 20;
        DataPointAtTime[] dataPointAtTimeArr = this.samples;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[this.index];
        if (dataPointAtTime == null) {
            DataPointAtTime newDataPoint = new DataPointAtTime();
            newDataPoint.time = time;
            newDataPoint.dataPoint = dataPoint;
            dataPointAtTimeArr[this.index] = newDataPoint;
        } else {
            dataPointAtTime.time = time;
            dataPointAtTime.dataPoint = dataPoint;
        }
    }

    public final float calculateVelocity(float maxAbsVelocity) {
        float result = 0.0f;

        // The negated test also rejects NaN, which fails every comparison.
        if (!(maxAbsVelocity > 0.0f)) {
            Preconditions.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + maxAbsVelocity);
        }
        int sampleCount = this.index;

        DataPointAtTime[] dataPointAtTimeArr = this.samples;
        // A null newest slot means nothing was added, so the result stays 0.
        DataPointAtTime lastSample = dataPointAtTimeArr[sampleCount];

        if (lastSample != null) {
            boolean useCurrentAsPrevious;

            DataPointAtTime previousPoint = lastSample;

            int sampleIndex = 0;

            VelocityTracker1D$Strategy strategy;
            boolean strategyIsDifferential;
            float[] dataPoints;
            float[] times;

            do {
                DataPointAtTime currentPoint = dataPointAtTimeArr[sampleCount];

                strategy = this.strategy;
                strategyIsDifferential = this.isDifferential;
                dataPoints = this.velocities;
                times = this.negTimes;

                if (currentPoint == null) {
                    break;
                }
                // dt measures the gap to previousPoint, which starts as the newest sample, so the
                // first dt is 0.
                float age = (float) (lastSample.time - currentPoint.time);
                float dt = (float) Math.abs(currentPoint.time - previousPoint.time);
                if (strategy != VelocityTracker1D$Strategy.Lsq2 && !strategyIsDifferential) {
                    useCurrentAsPrevious = false;
                } else {
                    useCurrentAsPrevious = true;
                }
                // For Lsq2 or differential data, dt is measured between neighbouring samples;
                // otherwise it is measured back to the newest sample.
                previousPoint = useCurrentAsPrevious ? currentPoint : lastSample;

                if (age > 100.0f) {
                    // If the time span between the current sample and the most recent sample
                    // is too large, throw away the sample and stop further processing.
                    break;
                }
                if (dt > 40.0f) {
                    // The gap between consecutive samples is too large: stop here.
                    break;
                }

                dataPoints[sampleIndex] = currentPoint.dataPoint;
                times[sampleIndex] = -age;
                // Stepping back from slot 0 wraps to 19; for example, index 1 reads slot 1, then
                // 0, then 19.
                sampleCount = sampleCount == 0 ? 20 : sampleCount;
                sampleCount--;
                sampleIndex++;
            } while (sampleIndex < 20);

            if (sampleIndex >= this.polyDegree) {
                switch (strategy.ordinal()) {
                    case 0:
                        try {
                            float[] tempArr = this.scratch;
                            // u3_2.l reads the first sampleIndex time/value pairs and fills
                            // scratch; element 1 is scaled by 1000, and an
                            // IllegalArgumentException yields 0.
                            u3_2.l(times, dataPoints, sampleIndex, tempArr);
                            result = tempArr[1] * 1000;
                        } catch (IllegalArgumentException ignored) {
                            result = 0.0f;
                        }
                        break;

                    case 1: {
                        // Walks from the oldest collected sample toward the newest, adding abs(v)
                        // times (v minus sign(work) times sqrt(2·abs(work))) per pair, and halves
                        // work after the first pair.
                        int lastIndex = sampleIndex - 1;
                        int current = lastIndex;
                        float time2 = times[current];
                        float simpleLinearResult = 0.0f;
                        while (current > 0) {
                            int j = current - 1;
                            float time1 = times[j];

                            // Samples with equal timestamps are skipped.
                            if (time2 != time1) {
                                // Differential data uses only the newer value, negated; otherwise
                                // older minus newer value is used. Divided by the
                                // older-minus-newer negated time, this gives the rise per unit of
                                // elapsed time.
                                float v0 = strategyIsDifferential ? -dataPoints[j] : dataPoints[current] - dataPoints[j];
                                float velocity1 = (v0 / (time2 - time1));
                                simpleLinearResult = simpleLinearResult + Math.abs(velocity1) * (velocity1 - Math.signum(simpleLinearResult) * (float) Math.sqrt((double) (Math.abs(simpleLinearResult) * 2)));
                                if (current == lastIndex) {
                                    simpleLinearResult = simpleLinearResult * 0.5f;
                                }
                            }
                            current--;
                            time2 = time1;
                        }
                        // Example: values 0 then 10 at ages 10 and 0 give v = 1 and work 1, halved
                        // to 0.5, so the result is sqrt(1)·1000 = 1000.
                        result = (Math.signum(simpleLinearResult) * (float) Math.sqrt((double) (Math.abs(simpleLinearResult) * 2))) * 1000;
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                result = 0.0f;
            }
        }
        // Zero and NaN return 0; otherwise the result is clamped, so with a maximum of 800, 1000
        // returns 800 and -1000 returns -800.
        if (result == 0.0f || Float.isNaN(result)) {
            return 0.0f;
        } else if (result > 0.0f) {
            return result > maxAbsVelocity ? maxAbsVelocity : result;
        } else {
            float negativeMax = -maxAbsVelocity;
            return result < negativeMax ? negativeMax : result;
        }
    }
}
