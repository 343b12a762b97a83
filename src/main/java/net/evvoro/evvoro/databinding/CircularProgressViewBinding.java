/*
 * Gives typed access to the circular_progress_view layout: a ConstraintLayout root with a
 * ProgressBar and title and subtitle text views. Both inflate paths end in bind, which needs all
 * three ids, or it throws before any binding exists. The root type differs from the dialog
 * bindings, so getRoot here returns ConstraintLayout.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class CircularProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private CircularProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so that attaching stays under the caller's control through
    // attachToParent. If the flag is set, parent must be non-null.
    View root = inflater.inflate(R.layout.circular_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The ProgressBar is checked first, then subtitle, then title. For example, a layout missing
    // only text_view_title passes two checks and reports text_view_title.
    missingId: {
      id = R.id.circular_progress;
      ProgressBar circularProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The ids alone do not guarantee this, so a root of
      // another type fails here with ClassCastException.
      return new CircularProgressViewBinding((ConstraintLayout) rootView, circularProgress,
          textViewSubtitle, textViewTitle);
    }
    // Reached only through a break, so id is always one of the three checked ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
