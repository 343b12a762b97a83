// Stand-in for the app.quadetix offline-map engine: the country tree (a few in-memory countries and regions), their download state per map source, and downloads that complete locally after a short transfer time.
package app.quadetix.sdk.downloader;

import android.os.Handler;
import android.os.Looper;
import app.quadetix.sdk.MapSource;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapManager {
  public static final int STATUS_UNDEFINED = 0, STATUS_ENQUEUED = 1, STATUS_DOWNLOADING = 2, STATUS_APPLYING = 3,
      STATUS_FAILED = 4, STATUS_OUTDATED = 5, STATUS_DOWNLOADED = 6, STATUS_NOT_DOWNLOADED = 7, STATUS_PARTLY = 8;
  public static final String ROOT = "Countries";

  public interface StorageCallback {
    void onStatusChanged(List<StorageCallbackData> data);

    void onProgress(String countryId, long localSize, long remoteSize);
  }

  public static final class StorageCallbackData {
    public final String countryId;
    public final int newStatus;
    public final boolean isLeafNode;

    StorageCallbackData(String countryId, int newStatus, boolean isLeafNode) {
      this.countryId = countryId; this.newStatus = newStatus; this.isLeafNode = isLeafNode;
    }
  }

  private static final class Node {
    final String id, name; final Node parent; final double lat, lon;
    final long[] size; final int[] status = {STATUS_NOT_DOWNLOADED, STATUS_NOT_DOWNLOADED};
    final List<Node> kids = new ArrayList<>();

    Node(String id, String name, Node parent, double lat, double lon, long mb, long proMb) {
      this.id = id; this.name = name; this.parent = parent; this.lat = lat; this.lon = lon;
      size = new long[] {mb << 20, proMb << 20};
      if (parent != null) parent.kids.add(this);
      NODES.put(id, this);
    }
  }

  private static final Map<String, Node> NODES = new LinkedHashMap<>();
  private static final Map<Integer, StorageCallback> LISTENERS = new LinkedHashMap<>();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static int nextSlot = 1;
  private static boolean downloadOn3g;

  static {
    Node root = new Node(ROOT, "World", null, 0, 0, 0, 0);
    Node japan = new Node("Japan", "Japan", root, 0, 0, 0, 0);
    new Node("Japan_Hokkaido", "Hokkaido", japan, 43.06, 141.35, 120, 310);
    new Node("Japan_Kanto", "Kanto", japan, 35.68, 139.69, 180, 420);
    new Node("Switzerland", "Switzerland", root, 46.8, 8.23, 350, 780);
    new Node("Taiwan", "Taiwan", root, 23.7, 120.96, 200, 510);
    Node us = new Node("United States", "United States", root, 0, 0, 0, 0);
    new Node("US_California", "California", us, 36.78, -119.42, 640, 1300);
    new Node("US_Colorado", "Colorado", us, 39.0, -105.55, 310, 690);
  }

  private MapManager() {}

  private static Node node(String id) {
    Node n = id == null ? null : NODES.get(id);
    return n != null ? n : NODES.get(ROOT);
  }

  private static List<Node> leaves(Node n, List<Node> out) {
    if (n.kids.isEmpty()) out.add(n);
    for (Node k : n.kids) leaves(k, out);
    return out;
  }

  private static boolean busy(int s) { return s >= STATUS_ENQUEUED && s <= STATUS_APPLYING; }

  private static int status(Node n, int src) {
    if (n.kids.isEmpty()) return n.status[src];
    int done = 0, failed = 0; List<Node> l = leaves(n, new ArrayList<>());
    for (Node k : l) {
      int s = k.status[src];
      if (busy(s)) return STATUS_DOWNLOADING;
      if (s == STATUS_DOWNLOADED || s == STATUS_OUTDATED) done++;
      if (s == STATUS_FAILED) failed++;
    }
    return done == l.size() ? STATUS_DOWNLOADED : done > 0 ? STATUS_PARTLY : failed > 0 ? STATUS_FAILED : STATUS_NOT_DOWNLOADED;
  }

  private static long sum(Node n, int src) {
    long s = 0;
    for (Node k : leaves(n, new ArrayList<>())) s += k.size[src];
    return s;
  }

  static void fillItem(CountryItem item) {
    Node n = node(item.id), top = n;
    while (top.parent != null && top.parent.parent != null) top = top.parent;
    item.id = n.id; item.name = n.name; item.topmostParentId = top.id;
    item.setExpandable(!n.kids.isEmpty()); item.status = status(n, 0); item.evvoroProMapStatus = status(n, 1);
    item.totalSize = sum(n, 0); item.evvoroProMapSize = sum(n, 1);
    List<Node> l = leaves(n, new ArrayList<>());
    item.totalChildCount = l.size(); item.size = 0; item.enqueuedSize = 0; item.downloadedChildCount = 0;
    for (Node k : l) {
      boolean has = false;
      for (int src = 0; src < 2; src++) {
        int s = k.status[src];
        if (s == STATUS_DOWNLOADED || s == STATUS_OUTDATED) { item.size += k.size[src]; has = true; }
        if (s == STATUS_ENQUEUED) item.enqueuedSize += k.size[src];
      }
      if (has) item.downloadedChildCount++;
    }
  }

  /** Fills results with the children of parent (only those with a download when myMaps); with a location, the nearest region within 500 km comes first with category 0. */
  public static void nativeListItems(String parent, double lat, double lon, boolean hasLocation, boolean myMaps, List<CountryItem> results) {
    if (hasLocation && !myMaps) {
      Node near = null; double best = 500;
      for (Node k : leaves(node(ROOT), new ArrayList<>())) {
        double d = km(lat, lon, k.lat, k.lon);
        if (d < best) { best = d; near = k; }
      }
      if (near != null) { CountryItem item = new CountryItem(near.id); item.category = 0; results.add(item); }
    }
    for (Node k : node(parent).kids) {
      CountryItem item = new CountryItem(k.id);
      if (myMaps && item.downloadedChildCount == 0) continue;
      item.category = item.downloadedChildCount > 0 ? 1 : 2;
      results.add(item);
    }
  }

  private static double km(double lat1, double lon1, double lat2, double lon2) {
    double p = Math.toRadians(lat2 - lat1) / 2, q = Math.toRadians(lon2 - lon1) / 2;
    double a = Math.sin(p) * Math.sin(p) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q) * Math.sin(q);
    return 12742 * Math.asin(Math.sqrt(a));
  }

  public static String nativeGetName(String id) { return node(id).name; }

  public static long nativeGetEvvoroProMapSize(String id) { return sum(node(id), 1); }

  public static boolean nativeHasSpaceToDownloadAmount(long amount) {
    return new File(System.getProperty("java.io.tmpdir")).getUsableSpace() > amount;
  }

  public static boolean nativeHasSpaceToDownloadCountry(String id) {
    Node n = node(id);
    return nativeHasSpaceToDownloadAmount(Math.max(sum(n, 0), sum(n, 1)));
  }

  public static boolean nativeHasSpaceToUpdate(String id) { return nativeHasSpaceToDownloadCountry(id); }

  public static boolean nativeIsDownloadOn3gEnabled() { return downloadOn3g; }

  public static void nativeEnableDownloadOn3g() { downloadOn3g = true; }

  /** The stand-in keeps no account registration: every map may be downloaded. */
  public static void nativeUpdateAllMapsRegistration(boolean activated, boolean beforeProMapGracePeriod, int limit) {}

  public static int nativeSubscribe(StorageCallback callback) {
    LISTENERS.put(nextSlot, callback);
    return nextSlot++;
  }

  public static void nativeUnsubscribe(int slot) { LISTENERS.remove(slot); }

  public static boolean nativeIsDownloading() {
    for (Node k : leaves(node(ROOT), new ArrayList<>())) if (busy(k.status[0]) || busy(k.status[1])) return true;
    return false;
  }

  public static UpdateInfo nativeGetUpdateInfo(String id) {
    int count = 0; long bytes = 0;
    for (Node k : leaves(node(id), new ArrayList<>()))
      for (int src = 0; src < 2; src++) if (k.status[src] == STATUS_OUTDATED) { count++; bytes += k.size[src]; }
    return new UpdateInfo(count, bytes);
  }

  public static void nativeCancel(String id) { change(id, -1, STATUS_NOT_DOWNLOADED, true); }

  public static void nativeDelete(String id) { change(id, -1, STATUS_NOT_DOWNLOADED, false); }

  /** A download's transfer time: until then it is under way (and may be cancelled). */
  private static final long DOWNLOAD_MILLIS = 500;

  /** Queues every leaf of id that needs the source (all missing ones, or the outdated ones for an update, or the failed ones for a retry) and completes them on the main thread once transferred. */
  public static void download(String id, MapSource source, int from) {
    int src = source.ordinal();
    List<Node> queued = new ArrayList<>();
    for (Node k : leaves(node(id), new ArrayList<>())) {
      int s = k.status[src];
      if (from == STATUS_NOT_DOWNLOADED ? s != STATUS_DOWNLOADED && !busy(s) : s == from) { k.status[src] = STATUS_ENQUEUED; queued.add(k); }
    }
    notifyStatus(queued);
    MAIN.postDelayed(() -> {
      List<Node> done = new ArrayList<>();
      for (Node k : queued) {
        if (k.status[src] != STATUS_ENQUEUED) continue;
        for (StorageCallback cb : new ArrayList<>(LISTENERS.values())) cb.onProgress(k.id, k.size[src], k.size[src]);
        k.status[src] = STATUS_DOWNLOADED;
        done.add(k);
      }
      notifyStatus(done);
    }, DOWNLOAD_MILLIS);
  }

  private static void change(String id, int src, int to, boolean onlyBusy) {
    List<Node> changed = new ArrayList<>();
    for (Node k : leaves(node(id), new ArrayList<>()))
      for (int s = 0; s < 2; s++)
        if ((src < 0 || s == src) && (!onlyBusy || busy(k.status[s])) && k.status[s] != to) { k.status[s] = to; changed.add(k); }
    notifyStatus(changed);
  }

  private static void notifyStatus(List<Node> leaves) {
    if (leaves.isEmpty()) return;
    List<StorageCallbackData> data = new ArrayList<>();
    List<Node> seen = new ArrayList<>();
    for (Node k : leaves)
      for (Node n = k; n != null; n = n.parent)
        if (!seen.contains(n)) { seen.add(n); data.add(new StorageCallbackData(n.id, status(n, 0), n.kids.isEmpty())); }
    for (StorageCallback cb : new ArrayList<>(LISTENERS.values())) cb.onStatusChanged(data);
  }
}
