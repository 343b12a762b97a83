/*
 * Wraps the preview_distance_dashboard_appwidget layout, whose binding exposes only the root view.
 * Both inflate overloads inflate the layout and pass the result to bind. bind checks for null and
 * wraps the root as a LinearLayout.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evvoro.evvoro.R;

public final class PreviewDistanceDashboardAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreviewDistanceDashboardAppwidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDistanceDashboardAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDistanceDashboardAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below, which runs only when requested and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.preview_distance_dashboard_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDistanceDashboardAppwidgetBinding bind(@NonNull View rootView) {
    // This check is needed because Java lets null pass the cast below. A missing root would
    // otherwise surface later as a null from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a LinearLayout, this cast throws ClassCastException.
    return new PreviewDistanceDashboardAppwidgetBinding((LinearLayout) rootView);
  }
}
