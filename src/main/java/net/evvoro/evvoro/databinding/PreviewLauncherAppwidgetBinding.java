/*
 * Wraps the preview_launcher_appwidget layout, for which the binding keeps only the LinearLayout
 * root. Both inflate overloads funnel into bind. bind checks for null and wraps the root.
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

public final class PreviewLauncherAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreviewLauncherAppwidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewLauncherAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLauncherAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When requested it is attached below, and that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.preview_launcher_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewLauncherAppwidgetBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this explicit check keeps a null root out of the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PreviewLauncherAppwidgetBinding((LinearLayout) rootView);
  }
}
