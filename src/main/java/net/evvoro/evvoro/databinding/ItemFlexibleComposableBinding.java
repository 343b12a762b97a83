// A view binding for layout/item_flexible_composable.xml: typed references to the views its callers use.
package net.evvoro.evvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.evvoro.evvoro.R;

/**
 * Holds the FrameLayout root of an inflated item and the one ComposeView inside it, found once by
 * id.
 */
public final class ItemFlexibleComposableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemFlexibleComposableBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller gets a detached root.
   */
  @NonNull
  public static ItemFlexibleComposableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation; addView attaches the
   * root afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemFlexibleComposableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_composable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view, the block either returns the binding or breaks with id equal to
   * R.id.compose_view for the message. A root that is not a FrameLayout fails at the cast instead.
   */
  @NonNull
  public static ItemFlexibleComposableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new ItemFlexibleComposableBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
