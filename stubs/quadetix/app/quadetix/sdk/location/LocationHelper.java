// Stand-in for the app.quadetix offline-map engine: while started, takes the device's GPS fixes (the platform LocationManager) and hands each on to the engine.
package app.quadetix.sdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.quadetix.sdk.FrameworkAdapter;
import java.util.function.Consumer;

public final class LocationHelper {
  private final android.location.LocationListener fixes;
  private LocationManager manager;

  public LocationHelper(Consumer<Location> onFix) { fixes = onFix::accept; }

  public void start() {
    manager = (LocationManager) FrameworkAdapter.INSTANCE.getContext().getSystemService(Context.LOCATION_SERVICE);
    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, fixes, Looper.getMainLooper());
  }

  public void stop() {
    if (manager != null) manager.removeUpdates(fixes);
    manager = null;
  }

  public boolean isActive() { return manager != null; }
}
