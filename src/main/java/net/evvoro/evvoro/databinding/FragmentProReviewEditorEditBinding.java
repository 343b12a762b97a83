/*
 * Wraps the fragment_pro_review_editor_edit layout so callers can reach its submit button, the
 * title and body inputs with their TextInputLayout holders, the tag chip group, the three
 * missing-field labels and the loading view through typed fields. The inflate overloads only
 * create the view tree and delegate to bind. bind resolves all fourteen children in a fixed order,
 * and the private constructor is reached only when every one is present. As a result, no field of
 * a returned binding is ever null.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.ClearFocusTextInputEditText;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentProReviewEditorEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ClearFocusTextInputEditText editTextReviewBody;

  @NonNull
  public final TextInputLayout editTextReviewBodyHolder;

  @NonNull
  public final ClearFocusTextInputEditText editTextReviewTitle;

  @NonNull
  public final TextInputLayout editTextReviewTitleHolder;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView reviewBodyMissing;

  @NonNull
  public final ChipGroup reviewTags;

  @NonNull
  public final TextView reviewTagsMissing;

  @NonNull
  public final TextView reviewTitleMissing;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final TextView textViewReviewBody;

  @NonNull
  public final TextView textViewReviewTitle;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have succeeded.
   */
  private FragmentProReviewEditorEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Button buttonSubmit,
      @NonNull ClearFocusTextInputEditText editTextReviewBody,
      @NonNull TextInputLayout editTextReviewBodyHolder,
      @NonNull ClearFocusTextInputEditText editTextReviewTitle,
      @NonNull TextInputLayout editTextReviewTitleHolder, @NonNull LoadingView loadingView,
      @NonNull TextView reviewBodyMissing, @NonNull ChipGroup reviewTags,
      @NonNull TextView reviewTagsMissing, @NonNull TextView reviewTitleMissing,
      @NonNull TextView textViewQuestion, @NonNull TextView textViewReviewBody,
      @NonNull TextView textViewReviewTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonSubmit = buttonSubmit;
    this.editTextReviewBody = editTextReviewBody;
    this.editTextReviewBodyHolder = editTextReviewBodyHolder;
    this.editTextReviewTitle = editTextReviewTitle;
    this.editTextReviewTitleHolder = editTextReviewTitleHolder;
    this.loadingView = loadingView;
    this.reviewBodyMissing = reviewBodyMissing;
    this.reviewTags = reviewTags;
    this.reviewTagsMissing = reviewTagsMissing;
    this.reviewTitleMissing = reviewTitleMissing;
    this.textViewQuestion = textViewQuestion;
    this.textViewReviewBody = textViewReviewBody;
    this.textViewReviewTitle = textViewReviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProReviewEditorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProReviewEditorEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that root is the layout's own top view rather than parent,
    // which is what bind expects. Attaching, when asked for, happens by hand, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_pro_review_editor_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProReviewEditorEditBinding bind(@NonNull View rootView) {
    int id;
    // The checks below run in this fixed order and stop at the first null. For example, if both
    // button_submit and loading_view are absent, the loop breaks at button_submit, and only that
    // name appears in the error. id keeps that last-tried value for the message after the block.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_review_body;
      // The cast ties the layout to the ClearFocusTextInputEditText class. If the view with this
      // id is any other EditText, a ClassCastException is thrown instead of the missing-view
      // error.
      ClearFocusTextInputEditText editTextReviewBody = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextReviewBody == null) {
        break missingId;
      }

      id = R.id.edit_text_review_body_holder;
      TextInputLayout editTextReviewBodyHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextReviewBodyHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_review_title;
      ClearFocusTextInputEditText editTextReviewTitle = (ClearFocusTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextReviewTitle == null) {
        break missingId;
      }

      id = R.id.edit_text_review_title_holder;
      TextInputLayout editTextReviewTitleHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextReviewTitleHolder == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.review_body_missing;
      TextView reviewBodyMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewBodyMissing == null) {
        break missingId;
      }

      id = R.id.review_tags;
      ChipGroup reviewTags = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (reviewTags == null) {
        break missingId;
      }

      id = R.id.review_tags_missing;
      TextView reviewTagsMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTagsMissing == null) {
        break missingId;
      }

      id = R.id.review_title_missing;
      TextView reviewTitleMissing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleMissing == null) {
        break missingId;
      }

      id = R.id.text_view_question;
      TextView textViewQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = R.id.text_view_review_body;
      TextView textViewReviewBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewBody == null) {
        break missingId;
      }

      id = R.id.text_view_review_title;
      TextView textViewReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewTitle == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is only cast, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentProReviewEditorEditBinding((ConstraintLayout) rootView, buttonContainer,
          buttonSubmit, editTextReviewBody, editTextReviewBodyHolder, editTextReviewTitle,
          editTextReviewTitleHolder, loadingView, reviewBodyMissing, reviewTags, reviewTagsMissing,
          reviewTitleMissing, textViewQuestion, textViewReviewBody, textViewReviewTitle);
    }
    // Reached only by a break, so id is the first missing one. getResourceName turns the integer
    // into the package:type/entry form, so the message names the view by its layout id rather than
    // by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
