// A view binding for layout/item_flexible_gear_category.xml: typed references to the views its callers use.
package net.evvoro.evvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.evvoro.evvoro.R;

/**
 * Holds the ConstraintLayout root of an inflated category row and seven views beneath it, each
 * found once by id: an edit Button, the LinearLayout container, three ImageViews and two
 * TextViews.
 */
public final class ItemFlexibleGearCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final ImageView imageAttribute;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNumberOfGears;

  private ItemFlexibleGearCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button editButton, @NonNull LinearLayout editContainer, @NonNull ImageView imageAttribute, @NonNull ImageView imageView, @NonNull ImageView imageViewDelete, @NonNull TextView textViewName, @NonNull TextView textViewNumberOfGears) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.editContainer = editContainer;
    this.imageAttribute = imageAttribute;
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
    this.textViewName = textViewName;
    this.textViewNumberOfGears = textViewNumberOfGears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is returned unattached.
   */
  @NonNull
  public static ItemFlexibleGearCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout parameters while inflating. addView attaches the
   * root afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemFlexibleGearCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_gear_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order. The first absent view breaks the labeled block with id
   * still set to its value, and that id becomes the resource name in the message.
   * findChildViewById returns its generic type unchecked, so a view with the right id but another
   * class fails with ClassCastException at the assignment.
   */
  @NonNull
  public static ItemFlexibleGearCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.image_attribute;
      ImageView imageAttribute = ViewBindings.findChildViewById(rootView, id);
      if (imageAttribute == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_delete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_number_of_gears;
      TextView textViewNumberOfGears = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfGears == null) {
        break missingId;
      }

      // Every view was found; the cast still requires the root itself to be a ConstraintLayout.
      return new ItemFlexibleGearCategoryBinding((ConstraintLayout) rootView, editButton, editContainer, imageAttribute, imageView, imageViewDelete, textViewName, textViewNumberOfGears);
    }
    // Reached only through a break, so id is always the id of the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
