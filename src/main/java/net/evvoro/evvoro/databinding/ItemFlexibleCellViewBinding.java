// A view binding for layout/item_flexible_cell_view.xml: typed references to the views its callers use.
package net.evvoro.evvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.evvoro.evvoro.R;

/**
 * Holds the ConstraintLayout root of one inflated row and four views beneath it. Each is looked up
 * once by id, so callers read fields instead of searching the tree again.
 */
public final class ItemFlexibleCellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAccessory;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  private ItemFlexibleCellViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewAccessory, @NonNull ImageView imageViewCover, @NonNull TextView textViewTitle, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.imageViewAccessory = imageViewAccessory;
    this.imageViewCover = imageViewCover;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, so the root comes back detached, with no layout
   * parameters from any container.
   */
  @NonNull
  public static ItemFlexibleCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent reaches the inflater only so the root's layout parameters are built for it; attaching
   * happens afterwards through addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ItemFlexibleCellViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four views under rootView in a fixed order and breaks out of the labeled block at
   * the first one absent. Because id is set before each lookup, it still names that view after the
   * break. rootView must be a ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ItemFlexibleCellViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_accessory;
      ImageView imageViewAccessory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccessory == null) {
        break missingId;
      }

      id = R.id.image_view_cover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_value;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new ItemFlexibleCellViewBinding((ConstraintLayout) rootView, imageViewAccessory, imageViewCover, textViewTitle, textViewValue);
    }
    // getResourceName turns the integer id into its package:id/name form, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
