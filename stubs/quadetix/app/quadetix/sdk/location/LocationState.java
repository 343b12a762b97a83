// Stand-in for the app.quadetix offline-map engine: the "my position" mode (0 waiting for a position, 1 no position, 2 not following, 3 following, 4 following and rotating).
package app.quadetix.sdk.location;

public final class LocationState {
  public interface ModeChangeListener {
    void onMyPositionModeChanged(int mode);
  }

  public static int mode = 1;

  private LocationState() {}

  public static int nativeGetMode() { return mode; }
}
