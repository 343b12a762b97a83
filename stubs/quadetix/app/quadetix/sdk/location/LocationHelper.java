// Stand-in for the app.quadetix offline-map engine: starts and stops the engine's location updates (the app feeds them in through FrameworkAdapter.onLocationUpdated).
package app.quadetix.sdk.location;

public final class LocationHelper {
  private boolean active;

  public void start() { active = true; }

  public void stop() { active = false; }

  public boolean isActive() { return active; }
}
