// A view binding for layout/item_flexible_gear_list.xml: typed references to the views its callers use.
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
 * Holds the FrameLayout root of an inflated list row, plus a ConstraintLayout, an image, two
 * TextViews and the nested rear-view binding, each found once by id.
 */
public final class ItemFlexibleGearListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout gearListView;

  @NonNull
  public final ImageView imageViewLink;

  /**
   * A binding rather than a view: ItemRearViewDeleteBinding.bind wraps the view found under
   * rear_right_view.
   */
  @NonNull
  public final ItemRearViewDeleteBinding rearRightView;

  @NonNull
  public final TextView textViewDays;

  @NonNull
  public final TextView textViewTitle;

  private ItemFlexibleGearListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout gearListView, @NonNull ImageView imageViewLink, @NonNull ItemRearViewDeleteBinding rearRightView, @NonNull TextView textViewDays, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.gearListView = gearListView;
    this.imageViewLink = imageViewLink;
    this.rearRightView = rearRightView;
    this.textViewDays = textViewDays;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root comes back detached.
   */
  @NonNull
  public static ItemFlexibleGearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters. Attaching is a separate addView, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemFlexibleGearListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_gear_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is set before each one, so breaking out of the labeled
   * block leaves id on the first missing view for the message. The return casts the root to
   * FrameLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemFlexibleGearListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gear_list_view;
      ConstraintLayout gearListView = ViewBindings.findChildViewById(rootView, id);
      if (gearListView == null) {
        break missingId;
      }

      id = R.id.image_view_link;
      ImageView imageViewLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLink == null) {
        break missingId;
      }

      // Here only the nested root's presence is checked. The view types inside it are left to
      // ItemRearViewDeleteBinding.bind, which runs before days and title are looked up.
      id = R.id.rear_right_view;
      View rearRightView_ = ViewBindings.findChildViewById(rootView, id);
      if (rearRightView_ == null) {
        break missingId;
      }
      ItemRearViewDeleteBinding rearRightView = ItemRearViewDeleteBinding.bind(rearRightView_);

      id = R.id.text_view_days;
      TextView textViewDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewDays == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemFlexibleGearListBinding((FrameLayout) rootView, gearListView, imageViewLink, rearRightView, textViewDays, textViewTitle);
    }
    // Only a break reaches this point, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
