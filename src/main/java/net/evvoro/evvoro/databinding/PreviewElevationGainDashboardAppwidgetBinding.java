/*
 * Holds only the root of the preview_elevation_gain_dashboard_appwidget layout, since the binding
 * tracks no child views. Both inflate overloads create the tree and delegate to bind. bind
 * validates that the root is non-null before wrapping it as a LinearLayout.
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

public final class PreviewElevationGainDashboardAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreviewElevationGainDashboardAppwidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewElevationGainDashboardAppwidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewElevationGainDashboardAppwidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The caller's attachToParent flag
    // is handled by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_elevation_gain_dashboard_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewElevationGainDashboardAppwidgetBinding bind(@NonNull View rootView) {
    // Without this check a null root would survive the cast, because casting null never throws in
    // Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; another type throws ClassCastException here.
    return new PreviewElevationGainDashboardAppwidgetBinding((LinearLayout) rootView);
  }
}
