/*
 * Wraps the preview_duration_dashboard_appwidget layout, which gives the binding no child views,
 * only its LinearLayout root. Both inflate paths end in bind. bind rejects a null root and casts
 * everything else, so getRoot never returns null.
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

public final class PreviewDurationDashboardAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreviewDurationDashboardAppwidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDurationDashboardAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDurationDashboardAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view. Attachment happens next only if asked, and a
    // true attachToParent with a null parent would fail there.
    View root = inflater.inflate(R.layout.preview_duration_dashboard_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDurationDashboardAppwidgetBinding bind(@NonNull View rootView) {
    // A null root would pass the cast silently, so the null is rejected here with a message naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException.
    return new PreviewDurationDashboardAppwidgetBinding((LinearLayout) rootView);
  }
}
