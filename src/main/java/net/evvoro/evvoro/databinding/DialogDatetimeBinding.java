/*
 * Binds the dialog_datetime layout, a LinearLayout with a DatePicker, a message TextView and a
 * TimePicker. inflate produces the tree and hands it to bind. bind accepts it only if all three
 * views resolve, then stores them in final fields for the dialog code to read.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class DialogDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Private, so no binding can hold a null picker; bind is the only caller and passes only values
   * it has checked.
   */
  private DialogDatetimeBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView textViewMessage, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.textViewMessage = textViewMessage;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind decides success, so a tree inflated here can still throw if the layout lacks a required
    // id.
    return bind(root);
  }

  @NonNull
  public static DialogDatetimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // date_picker, then text_view_message, then time_picker. The first null result stops the
    // checks, and the later views are never looked up.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Order matches the constructor parameters. Swapping two arguments of the same type would
      // compile and silently mix up fields.
      return new DialogDatetimeBinding((LinearLayout) rootView, datePicker, textViewMessage,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
