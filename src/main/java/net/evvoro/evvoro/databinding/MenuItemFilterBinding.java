/*
 * Gives typed access to menu_item_filter: a FrameLayout root holding a badge container, a badge
 * text and an image. The inflate overloads create the view tree and delegate to bind. bind rejects
 * a tree that lacks any of the three ids with a NullPointerException naming that id.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class MenuItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageView imageView;

  private MenuItemFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout badgeContainer, @NonNull TextView badgeTextView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeTextView = badgeTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the view itself. Attaching is done by addView
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just attempted. For example, if badge_container is
    // found but badge_text_view is not, the break leaves R.id.badge_text_view for the message.
    missingId: {
      id = R.id.badge_container;
      FrameLayout badgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_text_view;
      TextView badgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. It is a separate view from badgeContainer, which is
      // located by its own id.
      return new MenuItemFilterBinding((FrameLayout) rootView, badgeContainer, badgeTextView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
