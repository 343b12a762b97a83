/*
 * Builds a typed holder for the live_tracking_notification layout, which has two image buttons,
 * one state image and four text views, all required. Both inflate overloads end in bind. bind
 * checks each child in field order and throws on the first one that is absent, so a returned
 * instance never holds a null view. The fields are final and set once in the private constructor,
 * so instances come only from inflate or bind.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class LiveTrackingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final  ImageButton imageViewAddWaypoint;

  @NonNull
  public final  ImageButton imageViewStartOrPauseTracking;

  @NonNull
  public final  ImageView imageViewTrackingState;

  @NonNull
  public final  TextView textViewDistance;

  @NonNull
  public final  TextView textViewElevationGain;

  @NonNull
  public final  TextView textViewTime;

  @NonNull
  public final  TextView textViewTrackingState;

  private LiveTrackingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull  ImageButton imageViewAddWaypoint,
      @NonNull  ImageButton imageViewStartOrPauseTracking,
      @NonNull  ImageView imageViewTrackingState,
      @NonNull  TextView textViewDistance, @NonNull  TextView textViewElevationGain,
      @NonNull  TextView textViewTime, @NonNull  TextView textViewTrackingState) {
    this.rootView = rootView;
    this.imageViewAddWaypoint = imageViewAddWaypoint;
    this.imageViewStartOrPauseTracking = imageViewStartOrPauseTracking;
    this.imageViewTrackingState = imageViewTrackingState;
    this.textViewDistance = textViewDistance;
    this.textViewElevationGain = textViewElevationGain;
    this.textViewTime = textViewTime;
    this.textViewTrackingState = textViewTrackingState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTrackingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTrackingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. When a parent is given it is used
    // only to build the root's layout params. Attaching is done by addView below, only on request,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.live_tracking_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTrackingNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still naming the view that failed.
    missingId: {
      // Checks run in this fixed order, so if several views are absent the exception names the
      // earliest one, starting with the add-waypoint button.
      id = R.id.image_view_add_waypoint;
       ImageButton imageViewAddWaypoint = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddWaypoint == null) {
        break missingId;
      }

      id = R.id.image_view_start_or_pause_tracking;
       ImageButton imageViewStartOrPauseTracking = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageViewStartOrPauseTracking == null) {
        break missingId;
      }

      id = R.id.image_view_tracking_state;
       ImageView imageViewTrackingState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrackingState == null) {
        break missingId;
      }

      id = R.id.text_view_distance;
       TextView textViewDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.text_view_elevation_gain;
       TextView textViewElevationGain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewElevationGain == null) {
        break missingId;
      }

      id = R.id.text_view_time;
       TextView textViewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_tracking_state;
       TextView textViewTrackingState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackingState == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The cast requires the root
      // to be a LinearLayout, otherwise ClassCastException.
      return new LiveTrackingNotificationBinding((LinearLayout) rootView, imageViewAddWaypoint,
          imageViewStartOrPauseTracking, imageViewTrackingState, textViewDistance,
          textViewElevationGain, textViewTime, textViewTrackingState);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example,
    // when the time view is absent the text ends in text_view_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
