// Stand-in for the app.quadetix offline-map engine: draws a circle as a map line (kept by FrameworkAdapter).
package app.quadetix.sdk.bookmarks.data;

import android.location.Location;
import app.quadetix.sdk.FrameworkAdapter;

public enum BookmarkManager {
  INSTANCE;

  /** Adds a closed line of 36 points at radius metres around lat/lon; returns the line id. */
  public int nativeDrawCircle(double lat, double lon, double radius, int color, double width) {
    Location[] ring = new Location[37];
    for (int i = 0; i < ring.length; i++) {
      double a = Math.toRadians(i * 10);
      ring[i] = new Location("circle");
      ring[i].setLatitude(lat + Math.toDegrees(radius * Math.cos(a) / 6371000));
      ring[i].setLongitude(lon + Math.toDegrees(radius * Math.sin(a) / 6371000 / Math.cos(Math.toRadians(lat))));
    }
    return FrameworkAdapter.INSTANCE.drawLineWithLocations(ring, color, width);
  }
}
