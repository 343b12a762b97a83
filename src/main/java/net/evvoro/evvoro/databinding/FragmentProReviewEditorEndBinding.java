/*
 * Wraps the fragment_pro_review_editor_end layout, with typed fields for its close and support
 * buttons, their container, an image and two text views. Callers either inflate the layout or hand
 * an existing root to bind. Both paths end in bind, which looks up the six children in order and
 * builds the binding only if none is missing.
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

public final class FragmentProReviewEditorEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonClose;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatButton buttonSupport;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textViewEnd;

  @NonNull
  public final TextView textViewTop;

  private FragmentProReviewEditorEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonClose, @NonNull LinearLayout buttonContainer,
      @NonNull AppCompatButton buttonSupport, @NonNull ImageView image,
      @NonNull TextView textViewEnd, @NonNull TextView textViewTop) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContainer = buttonContainer;
    this.buttonSupport = buttonSupport;
    this.image = image;
    this.textViewEnd = textViewEnd;
    this.textViewTop = textViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProReviewEditorEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProReviewEditorEndBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind. When attachToParent is
    // true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pro_review_editor_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProReviewEditorEndBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null, and id still holds that view's id. For example, if
    // button_support is absent, image and the text views are never looked at, and the error names
    // button_support.
    missingId: {
      id = R.id.button_close;
      AppCompatButton buttonClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_support;
      AppCompatButton buttonSupport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_view_end;
      TextView textViewEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEnd == null) {
        break missingId;
      }

      id = R.id.text_view_top;
      TextView textViewTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTop == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentProReviewEditorEndBinding((ConstraintLayout) rootView, buttonClose,
          buttonContainer, buttonSupport, image, textViewEnd, textViewTop);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception message points
    // to the exact layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
