// Stand-in for the GPX parser library: a read GPX document.
package gpx;

import java.util.ArrayList;
import java.util.List;

public class GpxPayload {
    public GpxMetadataResult metadata;
    public final List<WayPointPayload> wayPoints = new ArrayList<>();
    public final List<GpxRoutePayload> routes = new ArrayList<>();
    public final List<GpxTrackPayload> tracks = new ArrayList<>();
}
