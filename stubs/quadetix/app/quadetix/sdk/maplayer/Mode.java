// Stand-in for the app.quadetix offline-map engine: map layers that can be switched on, kept in the app's preferences.
package app.quadetix.sdk.maplayer;

import android.content.Context;

public enum Mode {
  ISOLINES, OUTDOORS;

  public boolean isEnabled(Context context) {
    return context.getSharedPreferences("quadetix_map_layers", Context.MODE_PRIVATE).getBoolean(name(), false);
  }

  public void setEnabled(Context context, boolean enabled) {
    context.getSharedPreferences("quadetix_map_layers", Context.MODE_PRIVATE).edit().putBoolean(name(), enabled).apply();
  }
}
