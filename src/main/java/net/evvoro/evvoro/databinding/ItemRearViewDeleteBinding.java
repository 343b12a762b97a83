/*
 * Wraps the inflated item_rear_view_delete layout and gives callers typed references to its right
 * image and title views. Both inflate overloads end in bind, and bind can also be called directly
 * on a root that is already inflated. bind looks up every required child first and builds the
 * immutable holder only when all of them are present.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class ItemRearViewDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;

  private ItemRearViewDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRearViewDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRearViewDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and the view is not
    // attached. Attaching happens in the next step, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rear_view_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRearViewDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that is
    // missing. For example, if right_image is found but the title lookup returns null, id is
    // R.id.title and the message names title.
    missingId: {
      id = R.id.right_image;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRearViewDeleteBinding((ConstraintLayout) rootView, rightImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
