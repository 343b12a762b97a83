/*
 * Binds the gear_list_stats_view layout, a LinearLayout root holding an ImageView and two
 * TextViews. inflate loads the layout and passes its root to bind. bind checks the three ids in
 * order and throws, naming the first one it could not find, or returns a binding whose fields are
 * all set.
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
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class GearListStatsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  /**
   * The two TextView arguments share a type, so swapping them here or in bind would compile but
   * exchange the title and value views.
   */
  private GearListStatsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView textViewTitle, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.image = image;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GearListStatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GearListStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned. When attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gear_list_stats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GearListStatsViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw below can report it.
    int id;
    missingId: {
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

      id = R.id.text_view_value;
      TextView textViewValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new GearListStatsViewBinding((LinearLayout) rootView, image, textViewTitle,
          textViewValue);
    }
    // For example, if the image view is found but text_view_title is not, the message names
    // text_view_title and text_view_value is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
