// Stand-in for the GPX parser library: a track and its segments.
package gpx;

import java.util.ArrayList;
import java.util.List;

public class GpxTrackPayload {
    public final List<Segment> trackSegments = new ArrayList<>();

    public static class Segment {
        public final List<WayPointPayload> trackPoints = new ArrayList<>();
    }
}
