// Stand-in for the app.quadetix offline-map engine: formats a byte count for display.
package app.quadetix.sdk.util;

import android.content.Context;
import android.text.format.Formatter;

public final class StringUtils {
  private StringUtils() {}

  public static String getFileSizeString(Context context, long size) { return Formatter.formatShortFileSize(context, size); }
}
