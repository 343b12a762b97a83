/*
 * Holds typed references to the views of the fragment_gear_list_editor layout, rooted at a
 * ConstraintLayout. inflate produces the layout and passes its root to bind. bind checks eleven
 * ids in order and returns a fully populated instance, or throws with the name of the first id
 * whose result was null. Fields are final and set only through the private constructor.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.ClearFocusTextInputEditText;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentGearListEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker daysPicker;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearListDescription;

  @NonNull
  public final ClearFocusTextInputEditText editTextGearListName;

  @NonNull
  public final TextInputLayout editTextGearListNameHolder;

  @NonNull
  public final TextView gearListEditorDescriptionMissing;

  @NonNull
  public final TextView gearListNameMissing;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView textViewDaysPicker;

  @NonNull
  public final TextView textViewGearListEditorDescription;

  @NonNull
  public final TextView textViewGearListName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all eleven checks pass, so no field is ever null. Many parameters
   * are TextView or ClearFocusTextInputEditText, so the positional order in bind must match this
   * list exactly.
   */
  private FragmentGearListEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker daysPicker,
      @NonNull ClearFocusTextInputEditText editTextGearListDescription,
      @NonNull ClearFocusTextInputEditText editTextGearListName,
      @NonNull TextInputLayout editTextGearListNameHolder,
      @NonNull TextView gearListEditorDescriptionMissing, @NonNull TextView gearListNameMissing,
      @NonNull LoadingView loadingView, @NonNull TextView textViewDaysPicker,
      @NonNull TextView textViewGearListEditorDescription,
      @NonNull TextView textViewGearListName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.daysPicker = daysPicker;
    this.editTextGearListDescription = editTextGearListDescription;
    this.editTextGearListName = editTextGearListName;
    this.editTextGearListNameHolder = editTextGearListNameHolder;
    this.gearListEditorDescriptionMissing = gearListEditorDescriptionMissing;
    this.gearListNameMissing = gearListNameMissing;
    this.loadingView = loadingView;
    this.textViewDaysPicker = textViewDaysPicker;
    this.textViewGearListEditorDescription = textViewGearListEditorDescription;
    this.textViewGearListName = textViewGearListName;
    this.toolbar = toolbar;
  }

  /**
   * Narrowed to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGearListEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearListEditorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when parent is non-null; attaching
    // happens below, and then only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gear_list_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding every listed id with the declared
   * class. A null result for an id throws a NullPointerException that names that id; a wrong class
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static FragmentGearListEditorBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break the message below can name it. Example: if
    // toolbar is the only one absent, id is R.id.toolbar when control leaves the block.
    int id;
    missingId: {
      id = R.id.days_picker;
      NumberPicker daysPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (daysPicker == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_list_description;
      // Custom view classes are cast the same way as platform ones; a plain TextInputEditText
      // under this id would fail the cast rather than the null check.
      ClearFocusTextInputEditText editTextGearListDescription = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearListDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_list_name;
      ClearFocusTextInputEditText editTextGearListName = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearListName == null) {
        break missingId;
      }

      id = R.id.edit_text_gear_list_name_holder;
      TextInputLayout editTextGearListNameHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextGearListNameHolder == null) {
        break missingId;
      }

      id = R.id.gear_list_editor_description_missing;
      TextView gearListEditorDescriptionMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearListEditorDescriptionMissing == null) {
        break missingId;
      }

      id = R.id.gear_list_name_missing;
      TextView gearListNameMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gearListNameMissing == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.text_view_days_picker;
      TextView textViewDaysPicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDaysPicker == null) {
        break missingId;
      }

      id = R.id.text_view_gear_list_editor_description;
      TextView textViewGearListEditorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearListEditorDescription == null) {
        break missingId;
      }

      id = R.id.text_view_gear_list_name;
      TextView textViewGearListName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearListName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every id resolved; the root is cast here, after all the child lookups.
      return new FragmentGearListEditorBinding((ConstraintLayout) rootView, daysPicker,
          editTextGearListDescription, editTextGearListName, editTextGearListNameHolder,
          gearListEditorDescriptionMissing, gearListNameMissing, loadingView, textViewDaysPicker,
          textViewGearListEditorDescription, textViewGearListName, toolbar);
    }
    // getResourceName yields a string such as "net.evvoro.evvoro:id/days_picker", which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
