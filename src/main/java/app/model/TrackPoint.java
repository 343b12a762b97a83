/*
 * Abstract track point that reads coordinates, elevation, a timestamp, a name, a note and a post
 * from a q0_2 builder. The subclasses differ only by type.
 */
package app.model;

import androidx.camera.core.impl.q0_2;

import org.joda.time.DateTime;

public abstract class TrackPoint {

    public final Double latitude;
    public final Double longitude;
    public final Double elevation;
    public final DateTime timestamp;
    public final String name;
    public final String note;
    public final Post post;

    public TrackPoint(final q0_2 builder) {
        // Each builder field is cast to its expected type, so a mismatched value throws
        // ClassCastException while the point is built.
        this.latitude = (Double) builder.a;
        this.longitude = (Double) builder.b;
        this.elevation = (Double) builder.c;
        this.timestamp = (DateTime) builder.d;
        this.name = (String) builder.e;
        this.note = (String) builder.f;
        this.post = (Post) builder.g;
    }
}
