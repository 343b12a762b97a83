// Stand-in for the app.quadetix offline-map engine: whether some activity can handle an intent.
package app.quadetix.sdk.util;

import android.content.Context;
import android.content.Intent;

public final class Utils {
  private Utils() {}

  public static boolean isIntentSupported(Context context, Intent intent) {
    return intent.resolveActivity(context.getPackageManager()) != null;
  }
}
