// Stand-in for the app.quadetix offline-map engine: callbacks of the map renderer's life cycle.
package app.quadetix.sdk;

public interface MapRenderingListener {
  void onRenderingCreated();

  void onRenderingInitializationFinished();

  void onRenderingRestored();
}
