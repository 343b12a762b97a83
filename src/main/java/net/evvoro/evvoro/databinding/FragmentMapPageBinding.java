/*
 * Binds the fragment_map_page layout, a CoordinatorLayout holding a Compose control panel, a
 * MapView from app.quadetix.sdk and a downloader view, to typed fields. inflate delegates to
 * bind, which resolves the three children in order and throws naming the first one absent.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.quadetix.sdk.MapView;

import net.evvoro.evvoro.R;

public final class FragmentMapPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView controlPanelView;

  @NonNull
  public final MapView map;

  @NonNull
  public final View onmapDownloader;

  private FragmentMapPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView controlPanelView, @NonNull MapView map, @NonNull View onmapDownloader) {
    this.rootView = rootView;
    this.controlPanelView = controlPanelView;
    this.map = map;
    this.onmapDownloader = onmapDownloader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the view is attached by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapPageBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id is the child whose lookup returned null, e.g. R.id.map if the control
    // panel was found but the map was not.
    missingId: {
      id = R.id.control_panel_view;
      ComposeView controlPanelView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (controlPanelView == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.onmap_downloader;
      // Unlike the other children, this one is kept as a plain View with no cast, so the layout
      // may use any view class for onmap_downloader.
      View onmapDownloader = ViewBindings.findChildViewById(rootView, id);
      if (onmapDownloader == null) {
        break missingId;
      }

      return new FragmentMapPageBinding((CoordinatorLayout) rootView, controlPanelView, map,
          onmapDownloader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
