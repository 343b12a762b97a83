/*
 * Holds typed references to the views of the live_tracking_notification_expand layout: two images,
 * a LinearLayout with a progress bar, and two text views. Both inflate overloads go through bind,
 * so every path enforces the same rule that all six children exist. A failed lookup ends in a
 * NullPointerException naming the first missing id, so no instance is ever built partially.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class LiveTrackingNotificationExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final  ImageView imageViewClock;

  @NonNull
  public final  ImageView imageViewDot;

  @NonNull
  public final  LinearLayout linearLayoutProgressBar;

  @NonNull
  public final  ProgressBar progressBar;

  @NonNull
  public final  TextView textViewProgressBarNote;

  @NonNull
  public final  TextView textViewTrackingReminderTimeIsUp;

  private LiveTrackingNotificationExpandBinding(@NonNull LinearLayout rootView,
      @NonNull  ImageView imageViewClock, @NonNull  ImageView imageViewDot,
      @NonNull  LinearLayout linearLayoutProgressBar,
      @NonNull  ProgressBar progressBar,
      @NonNull  TextView textViewProgressBarNote,
      @NonNull  TextView textViewTrackingReminderTimeIsUp) {
    this.rootView = rootView;
    this.imageViewClock = imageViewClock;
    this.imageViewDot = imageViewDot;
    this.linearLayoutProgressBar = linearLayoutProgressBar;
    this.progressBar = progressBar;
    this.textViewProgressBarNote = textViewProgressBarNote;
    this.textViewTrackingReminderTimeIsUp = textViewTrackingReminderTimeIsUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTrackingNotificationExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload inflates with no container layout params and never attaches the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTrackingNotificationExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attachment during inflation; the parent, if any, only shapes layout params.
    // The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_tracking_notification_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTrackingNotificationExpandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing for null, so breaking out of this block carries the
    // failing id to the message built after it.
    missingId: {
      id = R.id.image_view_clock;
       ImageView imageViewClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClock == null) {
        break missingId;
      }

      id = R.id.image_view_dot;
       ImageView imageViewDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      // The progress-bar container and the bar are checked as separate required ids. Losing either
      // one from the layout makes bind throw, even if the other is still present.
      id = R.id.linear_layout_progress_bar;
       LinearLayout linearLayoutProgressBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
       ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_progress_bar_note;
       TextView textViewProgressBarNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressBarNote == null) {
        break missingId;
      }

      id = R.id.text_view_tracking_reminder_time_is_up;
       TextView textViewTrackingReminderTimeIsUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackingReminderTimeIsUp == null) {
        break missingId;
      }

      // Every required child was found by this point. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LiveTrackingNotificationExpandBinding((LinearLayout) rootView, imageViewClock,
          imageViewDot, linearLayoutProgressBar, progressBar, textViewProgressBarNote,
          textViewTrackingReminderTimeIsUp);
    }
    // The numeric id is resolved to its resource name for the message. For example, a missing
    // clock image produces a message ending in image_view_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
