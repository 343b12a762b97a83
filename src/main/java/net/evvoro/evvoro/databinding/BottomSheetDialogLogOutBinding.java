/*
 * Holds typed references to the views of the bottom_sheet_dialog_log_out layout: a LinearLayout
 * root with two radio buttons, their containers, three text views and OK and cancel buttons.
 * Instances come only from inflate or bind. inflate builds the view tree and passes its root to
 * bind, which checks every required id and either returns a fully filled binding or throws. Once
 * built, every field is final and non-null, so readers need no null checks.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class BottomSheetDialogLogOutBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. It is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout logOutContainer;

  @NonNull
  public final RadioButton logOutRadioButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout uploadContainer;

  @NonNull
  public final RadioButton uploadRadioButton;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private BottomSheetDialogLogOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Button cancelButton,
      @NonNull LinearLayout logOutContainer, @NonNull RadioButton logOutRadioButton,
      @NonNull Button okButton, @NonNull TextView textViewDescription,
      @NonNull TextView textViewHeadline, @NonNull TextView textViewTitle,
      @NonNull LinearLayout uploadContainer, @NonNull RadioButton uploadRadioButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.logOutContainer = logOutContainer;
    this.logOutRadioButton = logOutRadioButton;
    this.okButton = okButton;
    this.textViewDescription = textViewDescription;
    this.textViewHeadline = textViewHeadline;
    this.textViewTitle = textViewTitle;
    this.uploadContainer = uploadContainer;
    this.uploadRadioButton = uploadRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself and never
    // parent. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_log_out, parent, false);
    // Attaching is done here instead. Passing true requires a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLogOutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is assigned before each test, so on a break it holds the id whose lookup gave null.
    // Checks run in field order, so a layout lacking both ok_button and upload_container reports
    // ok_button.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.log_out_container;
      LinearLayout logOutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logOutContainer == null) {
        break missingId;
      }

      id = R.id.log_out_radio_button;
      RadioButton logOutRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (logOutRadioButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_headline;
      TextView textViewHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.upload_container;
      LinearLayout uploadContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.upload_radio_button;
      RadioButton uploadRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (uploadRadioButton == null) {
        break missingId;
      }

      // Reached only when all ten results were non-null. A root that is not a LinearLayout fails
      // this cast with ClassCastException rather than the missing-view error.
      return new BottomSheetDialogLogOutBinding((LinearLayout) rootView, buttonContainer,
          cancelButton, logOutContainer, logOutRadioButton, okButton, textViewDescription,
          textViewHeadline, textViewTitle, uploadContainer, uploadRadioButton);
    }
    // Turns the integer id into its resource name, so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
