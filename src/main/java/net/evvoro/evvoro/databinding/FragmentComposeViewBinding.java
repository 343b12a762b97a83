/*
 * Binds the fragment_compose_view layout, whose only view is a ComposeView at the root. There are
 * no child ids to resolve, so bind checks only that a root was given, then casts it. composeView
 * and getRoot both return that same object.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import net.evvoro.evvoro.R;

public final class FragmentComposeViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentComposeViewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    // rootView and composeView are always the same instance, so code may use either.
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeViewBinding bind(@NonNull View rootView) {
    // This is the only null handling in this bind. It throws before any cast, so a null root fails
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the root itself to be a ComposeView. Any other root type throws
    // ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentComposeViewBinding((ComposeView) rootView, composeView);
  }
}
