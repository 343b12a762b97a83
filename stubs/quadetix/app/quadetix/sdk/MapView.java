// Stand-in for the app.quadetix offline-map engine: the map surface, a plain view here (nothing draws a map).
package app.quadetix.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
  public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
}
