// Stand-in for the app.quadetix offline-map engine: receives the locations the engine gets.
package app.quadetix.sdk.location;

import android.location.Location;

public interface LocationListener {
  void onLocationUpdated(Location location);
}
