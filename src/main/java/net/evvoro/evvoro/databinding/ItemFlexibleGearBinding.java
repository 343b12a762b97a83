// A view binding for layout/item_flexible_gear.xml: typed references to the views its callers use.
package net.evvoro.evvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.evvoro.evvoro.R;

/**
 * Holds the FrameLayout root of an inflated gear row, plus a front ConstraintLayout, an image,
 * four TextViews and a nested binding for the rear view, all found once by id.
 */
public final class ItemFlexibleGearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ImageView imageViewLink;

  /**
   * Unlike the other fields this is a binding, not a view: it wraps the view with id
   * rear_right_view through ItemRearViewDeleteBinding.bind.
   */
  @NonNull
  public final ItemRearViewDeleteBinding rearRightView;

  @NonNull
  public final TextView textViewBrand;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewWeight;

  private ItemFlexibleGearBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout frontView, @NonNull ImageView imageViewLink, @NonNull ItemRearViewDeleteBinding rearRightView, @NonNull TextView textViewBrand, @NonNull TextView textViewName, @NonNull TextView textViewQuantity, @NonNull TextView textViewWeight) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.imageViewLink = imageViewLink;
    this.rearRightView = rearRightView;
    this.textViewBrand = textViewBrand;
    this.textViewName = textViewName;
    this.textViewQuantity = textViewQuantity;
    this.textViewWeight = textViewWeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ItemFlexibleGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout parameters during inflation. It receives the root through
   * addView only when attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static ItemFlexibleGearBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order, each setting id first, so a break from the labeled block
   * leaves id on the first absent view; that id's resource name forms the exception message. A
   * root that is not a FrameLayout throws ClassCastException at the cast on return.
   */
  @NonNull
  public static ItemFlexibleGearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.image_view_link;
      ImageView imageViewLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLink == null) {
        break missingId;
      }

      // The rear view is taken as a plain View, because the types inside it belong to its own
      // binding; here only its presence is checked.
      id = R.id.rear_right_view;
      View rearRightView_ = ViewBindings.findChildViewById(rootView, id);
      if (rearRightView_ == null) {
        break missingId;
      }
      // The nested view is bound before the remaining lookups, so anything that bind throws
      // surfaces ahead of a missing brand, name, quantity or weight view.
      ItemRearViewDeleteBinding rearRightView = ItemRearViewDeleteBinding.bind(rearRightView_);

      id = R.id.text_view_brand;
      TextView textViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrand == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_quantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.text_view_weight;
      TextView textViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeight == null) {
        break missingId;
      }

      return new ItemFlexibleGearBinding((FrameLayout) rootView, frontView, imageViewLink, rearRightView, textViewBrand, textViewName, textViewQuantity, textViewWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
