// Stand-in for the GPX parser library: a point (wpt, rtept or trkpt); absent values are null.
package gpx;

import org.joda.time.DateTime;

public class WayPointPayload {
    public Double latitude;
    public Double longitude;
    public Double elevation;
    public DateTime time;
    public String name;
    public String desc;
    public GpxImageResult extensions;
}
