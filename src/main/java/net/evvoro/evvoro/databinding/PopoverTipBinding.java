/*
 * Wraps the popover_tip layout and exposes a dismiss image and three text views for action,
 * message and title. The inflate overloads create the tree and pass it to bind. bind verifies all
 * four children in a fixed order and constructs the holder only if none is missing. The holder
 * keeps the root privately and returns it through getRoot.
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
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class PopoverTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDismiss;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private PopoverTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonDismiss,
      @NonNull TextView textAction, @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.textAction = textAction;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only uses parent for layout params. Attaching happens manually
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popover_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one exception path, with id left at the id
    // that failed.
    missingId: {
      // Lookups run dismiss, action, message, title. If both button_dismiss and text_title are
      // absent, the message names button_dismiss.
      id = R.id.button_dismiss;
      ImageView buttonDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All four views are non-null here. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new PopoverTipBinding((LinearLayout) rootView, buttonDismiss, textAction, textMessage,
          textTitle);
    }
    // The failing id is turned into its resource name so the exception text identifies the view,
    // for example one ending in text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
