/*
 * Binds the toolbar layout, whose root view is itself the MaterialToolbar. bind checks for null
 * and then exposes that one view twice, as the root and as navigationBar. The inflate overloads
 * create the view unattached, add it to the parent on request and delegate to bind.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import net.evvoro.evvoro.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar navigationBar;

  private ToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar navigationBar) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, so navigationBar and getRoot() always refer to the same object.
    // Changes made through either one affect the other.
    MaterialToolbar navigationBar = (MaterialToolbar) rootView;

    return new ToolbarBinding((MaterialToolbar) rootView, navigationBar);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // parent is dereferenced only on this path, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
