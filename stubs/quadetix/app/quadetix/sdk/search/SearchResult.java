// Stand-in for the app.quadetix offline-map engine: one search hit (type 0/1 suggestions, 2 a place) with its position and highlighted name.
package app.quadetix.sdk.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class SearchResult {
  public static final int TYPE_RESULT = 2;

  public static final class Description {
    public final String localizedFeatureType, region;

    public Description(String localizedFeatureType, String region) { this.localizedFeatureType = localizedFeatureType; this.region = region; }
  }

  public final String name, suggestion;
  public final double lat, lon;
  public final int type;
  public final Description description;
  /** Pairs of (start, length) in name to show in bold. */
  private final int[] highlightRanges;

  public SearchResult(String name, String suggestion, double lat, double lon, int[] highlightRanges, int[] descHighlightRanges) {
    this(name, suggestion, TYPE_RESULT, null, lat, lon, highlightRanges);
  }

  SearchResult(String name, String suggestion, int type, Description description, double lat, double lon, int[] highlightRanges) {
    this.name = name; this.suggestion = suggestion; this.type = type; this.description = description;
    this.lat = lat; this.lon = lon; this.highlightRanges = highlightRanges;
  }

  public CharSequence getFormattedTitle(Context context) {
    SpannableString title = new SpannableString(name);
    for (int i = 0; i + 1 < highlightRanges.length; i += 2)
      if (highlightRanges[i] + highlightRanges[i + 1] <= name.length())
        title.setSpan(new StyleSpan(Typeface.BOLD), highlightRanges[i], highlightRanges[i] + highlightRanges[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return title;
  }

  public String getFormattedAddress(Context context) { return description == null ? "" : description.region; }
}
