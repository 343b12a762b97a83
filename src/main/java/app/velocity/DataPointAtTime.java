/*
 * Mutable pair of a long time and a float value, with value equality. VelocityTracker1D reuses
 * instances by overwriting both fields.
 */
package app.velocity;

public final class DataPointAtTime {

    public long time;
    public float dataPoint;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) other;
        if (this.time != dataPointAtTime.time) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f distinct, consistent
        // with Float.hashCode below.
        return Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    public final int hashCode() {
        // Mutating either field changes the hash.
        int hashCode = Long.hashCode(this.time) * 31;
        return Float.hashCode(this.dataPoint) + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return android.support.v4.media.session.a_2.m(sb, this.dataPoint, ')');
    }
}
