/*
 * Holds typed references to the views of the item_flexible_gears_selection layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, which is the only place
 * that resolves the seven child views from a root and builds the instance through the private
 * constructor. bind can also be called directly on a view inflated elsewhere. Every field is final
 * and set once, so an instance matches the view tree it was bound to and must be rebuilt if that
 * tree is replaced.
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

public final class ItemFlexibleGearsSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ImageView imageViewTick;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final TextView textViewGearListCellGearName;

  @NonNull
  public final TextView textViewGearListCellGearWeight;

  @NonNull
  public final TextView textViewWeightUnit;

  private ItemFlexibleGearsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull ImageView imageViewTick,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull TextView textViewGearListCellGearName,
      @NonNull TextView textViewGearListCellGearWeight, @NonNull TextView textViewWeightUnit) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.imageViewTick = imageViewTick;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.textViewGearListCellGearName = textViewGearListCellGearName;
    this.textViewGearListCellGearWeight = textViewGearListCellGearWeight;
    this.textViewWeightUnit = textViewWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexibleGearsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexibleGearsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater never attaches the view itself; a parent, when
    // given, still supplies layout params to the root. When attachToParent is true the parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_flexible_gears_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexibleGearsSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after any break, it still holds the id whose
    // result came back null. The lookups run in a fixed order and the first null wins: a null
    // image_view_tick stops the search before left_container is tried.
    int id;
    missingId: {
      id = R.id.front_view;
      ConstraintLayout frontView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.image_view_tick;
      ImageView imageViewTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTick == null) {
        break missingId;
      }

      id = R.id.left_container;
      ConstraintLayout leftContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      ConstraintLayout rightContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.text_view_gear_list_cell_gear_name;
      TextView textViewGearListCellGearName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearListCellGearName == null) {
        break missingId;
      }

      id = R.id.text_view_gear_list_cell_gear_weight;
      TextView textViewGearListCellGearWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearListCellGearWeight == null) {
        break missingId;
      }

      id = R.id.text_view_weight_unit;
      TextView textViewWeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeightUnit == null) {
        break missingId;
      }

      // Reached only when all seven results were non-null; a root that is not a ConstraintLayout
      // ends in a ClassCastException here.
      return new ItemFlexibleGearsSelectionBinding((ConstraintLayout) rootView, frontView,
          imageViewTick, leftContainer, rightContainer, textViewGearListCellGearName,
          textViewGearListCellGearWeight, textViewWeightUnit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
