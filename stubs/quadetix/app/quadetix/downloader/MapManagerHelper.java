// Stand-in for the app.quadetix offline-map downloader: starts, retries or updates a country's download in the engine stand-in.
package app.quadetix.downloader;

import app.quadetix.sdk.MapSource;
import app.quadetix.sdk.downloader.MapManager;

public final class MapManagerHelper {
  private MapManagerHelper() {}

  public static void startDownload(String countryId, MapSource source) { MapManager.download(countryId, source, MapManager.STATUS_NOT_DOWNLOADED); }

  public static void retryDownload(String countryId, MapSource source) { MapManager.download(countryId, source, MapManager.STATUS_FAILED); }

  public static void startUpdate(String countryId, MapSource source) { MapManager.download(countryId, source, MapManager.STATUS_OUTDATED); }
}
