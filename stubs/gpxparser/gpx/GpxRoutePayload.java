// Stand-in for the GPX parser library: a route.
package gpx;

import java.util.ArrayList;
import java.util.List;

public class GpxRoutePayload {
    public final List<WayPointPayload> routePoints = new ArrayList<>();
}
