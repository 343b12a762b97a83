// Stand-in for the app.quadetix offline-map engine: one country or region of the engine's in-memory list.
package app.quadetix.sdk.downloader;

public final class CountryItem {
  public String id, name, topmostParentId;
  /** Status per source (see MapManager.STATUS_*): status for ORGANIC_MAPS, evvoroProMapStatus for EVVORO_PRO_MAPS. */
  public int status, evvoroProMapStatus, category, downloadedChildCount, totalChildCount;
  /** size: bytes on disk; totalSize / evvoroProMapSize: full download per source; enqueuedSize: bytes still queued. */
  public long size, totalSize, enqueuedSize, evvoroProMapSize;
  private boolean expandable;

  public CountryItem(String id) { this.id = id; MapManager.fillItem(this); }

  public static CountryItem fill(String id) { return new CountryItem(id); }

  public boolean isExpandable() { return expandable; }

  void setExpandable(boolean expandable) { this.expandable = expandable; }
}
