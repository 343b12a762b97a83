/*
 * Wraps the item_flexible_location_edit_text layout: a ConstraintLayout root holding a Material
 * TextInputLayout and a ClearFocusTextInputEditText from this app's view package. inflate builds
 * the tree and hands it to bind, which resolves both children and fails fast with a
 * NullPointerException naming the first one it cannot get.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.ClearFocusTextInputEditText;

public final class ItemFlexibleLocationEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout editTextHolder;

  /**
   * Typed as the app's ClearFocusTextInputEditText rather than a plain edit text, so the layout
   * must declare that class at edit_text_value for the cast in bind to succeed.
   */
  @NonNull
  public final ClearFocusTextInputEditText editTextValue;

  private ItemFlexibleLocationEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout editTextHolder,
      @NonNull ClearFocusTextInputEditText editTextValue) {
    this.rootView = rootView;
    this.editTextHolder = editTextHolder;
    this.editTextValue = editTextValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexibleLocationEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexibleLocationEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_flexible_location_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexibleLocationEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is checked before the value, so if both are absent the exception reports
      // edit_text_holder.
      id = R.id.edit_text_holder;
      TextInputLayout editTextHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_value;
      ClearFocusTextInputEditText editTextValue = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      return new ItemFlexibleLocationEditTextBinding((ConstraintLayout) rootView, editTextHolder,
          editTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
