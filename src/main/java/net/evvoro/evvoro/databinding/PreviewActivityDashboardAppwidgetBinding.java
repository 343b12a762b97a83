/*
 * Holds the root of the preview_activity_dashboard_appwidget layout, which declares no child views
 * for the binding. Inflation through either overload ends in bind. bind accepts any non-null
 * LinearLayout and wraps it unchanged.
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

public final class PreviewActivityDashboardAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreviewActivityDashboardAppwidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewActivityDashboardAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewActivityDashboardAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. It is attached below only on request, so a true
    // attachToParent needs a parent.
    View root = inflater.inflate(R.layout.preview_activity_dashboard_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewActivityDashboardAppwidgetBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would not fail, so this check is the only thing that stops a
    // holder with a null root being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
    return new PreviewActivityDashboardAppwidgetBinding((LinearLayout) rootView);
  }
}
