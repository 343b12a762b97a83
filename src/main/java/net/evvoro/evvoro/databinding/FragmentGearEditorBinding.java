/*
 * Gives typed access to the views of the gear editor layout, so a screen can reach its input
 * fields, quantity buttons, labels, toolbar and loading view without looking each one up again. A
 * caller either inflates R.layout.fragment_gear_editor through inflate or passes an existing view
 * tree straight to bind. Both paths end in bind, which resolves every required child by its id and
 * hands all of them to the private constructor in a single call. The finished object holds only
 * final references to the tree it was bound to and never resolves them again. A tree that lacks
 * any required id fails inside bind, with the missing resource name in the exception message,
 * rather than failing later at first use.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.ClearFocusTextInputEditText;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

/**
 * Implements ViewBindingRoot so callers can reach the root view through getRoot without knowing
 * the concrete class; every public field is final, marked non-null, and set exactly once.
 */
public final class FragmentGearEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root view to
   * ConstraintLayout, so a tree whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two quantity buttons sit next to editViewGearQuantity, which is typed only as TextView, so
   * code holding this binding gets no edit-text API for the quantity.
   */
  @NonNull
  public final MaterialButton buttonGearQuantityAdd;

  @NonNull
  public final MaterialButton buttonGearQuantityMinus;

  /**
   * Each form field comes as a pair: a ClearFocusTextInputEditText that holds the text and the
   * TextInputLayout named with the Holder suffix, which is the type that carries the hint and
   * error API.
   */
  @NonNull
  public final ClearFocusTextInputEditText editTextGearBrand;

  @NonNull
  public final TextInputLayout editTextGearBrandHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearCalories;

  @NonNull
  public final TextInputLayout editTextGearCaloriesHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearDescription;

  @NonNull
  public final TextInputLayout editTextGearDescriptionHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearLink;

  @NonNull
  public final TextInputLayout editTextGearLinkHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearModel;

  @NonNull
  public final TextInputLayout editTextGearModelHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearName;

  @NonNull
  public final TextInputLayout editTextGearNameHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearPrice;

  @NonNull
  public final TextInputLayout editTextGearPriceHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearWeight;

  @NonNull
  public final TextInputLayout editTextGearWeightHolder;

  @NonNull
  public final TextView editViewGearQuantity;

  /**
   * Typed as a ConstraintLayout rather than an input, so the category part of the form is reached
   * as a container of views.
   */
  @NonNull
  public final ConstraintLayout gearCategoryContainer;

  /**
   * These four TextViews are separate from the TextInputLayout holders; their names tie them to
   * the description, link, name and weight fields.
   */
  @NonNull
  public final TextView gearDescriptionMissing;

  @NonNull
  public final TextView gearLinkInvalid;

  @NonNull
  public final TextView gearNameMissing;

  @NonNull
  public final TextView gearWeightMissing;

  /**
   * A custom view type that is bound like any other child, so a layout without loading_view cannot
   * be bound at all.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Unit and currency labels are plain TextViews, held apart from the price, calories and weight
   * inputs they sit beside.
   */
  @NonNull
  public final TextView textViewCaloriesUnit;

  @NonNull
  public final TextView textViewCurrency;

  @NonNull
  public final TextView textViewGearBrand;

  @NonNull
  public final TextView textViewGearCalories;

  @NonNull
  public final TextView textViewGearCategory;

  @NonNull
  public final TextView textViewGearDescription;

  @NonNull
  public final TextView textViewGearLink;

  @NonNull
  public final TextView textViewGearModel;

  @NonNull
  public final TextView textViewGearName;

  @NonNull
  public final TextView textViewGearPrice;

  @NonNull
  public final TextView textViewGearQuantity;

  @NonNull
  public final TextView textViewGearWeight;

  @NonNull
  public final TextView textViewWeightUnit;

  /**
   * Must be the androidx.appcompat Toolbar class or a subclass of it, because bind casts to
   * exactly this type.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many parameters share the type TextView, so swapping two of them in the call inside bind would
   * still compile but would wire fields to the wrong views.
   */
  private FragmentGearEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGearQuantityAdd,
      @NonNull MaterialButton buttonGearQuantityMinus,
      @NonNull ClearFocusTextInputEditText editTextGearBrand,
      @NonNull TextInputLayout editTextGearBrandHolder,
      @NonNull ClearFocusTextInputEditText editTextGearCalories,
      @NonNull TextInputLayout editTextGearCaloriesHolder,
      @NonNull ClearFocusTextInputEditText editTextGearDescription,
      @NonNull TextInputLayout editTextGearDescriptionHolder,
      @NonNull ClearFocusTextInputEditText editTextGearLink,
      @NonNull TextInputLayout editTextGearLinkHolder,
      @NonNull ClearFocusTextInputEditText editTextGearModel,
      @NonNull TextInputLayout editTextGearModelHolder,
      @NonNull ClearFocusTextInputEditText editTextGearName,
      @NonNull TextInputLayout editTextGearNameHolder,
      @NonNull ClearFocusTextInputEditText editTextGearPrice,
      @NonNull TextInputLayout editTextGearPriceHolder,
      @NonNull ClearFocusTextInputEditText editTextGearWeight,
      @NonNull TextInputLayout editTextGearWeightHolder, @NonNull TextView editViewGearQuantity,
      @NonNull ConstraintLayout gearCategoryContainer, @NonNull TextView gearDescriptionMissing,
      @NonNull TextView gearLinkInvalid, @NonNull TextView gearNameMissing,
      @NonNull TextView gearWeightMissing, @NonNull LoadingView loadingView,
      @NonNull TextView textViewCaloriesUnit, @NonNull TextView textViewCurrency,
      @NonNull TextView textViewGearBrand, @NonNull TextView textViewGearCalories,
      @NonNull TextView textViewGearCategory, @NonNull TextView textViewGearDescription,
      @NonNull TextView textViewGearLink, @NonNull TextView textViewGearModel,
      @NonNull TextView textViewGearName, @NonNull TextView textViewGearPrice,
      @NonNull TextView textViewGearQuantity, @NonNull TextView textViewGearWeight,
      @NonNull TextView textViewWeightUnit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonGearQuantityAdd = buttonGearQuantityAdd;
    this.buttonGearQuantityMinus = buttonGearQuantityMinus;
    this.editTextGearBrand = editTextGearBrand;
    this.editTextGearBrandHolder = editTextGearBrandHolder;
    this.editTextGearCalories = editTextGearCalories;
    this.editTextGearCaloriesHolder = editTextGearCaloriesHolder;
    this.editTextGearDescription = editTextGearDescription;
    this.editTextGearDescriptionHolder = editTextGearDescriptionHolder;
    this.editTextGearLink = editTextGearLink;
    this.editTextGearLinkHolder = editTextGearLinkHolder;
    this.editTextGearModel = editTextGearModel;
    this.editTextGearModelHolder = editTextGearModelHolder;
    this.editTextGearName = editTextGearName;
    this.editTextGearNameHolder = editTextGearNameHolder;
    this.editTextGearPrice = editTextGearPrice;
    this.editTextGearPriceHolder = editTextGearPriceHolder;
    this.editTextGearWeight = editTextGearWeight;
    this.editTextGearWeightHolder = editTextGearWeightHolder;
    this.editViewGearQuantity = editViewGearQuantity;
    this.gearCategoryContainer = gearCategoryContainer;
    this.gearDescriptionMissing = gearDescriptionMissing;
    this.gearLinkInvalid = gearLinkInvalid;
    this.gearNameMissing = gearNameMissing;
    this.gearWeightMissing = gearWeightMissing;
    this.loadingView = loadingView;
    this.textViewCaloriesUnit = textViewCaloriesUnit;
    this.textViewCurrency = textViewCurrency;
    this.textViewGearBrand = textViewGearBrand;
    this.textViewGearCalories = textViewGearCalories;
    this.textViewGearCategory = textViewGearCategory;
    this.textViewGearDescription = textViewGearDescription;
    this.textViewGearLink = textViewGearLink;
    this.textViewGearModel = textViewGearModel;
    this.textViewGearName = textViewGearName;
    this.textViewGearPrice = textViewGearPrice;
    this.textViewGearQuantity = textViewGearQuantity;
    this.textViewGearWeight = textViewGearWeight;
    this.textViewWeightUnit = textViewWeightUnit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGearEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearEditorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. With true, LayoutInflater would
    // return the parent rather than the new root, and bind would then search the wrong view. The
    // parent argument is still passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_gear_editor, parent, false);
    // Attaching is done here by hand, so the parent receives the already inflated root and the
    // binding still refers to that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so when attachToParent is true and a child is
    // missing, the exception comes after the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGearEditorBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing ends the search.
    int id;
    // A labelled block replaces nested ifs: each failed check breaks out to the shared error path
    // below, and success returns from inside the block, so the code after the block runs only on
    // failure. Because id is declared outside the block, it still holds the id of the failed
    // lookup after the break.
    missingId: {
      // Assigning id before each lookup is what keeps the error message right. For example, if the
      // button_gear_quantity_minus lookup yields null, id already equals
      // R.id.button_gear_quantity_minus when the break happens. If an assignment came after its
      // lookup, the message would name the previous view instead.
      id = R.id.button_gear_quantity_add;
      // Each result of c1_2.g is cast straight to the field's type. A view present under the id
      // but of another class throws ClassCastException here, not the missing-view exception.
      MaterialButton buttonGearQuantityAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonGearQuantityAdd == null) {
        break missingId;
      }

      id = R.id.button_gear_quantity_minus;
      MaterialButton buttonGearQuantityMinus = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonGearQuantityMinus == null) {
        break missingId;
      }

      // From here on the ids come in field and holder pairs, each checked on its own, so the
      // message tells whether the inner edit text or its wrapper is the one missing.
      id = R.id.edit_text_gear_brand;
      ClearFocusTextInputEditText editTextGearBrand = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearBrand == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_brand_holder;
      TextInputLayout editTextGearBrandHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearBrandHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_calories;
      ClearFocusTextInputEditText editTextGearCalories = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearCalories == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_calories_holder;
      TextInputLayout editTextGearCaloriesHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearCaloriesHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_description;
      ClearFocusTextInputEditText editTextGearDescription = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_description_holder;
      TextInputLayout editTextGearDescriptionHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_link;
      ClearFocusTextInputEditText editTextGearLink = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearLink == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_link_holder;
      TextInputLayout editTextGearLinkHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearLinkHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_model;
      ClearFocusTextInputEditText editTextGearModel = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearModel == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_model_holder;
      TextInputLayout editTextGearModelHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearModelHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_name;
      ClearFocusTextInputEditText editTextGearName = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearName == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_name_holder;
      TextInputLayout editTextGearNameHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearNameHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_price;
      ClearFocusTextInputEditText editTextGearPrice = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearPrice == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_price_holder;
      TextInputLayout editTextGearPriceHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearPriceHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_weight;
      ClearFocusTextInputEditText editTextGearWeight = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_weight_holder;
      TextInputLayout editTextGearWeightHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearWeightHolder == null) {
        break missingId;
      }

      // The cast to TextView accepts any TextView subclass under this id, including an editable
      // one.
      id = R.id.edit_view_gear_quantity;
      TextView editViewGearQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editViewGearQuantity == null) {
        break missingId;
      }

      // Even though the category section is a container, it must itself be a ConstraintLayout to
      // pass this cast.
      id = R.id.gear_category_container;
      ConstraintLayout gearCategoryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gearCategoryContainer == null) {
        break missingId;
      }

      id = R.id.gear_description_missing;
      TextView gearDescriptionMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearDescriptionMissing == null) {
        break missingId;
      }

      id = R.id.gear_link_invalid;
      TextView gearLinkInvalid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearLinkInvalid == null) {
        break missingId;
      }

      id = R.id.gear_name_missing;
      TextView gearNameMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearNameMissing == null) {
        break missingId;
      }

      id = R.id.gear_weight_missing;
      TextView gearWeightMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearWeightMissing == null) {
        break missingId;
      }

      // Only LoadingView or a subclass of it passes this cast.
      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.text_view_calories_unit;
      TextView textViewCaloriesUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.text_view_currency;
      TextView textViewCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrency == null) {
        break missingId;
      }

      id = R.id.text_view_gear_brand;
      TextView textViewGearBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearBrand == null) {
        break missingId;
      }

      id = R.id.text_view_gear_calories;
      TextView textViewGearCalories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearCalories == null) {
        break missingId;
      }

      id = R.id.text_view_gear_category;
      TextView textViewGearCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearCategory == null) {
        break missingId;
      }

      id = R.id.text_view_gear_description;
      TextView textViewGearDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearDescription == null) {
        break missingId;
      }

      id = R.id.text_view_gear_link;
      TextView textViewGearLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearLink == null) {
        break missingId;
      }

      id = R.id.text_view_gear_model;
      TextView textViewGearModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearModel == null) {
        break missingId;
      }

      id = R.id.text_view_gear_name;
      TextView textViewGearName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearName == null) {
        break missingId;
      }

      id = R.id.text_view_gear_price;
      TextView textViewGearPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearPrice == null) {
        break missingId;
      }

      id = R.id.text_view_gear_quantity;
      TextView textViewGearQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearQuantity == null) {
        break missingId;
      }

      id = R.id.text_view_gear_weight;
      TextView textViewGearWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearWeight == null) {
        break missingId;
      }

      // The weight unit label is checked separately from textViewGearWeight, so both ids must
      // exist even though they relate to the same field.
      id = R.id.text_view_weight_unit;
      TextView textViewWeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeightUnit == null) {
        break missingId;
      }

      // The toolbar is checked last; the constructor runs only once this lookup has passed.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is cast here, after all children are found.
      // The argument order mirrors the constructor's parameter list one for one.
      return new FragmentGearEditorBinding((ConstraintLayout) rootView, buttonGearQuantityAdd,
          buttonGearQuantityMinus, editTextGearBrand, editTextGearBrandHolder, editTextGearCalories,
          editTextGearCaloriesHolder, editTextGearDescription, editTextGearDescriptionHolder,
          editTextGearLink, editTextGearLinkHolder, editTextGearModel, editTextGearModelHolder,
          editTextGearName, editTextGearNameHolder, editTextGearPrice, editTextGearPriceHolder,
          editTextGearWeight, editTextGearWeightHolder, editViewGearQuantity, gearCategoryContainer,
          gearDescriptionMissing, gearLinkInvalid, gearNameMissing, gearWeightMissing, loadingView,
          textViewCaloriesUnit, textViewCurrency, textViewGearBrand, textViewGearCalories,
          textViewGearCategory, textViewGearDescription, textViewGearLink, textViewGearModel,
          textViewGearName, textViewGearPrice, textViewGearQuantity, textViewGearWeight,
          textViewWeightUnit, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so for gear_link_invalid the name ends in id/gear_link_invalid.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
