/*
 * Binds the fragment_gear_category_editor layout, a ConstraintLayout root with fourteen required
 * children. These are three Buttons, a ClearFocusTextInputEditText, a TextInputLayout, a
 * MaterialButtonToggleGroup, five TextViews, a LoadingView, a RecyclerView and a Toolbar. inflate
 * creates the tree detached, optionally adds it to a parent, and calls bind. bind looks up every
 * child by id in a fixed order and builds an immutable holder only when all fourteen are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.ClearFocusTextInputEditText;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentGearCategoryEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editGearAttributeBase;

  @NonNull
  public final Button editGearAttributeConsummable;

  @NonNull
  public final Button editGearAttributeWear;

  /**
   * bind casts this lookup to ClearFocusTextInputEditText, so a plain EditText under this id
   * throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ClearFocusTextInputEditText editTextGearCategoryName;

  @NonNull
  public final TextInputLayout editTextGearCategoryNameHolder;

  /**
   * Filled from the gear_attribute_picker id and cast to MaterialButtonToggleGroup; nothing here
   * connects it to the three Button fields.
   */
  @NonNull
  public final MaterialButtonToggleGroup gearAttributePicker;

  @NonNull
  public final TextView gearCategoryIconMissing;

  @NonNull
  public final TextView gearCategoryNameMissing;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerViewGearCategoryIcons;

  @NonNull
  public final TextView textViewCategoryName;

  @NonNull
  public final TextView textViewGearCategoryAttribute;

  @NonNull
  public final TextView textViewGearCategoryIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private and only bind calls it, so a holder exists only when every lookup
   * returned non-null.
   */
  private FragmentGearCategoryEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editGearAttributeBase, @NonNull Button editGearAttributeConsummable,
      @NonNull Button editGearAttributeWear,
      @NonNull ClearFocusTextInputEditText editTextGearCategoryName,
      @NonNull TextInputLayout editTextGearCategoryNameHolder,
      @NonNull MaterialButtonToggleGroup gearAttributePicker,
      @NonNull TextView gearCategoryIconMissing, @NonNull TextView gearCategoryNameMissing,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerViewGearCategoryIcons,
      @NonNull TextView textViewCategoryName, @NonNull TextView textViewGearCategoryAttribute,
      @NonNull TextView textViewGearCategoryIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editGearAttributeBase = editGearAttributeBase;
    this.editGearAttributeConsummable = editGearAttributeConsummable;
    this.editGearAttributeWear = editGearAttributeWear;
    this.editTextGearCategoryName = editTextGearCategoryName;
    this.editTextGearCategoryNameHolder = editTextGearCategoryNameHolder;
    this.gearAttributePicker = gearAttributePicker;
    this.gearCategoryIconMissing = gearCategoryIconMissing;
    this.gearCategoryNameMissing = gearCategoryNameMissing;
    this.loadingView = loadingView;
    this.recyclerViewGearCategoryIcons = recyclerViewGearCategoryIcons;
    this.textViewCategoryName = textViewCategoryName;
    this.textViewGearCategoryAttribute = textViewGearCategoryAttribute;
    this.textViewGearCategoryIcon = textViewGearCategoryIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGearCategoryEditorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The lookups run in the order below, and a break leaves id at the failing one. Example: if
    // only the toolbar is missing, the thirteen earlier lookups succeed and id equals
    // R.id.toolbar when the message is built. If both the first Button and the toolbar are
    // missing, only edit_gear_attribute_base is reported.
    missingId: {
      id = R.id.edit_gear_attribute_base;
      Button editGearAttributeBase = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editGearAttributeBase == null) {
        break missingId;
      }

      id = R.id.edit_gear_attribute_consummable;
      Button editGearAttributeConsummable = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editGearAttributeConsummable == null) {
        break missingId;
      }

      id = R.id.edit_gear_attribute_wear;
      Button editGearAttributeWear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editGearAttributeWear == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_category_name;
      ClearFocusTextInputEditText editTextGearCategoryName =
          (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearCategoryName == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_category_name_holder;
      TextInputLayout editTextGearCategoryNameHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearCategoryNameHolder == null) {
        break missingId;
      }

      id = R.id.gear_attribute_picker;
      MaterialButtonToggleGroup gearAttributePicker =
          (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (gearAttributePicker == null) {
        break missingId;
      }

      id = R.id.gear_category_icon_missing;
      TextView gearCategoryIconMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearCategoryIconMissing == null) {
        break missingId;
      }

      id = R.id.gear_category_name_missing;
      TextView gearCategoryNameMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearCategoryNameMissing == null) {
        break missingId;
      }

      // loading_view is the same id constant that FragmentContainerViewBinding requires, so both
      // layouts resolve a LoadingView through the same id.
      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view_gear_category_icons;
      RecyclerView recyclerViewGearCategoryIcons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGearCategoryIcons == null) {
        break missingId;
      }

      id = R.id.text_view_category_name;
      TextView textViewCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      id = R.id.text_view_gear_category_attribute;
      TextView textViewGearCategoryAttribute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearCategoryAttribute == null) {
        break missingId;
      }

      id = R.id.text_view_gear_category_icon;
      TextView textViewGearCategoryIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearCategoryIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbouring
      // parameters share a type (three Buttons, pairs of TextViews), so swapping two of them would
      // still compile but bind each field to the wrong view.
      return new FragmentGearCategoryEditorBinding((ConstraintLayout) rootView,
          editGearAttributeBase, editGearAttributeConsummable, editGearAttributeWear,
          editTextGearCategoryName, editTextGearCategoryNameHolder, gearAttributePicker,
          gearCategoryIconMissing, gearCategoryNameMissing, loadingView,
          recyclerViewGearCategoryIcons, textViewCategoryName, textViewGearCategoryAttribute,
          textViewGearCategoryIcon, toolbar);
    }
    // Runs only when a break left the block; the resource name of the failing id becomes the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGearCategoryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearCategoryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout itself. Adding the view to the
    // parent afterwards keeps bind working on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_gear_category_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
