/*
 * Binds the gps_status_view layout, whose ConstraintLayout root holds an ImageView and two
 * TextViews. The gpsStatusView field is not looked up by id; it is the root itself, so it and
 * getRoot return the same object. inflate loads the layout and delegates to bind. bind checks the
 * three child ids in order and throws, naming the first one missing.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class GpsStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout gpsStatusView;

  @NonNull
  public final ImageView imageViewGpsLv;

  @NonNull
  public final TextView textViewGps;

  @NonNull
  public final TextView textViewGpsSearching;

  private GpsStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gpsStatusView, @NonNull ImageView imageViewGpsLv,
      @NonNull TextView textViewGps, @NonNull TextView textViewGpsSearching) {
    this.rootView = rootView;
    this.gpsStatusView = gpsStatusView;
    this.imageViewGpsLv = imageViewGpsLv;
    this.textViewGps = textViewGps;
    this.textViewGpsSearching = textViewGpsSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsStatusViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned. When attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gps_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsStatusViewBinding bind(@NonNull View rootView) {
    // The root view is itself the GPS status container.
    ConstraintLayout gpsStatusView = (ConstraintLayout) rootView;

    // Tracks the id being checked, so a break leaves the missing id here.
    int id;
    missingId: {
      id = R.id.image_view_gps_lv;
      ImageView imageViewGpsLv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGpsLv == null) {
        break missingId;
      }

      id = R.id.text_view_gps;
      TextView textViewGps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGps == null) {
        break missingId;
      }

      id = R.id.text_view_gps_searching;
      TextView textViewGpsSearching = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGpsSearching == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as gpsStatusView. Both constructor
      // slots therefore receive the same view.
      return new GpsStatusViewBinding((ConstraintLayout) rootView, gpsStatusView, imageViewGpsLv,
          textViewGps, textViewGpsSearching);
    }
    // For example, if image_view_gps_lv and text_view_gps are found but text_view_gps_searching is
    // not, the message names text_view_gps_searching. A root of the wrong type never reaches this
    // line, because the earlier cast throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
