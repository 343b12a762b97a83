// Stand-in for the app.quadetix offline-map engine: told when the visible map area changes.
package app.quadetix.sdk;

public interface ViewportListener {
  void onViewportChanged();
}
