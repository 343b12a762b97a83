/*
 * Binds the gear details screen's layout to typed view references, so callers reach each child
 * view through a field instead of repeated lookups. Callers either inflate the layout and bind it
 * in one step, or hand an already inflated root to bind. Bind finds every required child by id and
 * fails with a NullPointerException naming the first one it cannot find. A successful bind fills
 * every field, and the fields never change afterward.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentGearDetailsBinding implements ViewBinding {
  /**
   * The view bind was called with, which getRoot returns; it is a CoordinatorLayout because bind
   * casts it before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built by BottomSheetDialogBannerBinding.bind from the child view with id
   * bottom_sheet_banner, not the raw view itself.
   */
  @NonNull
  public final BottomSheetDialogBannerBinding bottomSheetBanner;

  @NonNull
  public final CoordinatorLayout bottomSheetBannerContainer;

  @NonNull
  public final MaterialButton buttonQuantityAdd;

  @NonNull
  public final MaterialButton buttonQuantityMinus;

  /**
   * Declared as TextView, so whatever the layout puts under this id must be a TextView or its
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final TextView editViewQuantityInGearList;

  @NonNull
  public final FrameLayout gearDetailsFragmentContainer;

  @NonNull
  public final LinearLayout layoutQuantityInGearList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewBrand;

  @NonNull
  public final TextView textViewCalories;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewGearCategory;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewWeight;

  /**
   * Private, so bind is the only way to make an instance, and bind reaches this only after every
   * lookup has returned a non-null view.
   */
  private FragmentGearDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetDialogBannerBinding bottomSheetBanner,
      @NonNull CoordinatorLayout bottomSheetBannerContainer,
      @NonNull MaterialButton buttonQuantityAdd, @NonNull MaterialButton buttonQuantityMinus,
      @NonNull TextView editViewQuantityInGearList, @NonNull FrameLayout gearDetailsFragmentContainer,
      @NonNull LinearLayout layoutQuantityInGearList, @NonNull LoadingView loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewBrand,
      @NonNull TextView textViewCalories, @NonNull TextView textViewDescription,
      @NonNull TextView textViewGearCategory, @NonNull TextView textViewLink,
      @NonNull TextView textViewModel, @NonNull TextView textViewName,
      @NonNull TextView textViewPrice, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewWeight) {
    this.rootView = rootView;
    this.bottomSheetBanner = bottomSheetBanner;
    this.bottomSheetBannerContainer = bottomSheetBannerContainer;
    this.buttonQuantityAdd = buttonQuantityAdd;
    this.buttonQuantityMinus = buttonQuantityMinus;
    this.editViewQuantityInGearList = editViewQuantityInGearList;
    this.gearDetailsFragmentContainer = gearDetailsFragmentContainer;
    this.layoutQuantityInGearList = layoutQuantityInGearList;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewBrand = textViewBrand;
    this.textViewCalories = textViewCalories;
    this.textViewDescription = textViewDescription;
    this.textViewGearCategory = textViewGearCategory;
    this.textViewLink = textViewLink;
    this.textViewModel = textViewModel;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewWeight = textViewWeight;
  }

  /**
   * Returns the same root object on every call, which callers can hand to the framework as the
   * screen's content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FragmentGearDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent receives the new root through addView after inflation.
   */
  @NonNull
  public static FragmentGearDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the layout's own root when attaching, and bind needs the layout root. Passing parent
    // still lets the layout's params be generated for it.
    View root = inflater.inflate(R.layout.fragment_gear_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. A
   * view found under an id but of another type throws ClassCastException instead.
   */
  @NonNull
  public static FragmentGearDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below, so each lookup needs only one null check.
    missingId: {
      id = R.id.bottom_sheet_banner;
      // Searches rootView's children for this id and returns null when nothing matches.
      View bottomSheetBanner = ViewBindings.findChildViewById(rootView, id);
      // When this is null, the block ends with id still set to bottom_sheet_banner, so the error
      // below reports that id just as a break would.
      if (bottomSheetBanner != null) {
        // The included banner is bound before the other lookups run, so a missing banner child
        // fails here, before later ids are checked.
        BottomSheetDialogBannerBinding binding_bottomSheetBanner = BottomSheetDialogBannerBinding.bind(bottomSheetBanner);
        id = R.id.bottom_sheet_banner_container;
        CoordinatorLayout bottomSheetBannerContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetBannerContainer == null) {
          break missingId;
        }

        id = R.id.button_quantity_add;
        MaterialButton buttonQuantityAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonQuantityAdd == null) {
          break missingId;
        }

        id = R.id.button_quantity_minus;
        MaterialButton buttonQuantityMinus = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonQuantityMinus == null) {
          break missingId;
        }

        id = R.id.edit_view_quantity_in_gear_list;
        TextView editViewQuantityInGearList = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (editViewQuantityInGearList == null) {
          break missingId;
        }

        id = R.id.gear_details_fragment_container;
        FrameLayout gearDetailsFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (gearDetailsFragmentContainer == null) {
          break missingId;
        }

        id = R.id.layout_quantity_in_gear_list;
        LinearLayout layoutQuantityInGearList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutQuantityInGearList == null) {
          break missingId;
        }

        id = R.id.loading_view;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
          break missingId;
        }

        id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
          break missingId;
        }

        id = R.id.text_view_brand;
        TextView textViewBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewBrand == null) {
          break missingId;
        }

        id = R.id.text_view_calories;
        TextView textViewCalories = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewCalories == null) {
          break missingId;
        }

        id = R.id.text_view_description;
        TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDescription == null) {
          break missingId;
        }

        id = R.id.text_view_gear_category;
        TextView textViewGearCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewGearCategory == null) {
          break missingId;
        }

        id = R.id.text_view_link;
        TextView textViewLink = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewLink == null) {
          break missingId;
        }

        id = R.id.text_view_model;
        TextView textViewModel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewModel == null) {
          break missingId;
        }

        id = R.id.text_view_name;
        TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewName == null) {
          break missingId;
        }

        id = R.id.text_view_price;
        TextView textViewPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewPrice == null) {
          break missingId;
        }

        id = R.id.text_view_quantity;
        TextView textViewQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewQuantity == null) {
          break missingId;
        }

        id = R.id.text_view_weight;
        TextView textViewWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewWeight == null) {
          break missingId;
        }

        // Casts rootView to CoordinatorLayout, so a root of any other type throws
        // ClassCastException here even after every child was found.
        return new FragmentGearDetailsBinding((CoordinatorLayout) rootView, binding_bottomSheetBanner,
            bottomSheetBannerContainer, buttonQuantityAdd, buttonQuantityMinus,
            editViewQuantityInGearList, gearDetailsFragmentContainer, layoutQuantityInGearList,
            loadingView, swipeRefreshLayout, textViewBrand, textViewCalories, textViewDescription,
            textViewGearCategory, textViewLink, textViewModel, textViewName, textViewPrice,
            textViewQuantity, textViewWeight);
      }
    }
    // Turns the numeric id back into its resource name, in Android's package:type/entry form. For
    // example, if button_quantity_minus were missing, id would hold R.id.button_quantity_minus and
    // the name would end in id/button_quantity_minus.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds only the first missing id, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
