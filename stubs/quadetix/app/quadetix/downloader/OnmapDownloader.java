// Stand-in for the app.quadetix offline-map downloader: the on-map download bar for the country under the user (plain views), which reports to the app's delegate.
package app.quadetix.downloader;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.quadetix.sdk.MapSource;
import app.quadetix.sdk.downloader.CountryItem;
import app.quadetix.sdk.downloader.MapManager;

public class OnmapDownloader implements MapManager.StorageCallback {
  public interface IDownloaderDelegate {
    String l10nMapSource(MapSource mapSource);

    MapSource getMainDownloadMapSource(CountryItem item);

    void cancelDownloadButtonDidClick(CountryItem item, MapSource mapSource);

    void downloadButtonDidClick(CountryItem item);

    void onCurrentCountryChanged(CountryItem country);

    void onCountryStateChanged(OnmapDownloader downloader, @androidx.annotation.Nullable Boolean isDownloaderVisible, CountryItem item);

    void onCountryStateChanged(OnmapDownloader downloader, boolean isDownloaderVisible, CountryItem item);

    void handleDownloadError(MapManager.StorageCallbackData data, MapSource mapSource);

    void onMinimized(boolean toMini);
  }

  public CountryItem mCurrentCountry;
  public IDownloaderDelegate downloaderDelegate;
  public final View progressView, downloadMapButton, minimizeButton;
  public final TextView limitView;
  private boolean minimized;

  public OnmapDownloader(Activity activity) {
    progressView = new View(activity);
    downloadMapButton = new View(activity);
    minimizeButton = new View(activity);
    limitView = new TextView(activity);
    progressView.setOnClickListener(v -> {
      if (downloaderDelegate != null && mCurrentCountry != null)
        downloaderDelegate.cancelDownloadButtonDidClick(mCurrentCountry, downloaderDelegate.getMainDownloadMapSource(mCurrentCountry));
    });
    downloadMapButton.setOnClickListener(v -> { if (downloaderDelegate != null) downloaderDelegate.downloadButtonDidClick(mCurrentCountry); });
    minimizeButton.setOnClickListener(v -> setMinimized(true));
    MapManager.nativeSubscribe(this);
  }

  /** Shows text in color under the bar, or hides it. */
  public void updateNumMapLimit(boolean show, String text, int color) {
    limitView.setVisibility(show ? View.VISIBLE : View.GONE);
    limitView.setText(text);
    limitView.setTextColor(color);
  }

  /** Folds the bar away (its minimize button) or brings it back, and tells the delegate. */
  public void setMinimized(boolean toMini) {
    if (minimized == toMini) return;
    minimized = toMini;
    if (downloaderDelegate != null) downloaderDelegate.onMinimized(toMini);
  }

  public void setCurrentCountry(CountryItem country) {
    String old = mCurrentCountry == null ? null : mCurrentCountry.id;
    mCurrentCountry = country;
    if (downloaderDelegate == null || (country == null ? old == null : country.id.equals(old))) return;
    downloaderDelegate.onCurrentCountryChanged(country);
    downloaderDelegate.onCountryStateChanged(this, country != null, country);
  }

  @Override
  public void onStatusChanged(java.util.List<MapManager.StorageCallbackData> data) {
    // the folded bar comes back once no map downloads any more
    if (minimized && !MapManager.nativeIsDownloading()) setMinimized(false);
    if (mCurrentCountry == null) return;
    for (MapManager.StorageCallbackData d : data) {
      if (!d.countryId.equals(mCurrentCountry.id)) continue;
      mCurrentCountry = CountryItem.fill(d.countryId);
      if (downloaderDelegate == null) return;
      if (d.newStatus == MapManager.STATUS_FAILED)
        downloaderDelegate.handleDownloadError(d, downloaderDelegate.getMainDownloadMapSource(mCurrentCountry));
      downloaderDelegate.onCountryStateChanged(this, true, mCurrentCountry);
    }
  }

  @Override
  public void onProgress(String countryId, long localSize, long remoteSize) {}
}
