/*
 * Binds the item_header_gear_category layout, a ConstraintLayout root with an icon, an attribute
 * image, a linear layout and three text views. Unlike the other bindings, frontView is not looked
 * up: bind passes the root itself for both rootView and frontView, so getRoot() and frontView
 * return the same object. Ids come from two R classes: the imported app.quadetix.R for the
 * icon, and the fully qualified net.evvoro.evvoro.R for the layout and every other view.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.quadetix.R;

public final class ItemHeaderGearCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, never a separate child; changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageAttribute;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewWeightUnit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weight;

  private ItemHeaderGearCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull ImageView icon,
      @NonNull ImageView imageAttribute, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewWeightUnit, @NonNull TextView title, @NonNull TextView weight) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.icon = icon;
    this.imageAttribute = imageAttribute;
    this.linearLayout = linearLayout;
    this.textViewWeightUnit = textViewWeightUnit;
    this.title = title;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderGearCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderGearCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the R imported in this file is app.quadetix.R.
    View root = inflater.inflate(net.evvoro.evvoro.R.layout.item_header_gear_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderGearCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws a ClassCastException
      // even when child views are also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // This id resolves through the imported app.quadetix.R, so the icon view in the inflated
      // layout must carry that id value for the lookup to succeed.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = net.evvoro.evvoro.R.id.image_attribute;
      ImageView imageAttribute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAttribute == null) {
        break missingId;
      }

      id = net.evvoro.evvoro.R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = net.evvoro.evvoro.R.id.text_view_weight_unit;
      TextView textViewWeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeightUnit == null) {
        break missingId;
      }

      // title and weight are the last two checks; a missing weight is reported only if every
      // earlier view was found.
      id = net.evvoro.evvoro.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = net.evvoro.evvoro.R.id.weight;
      TextView weight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new ItemHeaderGearCategoryBinding(constraintLayout, constraintLayout, icon,
          imageAttribute, linearLayout, textViewWeightUnit, title, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
