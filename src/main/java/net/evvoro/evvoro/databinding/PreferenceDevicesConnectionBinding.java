/*
 * Wraps the preference_devices_connection layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. Both inflate overloads end in bind, which requires nothing
 * beyond a non-null root of that type.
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

public final class PreferenceDevicesConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreferenceDevicesConnectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDevicesConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceDevicesConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attachment to the addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.preference_devices_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceDevicesConnectionBinding bind(@NonNull View rootView) {
    // The explicit check matters because casting null succeeds in Java. Without it a null root
    // would be stored and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new PreferenceDevicesConnectionBinding((LinearLayout) rootView);
  }
}
