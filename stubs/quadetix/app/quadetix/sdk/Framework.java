// Stand-in for the app.quadetix offline-map engine: shows a country of the engine's list on the map.
package app.quadetix.sdk;

public final class Framework {
  private Framework() {}

  public static void nativeShowCountry(String countryId, boolean zoomToDownloadButton) { FrameworkAdapter.INSTANCE.showCountry(countryId); }
}
