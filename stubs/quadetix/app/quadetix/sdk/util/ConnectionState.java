// Stand-in for the app.quadetix offline-map engine: whether the active network is a cellular one.
package app.quadetix.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import app.quadetix.sdk.FrameworkAdapter;

public enum ConnectionState {
  INSTANCE;

  public boolean isMobileConnected() {
    Context context = FrameworkAdapter.INSTANCE.getContext();
    ConnectivityManager cm = context == null ? null : context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
  }
}
