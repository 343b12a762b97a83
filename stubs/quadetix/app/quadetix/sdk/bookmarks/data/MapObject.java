// Stand-in for the app.quadetix offline-map engine: a selected map object (a bookmark, a search hit or the user's position).
package app.quadetix.sdk.bookmarks.data;

import app.quadetix.sdk.widget.placepage.PlacePageData;

public class MapObject implements PlacePageData {
  private final String title, subtitle;
  private final double lat, lon;
  private final boolean myPosition, bookmark;

  public MapObject(String title, String subtitle, double lat, double lon, boolean myPosition, boolean bookmark) {
    this.title = title; this.subtitle = subtitle; this.lat = lat; this.lon = lon; this.myPosition = myPosition; this.bookmark = bookmark;
  }

  public String getTitle() { return title; }

  public String getSubtitle() { return subtitle; }

  public double getLat() { return lat; }

  public double getLon() { return lon; }

  public boolean isMyPosition() { return myPosition; }

  public boolean isBookmark() { return bookmark; }
}
