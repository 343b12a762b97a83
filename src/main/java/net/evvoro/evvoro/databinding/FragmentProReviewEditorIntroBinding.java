/*
 * Wraps the fragment_pro_review_editor_intro layout, exposing its two answer buttons, their
 * container, an image and a title as typed fields. Both inflate overloads only create the view
 * tree and pass it to bind. bind requires all five children and builds the binding only after each
 * lookup returns non-null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class FragmentProReviewEditorIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatButton buttonLovely;

  @NonNull
  public final AppCompatButton buttonNotSure;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textViewTitle;

  private FragmentProReviewEditorIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull AppCompatButton buttonLovely,
      @NonNull AppCompatButton buttonNotSure, @NonNull ImageView image,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonLovely = buttonLovely;
    this.buttonNotSure = buttonNotSure;
    this.image = image;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProReviewEditorIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProReviewEditorIntroBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflated root, not the parent, is what bind receives.
    // Attaching is done afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pro_review_editor_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProReviewEditorIntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and break at the first null, leaving id set to that view's id for
    // the error below. If button_not_sure and image were both missing, only button_not_sure would
    // be reported.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_lovely;
      AppCompatButton buttonLovely = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLovely == null) {
        break missingId;
      }

      id = R.id.button_not_sure;
      AppCompatButton buttonNotSure = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNotSure == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentProReviewEditorIntroBinding((ConstraintLayout) rootView, buttonContainer,
          buttonLovely, buttonNotSure, image, textViewTitle);
    }
    // The integer id is turned into its package:type/entry resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
