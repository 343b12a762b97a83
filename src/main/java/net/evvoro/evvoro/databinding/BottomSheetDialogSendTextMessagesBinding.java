/*
 * Wraps the bottom_sheet_dialog_send_text_messages layout, a LinearLayout holding three buttons:
 * cancel, send to another app, and send with SMS. Callers reach the buttons through the public
 * final fields after inflate or bind. inflate always ends in bind, so both paths apply the same
 * checks. A binding exists only if all three buttons were found.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class BottomSheetDialogSendTextMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSendToOtherApp;

  @NonNull
  public final Button buttonSendWithSms;

  /**
   * All three buttons are stored exactly as bind resolved them. The constructor does no checking
   * of its own.
   */
  private BottomSheetDialogSendTextMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSendToOtherApp,
      @NonNull Button buttonSendWithSms) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSendToOtherApp = buttonSendToOtherApp;
    this.buttonSendWithSms = buttonSendWithSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSendTextMessagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSendTextMessagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own top view, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_send_text_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSendTextMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run in the order cancel, send to other app, send with SMS. With only the SMS
    // button present, the error names button_cancel.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send_to_other_app;
      Button buttonSendToOtherApp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendToOtherApp == null) {
        break missingId;
      }

      id = R.id.button_send_with_sms;
      Button buttonSendWithSms = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendWithSms == null) {
        break missingId;
      }

      // The buttons are independent views, and the binding holds them directly so callers avoid
      // repeated lookups.
      return new BottomSheetDialogSendTextMessagesBinding((LinearLayout) rootView, buttonCancel,
          buttonSendToOtherApp, buttonSendWithSms);
    }
    // id still holds the value set just before the failing check, so the resource name matches the
    // first absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
