// Stand-in for the app.quadetix offline-map engine: how many downloaded files have a newer version, and their size.
package app.quadetix.sdk.downloader;

public final class UpdateInfo {
  public final int filesCount;
  public final long totalSize;

  public UpdateInfo(int filesCount, long totalSize) { this.filesCount = filesCount; this.totalSize = totalSize; }
}
